/*
 * Runs the login screen and the H5 game WebView, and connects both to the QYManager SDK. onCreate
 * builds the views, styles the agreement text, reads the package name and then initializes the SDK
 * with a listener whose callbacks drive the UI: a successful login hides the login controls and
 * loads a game URL built from the callback's fields, and a logout puts them back. The h5Init flag,
 * set when SDK init reports 0, decides whether Back shows a local quit dialog or goes through the
 * SDK exit flow. Lifecycle, permission and activity-result callbacks are forwarded to QYManager. A
 * wake lock is held while the screen is started, and the keep-screen-on flag until destroy.
 */
package com.game.qyGame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.obmebex.sdkall.utils.ResourceIdUtil;
import com.game.qyGame.utils.MyRelativeLayout;
import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.QYPlatform;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.utils.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 主页面，用于初始化
 */
public class MainActivity extends Activity {
    /**
     * Set to true only by the listener's onInit on result 0. onKeyDown uses it to choose between
     * the local quit dialog and sdkExit, and onRestart checks it before showing the login button
     * again.
     */
    public boolean h5Init = false;
    // 标记isInit , 全局变量,在各个页面通用
    public static int isInit = 0;
    //wakelock
    private PowerManager.WakeLock mWakeLock;
    private Button btn_lg;

    /**
     * Hidden until a successful login, then shown and loaded with the signed game URL. onLogout
     * stops it and hides it again.
     */
    private WebView mH5GameWebView;

    public static int NETWORK_ACTIVITY_BACK = 9999;
    /**
     * Preferences file "cb_agreen" holding the FISTT_CB flag. The editor is kept so the login
     * callback can clear that flag later.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * The flag reads as true by default until the first successful login stores false. From then
     * on the agreement box starts ticked.
     */
    public final String FISTT_CB = "first_cb";
    /**
     * Read once in initView. When true, no successful login has been recorded yet, so the
     * agreement box starts unticked.
     */
    public boolean isFirst;
    private CheckBox cb_agreement;
    private TextView tv_showagreement;
    private MyRelativeLayout root_view;
    /**
     * Set by isPackName when the package name ends with the suffix it tests. onCreate and
     * onRestart then force the login button visible.
     */
    private boolean ishuawei = false;
    private boolean isinit_login = true;

    /**
     * Static so PrivacyPolicyActivity can read it. Each agreement link assigns it before calling
     * startActivity, so the new activity loads the link's own target.
     */
    static String pri_url;
    //切换用户
    public void sdkswitch(){
        // Also reached from page script through QYSDK.switchUser.
        QYManager.getInstace().sdkSwitchUser();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("", "H5GameActivity onActivityResult");
        // Every result is handed on to QYManager after the framework's own handling.
        QYManager.getInstace().onActivityResult(this, requestCode, resultCode, data);
    }


