package com.game.qyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.game.jlls.R;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.sdk.request.QuickRequest;
import com.obmebex.sdkall.utils.LogUtil;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.notifier.InitNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class SdkTest extends AppTestBase {
    /**
     * Regex for the query that follows the game address. %s is the user id: for "alice" on channel
     * type 24 it is 24alice. The timestamp is any run of digits and sign is 32 lowercase hex
     * digits. The leading \\? matches a literal question mark.
     */
    static final String GAME_URL = "\\?statusCode=15&userId=%s&platformId=500005&timestamp=\\d+&sign=[0-9a-f]{32}";

    /**
     * True only when some entry has exactly this tag and exactly this message. Several tags used
     * below hold a code and a text joined by a newline.
     */
    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    static String url(MainActivity main) {
        return shadowOf(webView(main)).getLastLoadedUrl();
    }

    /**
     * Reads the object the page sees under the name QYSDK. Any other type throws
     * ClassCastException here.
     */
    static QYSDK bridge(MainActivity main) {
        return (QYSDK) shadowOf(webView(main)).getJavascriptInterface("QYSDK");
    }

    /**
     * Only infoType varies: 0, 1 and 2 are passed to the channel, and 3 is not.
     */
    static String role(int infoType) {
        return "{\"roleName\":\"hero\",\"roleId\":\"r1\",\"roleLevel\":\"9\",\"serverName\":\"s\",\"serverId\":\"s1\","
                + "\"createRoleTime\":\"1700000000\",\"roleUpLevelTime\":\"1700000100\",\"partyName\":\"p\","
                + "\"vip\":\"2\",\"balance\":\"50\",\"infoType\":" + infoType + "}";
    }

    /**
     * Only the amount varies. An amount of 0 is refused by the server before the channel sees the
     * order.
     */
    static String pay(int money) {
        return "{\"roleId\":\"r1\",\"roleName\":\"hero\",\"callBackStr\":\"cb-1\",\"money\":" + money
                + ",\"productName\":\"60钻石\",\"rate\":10,\"gameGold\":\"60\",\"noticeUrl\":\"http://n\",\"productId\":\"p60\"}";
    }

    /** Clicks a dialog button and runs what it posts; a trapped System.exit comes out as SecurityException. */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs what the button posted, so its effects, including a trapped
        // exit, happen before click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initKeepsH5AddressAndSetsH5Init() throws Exception {
        MainActivity main = startMain().get();
        assertTrue(main.h5Init);
        assertEquals("http://127.0.0.1:" + SdkServer.PORT + "/h5/", JsonCallBack.H5Url);
    }

    @Test
    public void failingChannelInitIsTriedFourTimesAtMost() throws Exception {
        // A one-element array lets the anonymous Sdk below count its calls.
        int[] inits = {0};
        Field sdk = Sdk.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        // The Sdk singleton is swapped through reflection, so every init reports failure through
        // the notifier the game registered.
        sdk.set(null, new Sdk() {
            @Override
            public void init(Activity activity, String productCode, String productKey) {
                inits[0]++;
                try {
                    Field notifier = QuickSDK.class.getDeclaredField("initNotifier");
                    notifier.setAccessible(true);
                    ((InitNotifier) notifier.get(QuickSDK.getInstance())).onFailed("网络不可用", "");
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> inits[0] > 0);
        // Four calls in all, after which the game stops retrying and h5Init stays false.
        assertEquals(4, inits[0]);
        assertFalse(main.h5Init);
    }

    @Test
    public void crashAfterInitStillReachesTheHandlerBefore() throws Exception {
        Throwable[] seen = {null};
        // If the game's init installs its own handler, assertSame shows that the crash is still
        // passed on to the handler set here first.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen[0] = e);
        try {
            startMain();
            IllegalStateException crash = new IllegalStateException("crash");
            Thread crashing = new Thread(() -> {
                throw crash;
            });
            crashing.start();
            crashing.join();
            assertSame(crash, seen[0]);
        } finally {
            // Cleared so that crashes in later tests no longer write into this test's array.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void unreachableServerLeavesInitOffAndBackAsksLocally() throws Exception {
        // With the server stopped the init request fails. The finally block starts a new server on
        // the same port so later tests still have one.
        server.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> logged("-1\n初始化失败", ""));
            assertFalse(main.h5Init);
            // Without init, back is still consumed and opens the local quit dialog, whose message
            // differs from the one after init.
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定要退出吗?", shadowOf(quit).getMessage().toString());
            click(quit, DialogInterface.BUTTON_POSITIVE);
            assertEquals(Integer.valueOf(0), exitStatus);
            assertTrue(main.isFinishing());
        } finally {
            server = new SdkServer(SdkServer.PORT);
        }
    }

    @Test
    public void loginLoadsSignedGameUrl() throws Exception {
        MainActivity main = startMain().get();
        // A token answer's empty address, made at run time, leaves the init address in use.
        JsonCallBack2.h5Url = new String("");
        login(main, "alice");
        waitFor(() -> url(main) != null);
        // The first argument shows the actual URL on failure. With init's address the expected
        // form is H5Url followed by
        // ?statusCode=15&userId=24alice&platformId=500005&timestamp=…&sign=….
        assertTrue(url(main), url(main).matches(JsonCallBack.H5Url + String.format(GAME_URL, Extend.CHANNEL_TYPE + "alice")));
        assertEquals(View.VISIBLE, webView(main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_lg).getVisibility());
        // Alpha 0 hides the login background behind the game, and logout sets it back to 255.
        assertEquals(0, main.findViewById(R.id.root_view).getBackground().getAlpha());
    }

    @Test
    public void loginRules() throws Exception {
        // The unticked box only asks for agreement.
        MainActivity main = startMain().get();
        main.findViewById(R.id.btn_lg).performClick();
        // Only the toast appears, and no dialog, so the channel login was not started.
        assertEquals("请同意并勾选按钮", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A token answer's H5 address wins, and com_apk_channel prefixes the user id.
        JsonCallBack2.h5Url = "http://h5.test/game";
        // Puts com_apk_channel into the meta-data of Robolectric's package info. The user id then
        // starts with 77, giving 77bob rather than 24bob.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(main.getPackageName()).applicationInfo.metaData.putString("com_apk_channel", "77");
        login(main, "bob");
        waitFor(() -> url(main) != null);
        assertTrue(url(main), url(main).matches("http://h5.test/game" + String.format(GAME_URL, "77bob")));

        // The first successful login ticks the box from the next start on.
        assertFalse(main.getSharedPreferences("cb_agreen", 0).getBoolean(main.FISTT_CB, true));
        MainActivity next = startMain().get();
        assertTrue(((CheckBox) next.findViewById(R.id.cb_agreement)).isChecked());
    }

    @Test
    public void failedLoginsKeepTheLoginScreen() throws Exception {
        MainActivity main = startMain().get();
        // The stub trims "  " to empty and reports a failed login, which the game logs as 登录失败.
        login(main, "  ");
        waitFor(() -> logged("callbackInfo\n", "登录失败"));

        Args refused = new Args();
        refused.args = "{\"uid\":\"\",\"quickId\":\"24\",\"token\":\"\"}";
        // An empty uid and token go straight to the token check, to reach its own failure path,
        // 'uid或token为空'.
        QuickRequest.getInstance(main).checkTokenByServer(refused);
        waitFor(() -> logged("callbackInfo\n", "uid或token为空"));
        assertNull(url(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_lg).getVisibility());
    }

    @Test
    public void pageBridgeReportsRolePaysAndLogsOut() throws Exception {
        MainActivity main = startMain().get();
        login(main, "carol");
        waitFor(() -> url(main) != null);
        WebView web = webView(main);
        // The same bridge object is registered under H5GameJsInterface.INTERFACE_NAME.
        assertTrue(shadowOf(web).getJavascriptInterface(H5GameJsInterface.INTERFACE_NAME) instanceof QYSDK);
        QYSDK page = bridge(main);

        page.reqUpInfo(role(1));
        // The stub GameRoleInfo shows its fields only through toString, so the checks match
        // substrings.
        String kept = User.getInstance().getGameRoleInfo().toString();
        assertTrue(kept, kept.contains("serverID=s1") && kept.contains("gameRoleID=r1") && kept.contains("gameUserLevel=9"));

        page.reqPay(pay(6));
        // The stub Payment keeps the order and always answers unpaid, which the game logs under
        // code -36. The order still shows the game's mapping: money 6 becomes amount 6.0,
        // callBackStr becomes the extras, and the cp order id starts with QY.
        waitFor(() -> logged("-36\n支付刷新失败", "支付刷新失败"));
        assertEquals(6.0, Payment.getInstance().getOrderInfo().getAmount(), 0);
        assertEquals("cb-1", Payment.getInstance().getOrderInfo().getExtrasParams());
        assertTrue(Payment.getInstance().getOrderInfo().getCpOrderID().startsWith("QY"));

        page.switchUser();
        assertTrue(logged("0203----sdkSwitchUser", "sdkSwitchUser"));

        // Logout succeeds because login set a user. The game then brings back the login screen:
        // the button is shown, the web view is INVISIBLE (not GONE as at start) and the background
        // is opaque again.
        page.logout();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_lg).getVisibility());
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(255, main.findViewById(R.id.root_view).getBackground().getAlpha());
    }

    @Test
    public void refusedOrderNeverReachesTheChannel() throws Exception {
        MainActivity main = startMain().get();
        QYSDK page = bridge(main);
        page.reqUpInfo(role(1));
        page.reqPay(pay(0));
        waitFor(() -> logged(SdkServer.ORDER_REFUSED + "\n支付刷新失败", "支付刷新失败"));
        // A refused order never calls Payment.pay, so no order info is kept.
        assertNull(Payment.getInstance().getOrderInfo());
    }

    @Test
    public void roleInfoReachesTheChannelForKnownTypesWithServerId() throws Exception {
        QYSDK page = bridge(startMain().get());
        for (int type : new int[]{0, 1, 2}) {
            GameRoleInfo before = User.getInstance().getGameRoleInfo();
            page.reqUpInfo(role(type));
            // assertNotSame shows that each of types 0 to 2 stores a new GameRoleInfo object.
            assertNotSame("type " + type, before, User.getInstance().getGameRoleInfo());
        }
        GameRoleInfo kept = User.getInstance().getGameRoleInfo();
        page.reqUpInfo(role(3));
        RoleInfos noServer = new RoleInfos();
        noServer.setInfoType(0);
        QYManager.getInstace().sdkRoleInfo(noServer);
        // Both type 3 and a role with no server id leave the stored object in place.
        assertSame(kept, User.getInstance().getGameRoleInfo());
    }

    @Test
    public void backAfterInitConfirmsThenExits() throws Exception {
        MainActivity main = startMain().get();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The stub QuickSDK has no exit dialog of its own, so this is the game's dialog. Its
        // message differs from the local one shown before init.
        assertEquals("是否退出游戏?", shadowOf(confirm).getMessage().toString());
        // The exit inside the click is trapped and comes out as SecurityException, while
        // exitStatus still records status 0.
        assertThrows(SecurityException.class, () -> click(confirm, DialogInterface.BUTTON_POSITIVE));
        assertEquals(Integer.valueOf(0), exitStatus);
        assertTrue(main.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannelRequest() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // Logging is turned on so that LogUtil writes the lifecycle lines checked below.
        Constants.getInstance().setLogFalg(true);
        // This order produces the calls in the same order as the list below.
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        main.onActivityResult(1, 0, null);
        main.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Destroy also ends in a trapped exit, but its sdkDestroy line is logged first.
        assertThrows(SecurityException.class, controller::destroy);
        for (String call : new String[]{"onPause", "onStop", "onReStart", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onRequestPermissionsResult", "sdkDestroy"}) {
            // Each call must appear as its name framed by six dashes, with the exact case, such as
            // onReStart.
            assertTrue(call, logged(LogUtil.TAG, "------" + call + "------"));
        }
    }
}
