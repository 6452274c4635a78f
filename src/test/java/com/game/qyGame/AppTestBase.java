/*
 * Provides the setup that every Robolectric test here shares. A local SdkServer runs on its fixed
 * port for each test class. Before each test, reflection nulls the static instance field of five
 * singletons, both H5 address fields are emptied, and a SecurityManager is installed that records
 * a System.exit status and throws instead of exiting; after each test that manager is removed.
 * waitFor, startMain and login drive the UI while server answers come back on worker threads.
 */
package com.game.qyGame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.game.jlls.R;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.sdk.request.QuickRequest;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.BindException;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import server.SdkServer;

/**
 * Runs the app against the SDK server stand-in; traps System.exit and resets the SDK's
 * singletons, which outlive a test.
 */
public abstract class AppTestBase {
    static SdkServer server;
    /** The status of the last trapped System.exit, or null. */
    static Integer exitStatus;

    @BeforeClass
    public static void startServer() throws Exception {
        try {
            // A BindException means the port is already taken, so tests run against whatever
            // server holds it.
            server = new SdkServer(SdkServer.PORT);
        } catch (BindException e) {
            server = null; // one started by hand is already listening
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            // Only a server this class started is stopped.
            server.stop();
        }
    }

    @Before
    public void reset() throws Exception {
        // Each listed class needs a static field named exactly instance, or getDeclaredField
        // throws and the test fails before it runs. Nulling them keeps objects built in one test
        // out of the next.
        for (Class<?> c : new Class<?>[]{QuickRequest.class, QYManager.class, Sdk.class, User.class, Payment.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Both addresses are static and would otherwise carry one test's init answer into the
        // next.
        JsonCallBack.H5Url = "";
        JsonCallBack2.h5Url = "";
        exitStatus = null;
        // Throwing from checkExit stops the exit, so the calling code unwinds with a
        // SecurityException while exitStatus keeps the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus = status;
                throw new SecurityException("exit " + status);
            }

            // Both checkPermission overrides allow everything, so exit is the only thing this
            // manager blocks.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
    }

    @After
    public void uninstall() {
        // This works only because the installed manager's checkPermission lets it be replaced.
        System.setSecurityManager(null);
    }

    /** Runs the main looper until condition holds, while server answers come in. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition 10000 ms; after that the assertion fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks queued on the main looper, such as answers that post's worker threads
            // hand over. The sleep below gives those threads time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A created and resumed MainActivity whose SDK init has answered. */
    static ActivityController<MainActivity> startMain() throws InterruptedException {
        // setup creates, starts and resumes the activity before the wait for h5Init.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> controller.get().h5Init);
        return controller;
    }

    static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.mir_wv_h5);
    }

    /** Ticks the agreement box, taps login and signs in to the stand-in channel as account. */
    static void login(MainActivity activity, String account) {
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.btn_lg).performClick();
        // Runs the work queued by the click, so the dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The newest AlertDialog is taken as the account prompt, and its view is expected to be an
        // EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        // Only the dialog is confirmed here; server answers that follow still need waitFor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