    /**
     * 初始化sdk
     */
    private void initSDK() {

        // Uses this activity as the SDK context with debug mode on. The listener below is the only
        // path by which init, login, logout, pay and exit results reach this screen.
        SdkInitInfo sdkInitInfo = new SdkInitInfo();
        sdkInitInfo.setmCtx(this);
        sdkInitInfo.setDebugModle(true);

        SDKListener listener = new SDKListener() {
            // Stored by onLoginRsp and read only when init fails, for the failure log.
            private String loginParamStr = "";

            @Override
            public void onInit(int code) {
                // 0 means success. Any other code is only logged, and h5Init stays false, so Back
                // keeps showing the local quit dialog.
                if (code == 0) {
                    h5Init = true;
                    Log.e("[微端][安卓]init: ", "h5初始化完成");
                    System.out.print("[微端][安卓]init: h5初始化完成");
                } else {
                    String msgString = code + "\n" + "初始化失败";
                    Log.e(msgString, loginParamStr + "");
                }
            }

            public void onLoginRsp(String valueConf) {
                loginParamStr = valueConf;

                // Logs the case where the SDK login response arrives before init has succeeded.
                // The stored value is kept either way.
                if (!h5Init) {
                    Log.d("[微端][安卓]重点", "sdk登录完成，但H5没初始化");
                }

            }

            @Override
            public void onLogin(Object data, int error) {
                // Error 0 means success, and data is then cast to CallbackInfo. With any other
                // code, data is only logged.
                if (error == 0) {
                    // On the first successful login the flag is written as false. commit writes it
                    // synchronously, so the next launch starts with the agreement box ticked.
                    if (isFirst) {
                        editor.putBoolean(FISTT_CB, false);
                        editor.commit();
                    }
                    // Switches from the login screen to the game: login controls are hidden, the
                    // WebView is shown, and the root background is made fully transparent.
                    // onLogout restores alpha 255.
                    btn_lg.setVisibility(View.GONE);
                    mH5GameWebView.setVisibility(View.VISIBLE);
                    cb_agreement.setVisibility(View.INVISIBLE);
                    tv_showagreement.setVisibility(View.INVISIBLE);
                    findViewById(ResourceIdUtil.getViewId(MainActivity.this, "root_view")).getBackground().setAlpha(0);

                    String gameUrl;

                    CallbackInfo callbackInfo = (CallbackInfo) data;

                    Log.e("pgame", "callbackInfo.toString() = " + callbackInfo.toString());
                    String userId = callbackInfo.userId;
                    String sign = callbackInfo.sign;
                    String timestamp = callbackInfo.timestamp;
                    String platformId = callbackInfo.platformId;
                    String statusCode = callbackInfo.statusCode + "";
                    Log.e("pgame", "h5Url = " + JsonCallBack2.h5Url);
                    Log.e("pgame", "JsonCallBack.H5Url = " + JsonCallBack.H5Url);
                    Log.e("pgame", "platformId = " + platformId);
                    // Uses JsonCallBack2.h5Url when it differs from "", otherwise
                    // JsonCallBack.H5Url, and appends the same query to either. For example, base
                    // B with statusCode 1, userId u, platformId p, timestamp t and sign s gives
                    // B?statusCode=1&userId=u&platformId=p&timestamp=t&sign=s.
                    if (!"".equals(JsonCallBack2.h5Url)) {
                        gameUrl = JsonCallBack2.h5Url + "?statusCode=" + statusCode + "&userId=" + userId + "&platformId=" + platformId + "&timestamp=" + timestamp + "&sign=" + sign;
                        mH5GameWebView.loadUrl(gameUrl);
                        Log.e("pgame", "JsonCallBack2 = " + JsonCallBack2.h5Url);
                    } else {
                        gameUrl = JsonCallBack.H5Url + "?statusCode=" + statusCode + "&userId=" + userId + "&platformId=" + platformId + "&timestamp=" + timestamp + "&sign=" + sign;
                        mH5GameWebView.loadUrl(gameUrl);
                        Log.e("pgame", "JsonCallBack = " + JsonCallBack.H5Url);
                    }
                } else {
                    Log.d("callbackInfo\n", data.toString());
                }
            }

            @Override
            public void onExit(int retCode) {
                LogUtil.log("exitcode:" + retCode);
                /**如果retCode == 0
                 * 就直接退出
                 */
                if (retCode == 0) {
                    QYManager.getInstace().sdkDestroy();
                    MainActivity.this.finish();
                    System.exit(0);
                    LogUtil.log("exitcode:退出成功" + retCode + "Init:" + h5Init);


                }
            }

            @Override
            public void onLogout(int code) {
                // Only code 0 is handled. It also logs out of the SDK and reverses the login
                // switch: opaque background, WebView stopped and hidden, login controls shown
                // again. Other codes are ignored.
                if (code == 0) {
                    LogUtil.log("onLogout:" + code);
                    QYManager.getInstace().logout();
                    findViewById(ResourceIdUtil.getViewId(MainActivity.this, "root_view")).getBackground().setAlpha(255);
                    mH5GameWebView.stopLoading();
                    btn_lg.setVisibility(View.VISIBLE);
                    mH5GameWebView.setVisibility(View.INVISIBLE);
                    cb_agreement.setVisibility(View.VISIBLE);
                    tv_showagreement.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPay(int code) {
                // Pay results are only logged; the UI does not change either way.
                if (code == 0) {
                    String msgString = code + "\n" + "支付刷新成功";

                    Log.e(msgString, "支付刷新成功");
                } else {
                    String msgString = code + "\n" + "支付刷新失败";
                    Log.e(msgString, "支付刷新失败");
                }
            }

        };

        // Init completes asynchronously through the listener, and h5Init becomes true only there.
        QYManager.getInstace().init(sdkInitInfo, listener);
    }

    /**
     * Uses reflection to make the PackageParser$Package String constructor accessible, then sets
     * the current ActivityThread's mHiddenApiWarningShown field to true. Each block catches its
     * own exceptions, so a failure in the first still lets the second run.
     */
    private static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which initView calls next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e("", "H5GameActivity onCreate");
        // Order matters. initView sets the content view and finds the views that initWebview,
        // TextAgreementSet and the SDK listener use. isPackName must set ishuawei before the check
        // below.
        initView();
        initWebview();
        TextAgreementSet();
        isPackName();
        initSDK();
        if (ishuawei) {
            btn_lg.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        btn_lg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is requested only while the agreement box is ticked. Otherwise a toast
                // asks the user to agree first.
                if (cb_agreement.isChecked()) {
                    QYManager.getInstace().login();
                } else {
                    Toast.makeText(MainActivity.this, "请同意并勾选按钮", Toast.LENGTH_LONG).show();
                }

            }
        });
    }


    /**
     * Reads the installed package info and stores its versionName on a local QYPlatform. If the
     * lookup fails, the exception is printed, the suffix test is skipped and ishuawei stays false.
     */
    private void isPackName() {
        try {
            QYPlatform mGameConfigInfo = new QYPlatform();
            String packageName = getPackageName();
            Log.e(packageName, "packageName++++");
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String mVersionName = packageInfo.versionName;
            //游戏的版本名称
            mGameConfigInfo.curGameVersionName = mVersionName;
            if (packageName.endsWith("huawei")){
                ishuawei=true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from onWindowFocusChanged with the focus state. Flags are set only when focus is
     * gained on API 19 or later. Sticky immersive mode hides the bars again after the user swipes
     * them in.
     */
    public static void NavigationBarStatusBar(Activity context, boolean show) {
        if (show && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 沉浸式全屏,隐藏状态栏和虚拟导航栏,需配合onWindowFocusChanged()使用
            context.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

        }
    }

    private void ScreenView(Activity activity) {
    }

    private void initWebview() {
        mH5GameWebView = findViewById(ResourceIdUtil.getViewId(this, "mir_wv_h5"));
        mH5GameWebView.setVisibility(View.GONE);
        mH5GameWebView.addJavascriptInterface(new QYSDK(), "QYSDK");


    }

    /**
     * 获取组件，并初始化一些数据
     */
    private void initView() {
        Log.e("", "H5GameActivity initView");
        // On API 28 and above, content is laid out under a hidden status bar. These flags are set
        // before the layout is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        ScreenView(this);
        // 实现屏幕常亮
        acquireWakeLock();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(ResourceIdUtil.getLayoutId(this, "activity_main"));

        root_view = findViewById(ResourceIdUtil.getViewId(this, "root_view"));
        // root_view is looked up again for each call. It fits system windows and gets the login_bg
        // drawable, whose alpha the login and logout callbacks toggle.
        findViewById(ResourceIdUtil.getViewId(this, "root_view")).setFitsSystemWindows(true);
        findViewById(ResourceIdUtil.getViewId(this, "root_view")).setBackgroundResource(ResourceIdUtil.getDrawableId(this, "login_bg"));

        btn_lg = findViewById(ResourceIdUtil.getViewId(this, "btn_lg"));

        tv_showagreement = findViewById(ResourceIdUtil.getViewId(this, "tv_showagreement"));
        cb_agreement = findViewById(ResourceIdUtil.getViewId(this, "cb_agreement"));
        sharedPreferences = getSharedPreferences("cb_agreen", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // For example, on a fresh install isFirst is true and the box starts unticked. After a
        // successful login, the next launch reads false and the box starts ticked.
        isFirst = sharedPreferences.getBoolean(FISTT_CB, true);
        Log.e("pgame", "isFirst = " + isFirst);
        cb_agreement.setVisibility(View.VISIBLE);
        tv_showagreement.setVisibility(View.VISIBLE);
        btn_lg.setVisibility(View.VISIBLE);
        cb_agreement.setChecked(!isFirst);
        btn_lg.setEnabled(true);

    }

    /**
     * 用户协议和隐私政策链接
     */
    private void TextAgreementSet() {
        // Span offsets index this 13-character text: 4–8 is the four characters of the user
        // agreement and 9–13 the four of the privacy policy. Changing the wording means moving
        // every offset below.
        String text =  "请先同意用户协议和隐私政策";
        SpannableString spanableInfo =  new SpannableString(text);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), 4, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), 9, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            int fontSize = 16;
            // The true argument makes 16 a size in dip, not pixels.
            spanableInfo.setSpan(new AbsoluteSizeSpan(fontSize, true), 4, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanableInfo.setSpan(new AbsoluteSizeSpan(fontSize, true), 9, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            final ShowDiaLog mDialog = new ShowDiaLog(this);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = 864;
            lp.height = 864;
            mDialog.getWindow().setAttributes(lp);
            // Each link stores its target in pri_url and then starts PrivacyPolicyActivity, which
            // reads that field in initView. The agreement link uses Constant.agreement and the
            // privacy link Constant.privacy.
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    pri_url= Constant.agreement;
                    Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                    startActivity(intent);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);//去除超链接的下划线
                }
            }, 4, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanableInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    pri_url= Constant.privacy;
                    Intent intent = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 9, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);



            tv_showagreement.setHighlightColor(Color.TRANSPARENT);// 去除点击后模糊底色跟随变化
            // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod.
            tv_showagreement.setMovementMethod(LinkMovementMethod.getInstance());
            tv_showagreement.setText(spanableInfo);

    }
    /**
     * 隐私政策提示，点击弹出对话框
     */
    private void T_TextAgreementSet() {
        // In this 8-character text, 4–8 covers the four characters of the privacy policy. The 0–0
        // spans cover no characters.
        String text =  "请先同意隐私政策";
        SpannableString spanableInfo =  new SpannableString(text);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), 0, 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), 4, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int fontSize = 16;
        spanableInfo.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new AbsoluteSizeSpan(fontSize, true), 4, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        final ShowDiaLog mDialog = new ShowDiaLog(this);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = 864;
        lp.height = 864;
        mDialog.getWindow().setAttributes(lp);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both links open the 864×864 pixel dialog prepared above, not the policy
                // activity.
                mDialog.show();
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        }, 0, 0, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                mDialog.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 4, 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_showagreement.setHighlightColor(Color.TRANSPARENT);// 去除点击后模糊底色跟随变化
        tv_showagreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_showagreement.setText(spanableInfo);

    }

    /**
     * 设置wake_lock
     */
    private void acquireWakeLock() {
        // The null check makes repeat calls do nothing. The lock is acquired with no timeout, so
        // it is held until releaseWakeLock runs.
        if (mWakeLock == null) {
            PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, this.getClass().getCanonicalName());
            mWakeLock.acquire();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("", "H5GameActivity onConfigurationChanged");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus applies the immersive flags again, since dialogs or other windows can
        // bring the bars back.
        NavigationBarStatusBar(this, hasFocus);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed. Before SDK init succeeds it asks about quitting with a local
        // dialog. After that it calls sdkExit, whose result arrives in the listener's onExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!h5Init) {
                dialog();
            } else {
                if (QYManager.getInstace() != null && h5Init) {
                    QYManager.getInstace().sdkExit();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to the SDK after the framework handles them.
        QYManager.getInstace().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("", "H5GameActivity onRestart");
        QYManager.getInstace().onReStart(this);
        // When init has not succeeded yet, the login button is made visible again for packages
        // where ishuawei is set.
        if (h5Init) {
            Log.e("ccch5Init", "h5Init====" + h5Init);
        } else {
            Log.e("ccch5Init", "h5Init====" + h5Init);
            if (ishuawei) {
                btn_lg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("", "H5GameActivity onStart");
        QYManager.getInstace().onStart(this);
        acquireWakeLock();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("", "H5GameActivity onNewIntent");
        QYManager.getInstace().onNewIntent(this, intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.e("", "H5GameActivity onSaveInstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("", "H5GameActivity onResume");
        QYManager.getInstace().onResume(this);
        // The posted runnable runs on the WebView's thread and only logs the script name. The
        // WebView is then resumed in every case.
        if (isInit == 1) {
            mH5GameWebView.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("", "javascript:mir_on_resume()");
                }
            });
        }
        mH5GameWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("", "H5GameActivity onPause");
        QYManager.getInstace().onPause(this);
        // Mirrors onResume: SDK first, then an optional log runnable, then the WebView is paused.
        if (isInit == 1) {
            mH5GameWebView.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("", "javascript:mir_on_pause()");
                }
            });
        }
        mH5GameWebView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("", "H5GameActivity onStop");
        QYManager.getInstace().onStop(this);
        // In the background the wake lock is let go; onStart takes it again.
        releaseWakeLock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("", "H5GameActivity onDestroy");

        // The SDK is destroyed first, then the WebView and the wake lock, then the process is ended.
        QYManager.getInstace().sdkDestroy();
        // 销毁webView
        mH5GameWebView.destroy();
        releaseWakeLock();
        System.exit(0);
    }

    private void releaseWakeLock() {
        // The null check together with resetting the field means a second call does nothing.
        if (null != mWakeLock) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Shown from onKeyDown only while h5Init is false. Confirm finishes the activity and ends the
     * process, and any exception is logged with its message. Cancel just dismisses the dialog.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {


            public void onClick(DialogInterface dialog, int which) {
                try {
                    finish();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    Log.i("error", e.getMessage());
                }
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
