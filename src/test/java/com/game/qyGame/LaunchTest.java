/*
 * Checks the app's launch path under Robolectric. The first test follows the launcher intent
 * through the splash screen's timed finish and the permission activity into MainActivity. It
 * grants the three permissions beforehand, so the permission activity moves on at once. The other
 * two tests feed the permission activity a system answer that denies one permission. When the
 * system can still ask, the activity asks again, and it forwards only after everything is granted.
 * When the system can't ask, it starts MainActivity anyway.
 */
package com.game.qyGame;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.game.jlls.R;
import com.obmebex.sdkall.sdk.activity.PermitActivity;
import com.obmebex.sdkall.sdk.activity.SplashActivity;
import com.quicksdk.QuickSdkSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The runner supplies the Android framework and the app's manifest, resources and application
 * class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    /** The launcher's path: splash, the permission gate, then the login screen. */
    @Test
    public void launcherReachesLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be APPAplication.
        assertTrue(app instanceof APPAplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry must be SplashActivity itself, not a later screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Moves the looper clock forward by the splash time, so the delayed step runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());

        // Resolved through the package manager, so the check also holds when splash starts
        // PermitActivity with an implicit intent.
        Intent toPermit = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermitActivity.class.getName(),
                app.getPackageManager().resolveActivity(toPermit, 0).activityInfo.name);
        // Granting before creation lets PermitActivity forward without waiting for a permission
        // answer.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        PermitActivity permit = Robolectric.buildActivity(PermitActivity.class, toPermit).setup().get();

        Intent toMain = shadowOf(permit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_lg).getVisibility());
        // Also waits for MainActivity's SDK init to get its server answer.
        waitFor(() -> main.h5Init);
    }

    /** The system's answer to the permission request, as the activity gets it. */
    static void answer(ShadowActivity activity, String[] permissions, int[] results) {
        // Delivers the answer the way the framework does, through the activity result path under
        // this internal key and request code 100, which matches the activity's request. In the
        // results array, 0 means granted and -1 means denied.
        activity.internalCallDispatchActivityResult("@android:requestPermissions:", 100, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void permitAsksAgainAfterDenialAndStartsMainOnceAllGranted() {
        PermitActivity permit = Robolectric.buildActivity(PermitActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(permit);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // All three permissions go in one request under code 100.
        assertEquals(100, first.requestCode);
        assertEquals(3, first.requestedPermissions.length);

        // After a plain denial the system can still show its dialog.
        shadowOf(permit.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        // Denies the second requested permission while the system may still show its dialog, so
        // the activity should ask again.
        answer(shadow, first.requestedPermissions, new int[]{0, -1, 0});
        // A new request object shows that the activity asked again.
        assertNotSame(first, shadow.getLastRequestedPermission());
        // Asking again launches the system's permission screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // The grants are recorded with the application as well as in the answer below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(first.requestedPermissions);
        answer(shadow, first.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // The activity finishes once it has handed off to MainActivity.
        assertTrue(permit.isFinishing());
    }

    @Test
    public void permitStartsMainWhenADeniedPermissionCanNotBeAskedAgain() {
        PermitActivity permit = Robolectric.buildActivity(PermitActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(permit);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        // "Don't ask again": the system refuses at once and shows no dialog any more.
        answer(shadow, first.requestedPermissions, new int[]{0, -1, 0});
        // With the rationale left false, the request object is unchanged, so the activity didn't
        // ask again.
        assertSame(first, shadow.getLastRequestedPermission());
        // MainActivity starts even though one permission stays denied.
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
