/*
 * Gives each channel request the shared server traffic and result routing. init, pay and
 * checkTokenByServer each build a JSON body and post it. post makes the HTTP call on a new thread
 * and delivers code, msg and data on the main looper, so each callback, and each SDKListener call
 * it makes, runs on the UI thread. A code-0 init answer saves h5Url and starts the channel's init.
 * A code-0 order answer becomes a ChargeResult for doThirdPay. The token check's answer is kept in
 * loginResponse before loadData2 gets it. targetsdkListener maps the channel's results onto
 * SDKListener codes.
 */
package com.obmebex.sdkall.frame;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.request.JsonCallBack;
import com.obmebex.sdkall.request.JsonCallBack2;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.ResourceIdUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The base of a channel's request: talks to the SDK server (the string resource domain_host) and
 * turns the channel SDK's results into SDKListener calls. A channel's request fills in the doThird
 * members with its own SDK.
 */
public abstract class AllMainRequest {
    /**
     * The requestCode that loadData2 and loadEmptyData2 get for the token check.
     */
    public static final int CHECK_TOKEN = 2;

    /**
     * post reads domain_host through this context, and checkTokenByServer shows its dialog on it,
     * which needs an activity context.
     */
    protected Context mCtx;
    /**
     * Set by init. Every targetsdkListener callback and every failed server answer calls it, so
     * those paths need init to have run.
     */
    private SDKListener sdkListener;
    /**
     * The last token check's answer that carried data. onLoginSuccess reads it, so a channel login
     * success needs such an answer to have arrived first.
     */
    private LoginResponse loginResponse;
    /**
     * Replaced by each checkTokenByServer call; hideDialog closes only the latest one.
     */
    private ProgressDialog dialog;
    /**
     * Bound to the main looper, so post's worker thread can hand answers back to the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Successes reach the game as code 0 and failures pass on the channel's code. Only onLoginFail
     * passes a message along, and onPaySuccess drops its orderId.
     */
    private final OnThirdSdkListener targetsdkListener = new OnThirdSdkListener() {
        @Override
        public void onInitSucces() {
            sdkListener.onInit(0);
        }

        @Override
        public void onLoginSuccess(CallbackInfo info) {
            // The token check's answer signs the login for the game.
            info.sign = loginResponse.getSign();
            info.timestamp = loginResponse.getTimestamp();
            // statusCode is the server's code from the token check, not the channel's. platformId
            // comes from the subclass.
            info.statusCode = loginResponse.getCode();
            info.platformId = getTargetPlatgormId();
            sdkListener.onLogin(info, 0);
        }

        @Override
        public void onLoginFail(String msg, int code) {
            sdkListener.onLogin(msg, code);
        }

        @Override
        public void onLogoutSuccess() {
            sdkListener.onLogout(0);
        }

        @Override
        public void onLogoutFail(String msg, int code) {
            // Only the code reaches the game, so a failure that a channel reports with code 0
            // looks like a success to it.
            sdkListener.onLogout(code);
        }

        @Override
        public void onPaySuccess(String orderId) {
            sdkListener.onPay(0);
        }

        @Override
        public void onPayFail(String msg, int code) {
            sdkListener.onPay(code);
        }

        @Override
        public void onExitSuccess() {
            sdkListener.onExit(0);
        }

        @Override
        public void onExitFail(String msg, int code) {
            sdkListener.onExit(code);
        }
    };

    public AllMainRequest(Context ctx) {
        mCtx = ctx;
    }

    public OnThirdSdkListener getTargetsdkListener() {
        return targetsdkListener;
    }

    /**
     * Asks the server for the H5 address, then starts the channel's init.
     */
    public void init(SDKListener listener) {
        // Stored before the request goes out, so a failed answer can report through it.
        sdkListener = listener;
        JSONObject json = new JSONObject();
        try {
            // A null from getTargetPlatgormId or getSDKVersionName leaves that key out, since put
            // drops null values. An unset channel is sent as its default "".
            json.put("platformId", getTargetPlatgormId());
            json.put("sdkVersion", getSDKVersionName());
            json.put("channel", Constants.channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("/init", json.toString(), new JsonCallBack() {
            @Override
            public void onResponse(Response response, JSONObject data) {
                // Any non-zero code stops here, the channel's init never starts, and the game gets
                // that code. This includes -1 from post when the server can't be reached or its
                // answer has no integer code.
                if (response.getCode() != 0) {
                    sdkListener.onInit(response.getCode());
                    return;
                }
                // Set before doThridInit runs; optString gives "" when data has no h5Url.
                JsonCallBack.H5Url = data.optString("h5Url");
                doThridInit(targetsdkListener);
            }
        });
    }

    /**
     * Asks the server for an order, then starts the channel's payment for it.
     */
    public void pay(final QYPayInfo payInfo) {
        JSONObject json = new JSONObject();
        try {
            // Null string fields of payInfo are left out of the body. money always goes in, 0
            // included.
            json.put("roleId", payInfo.getRoleId());
            json.put("roleName", payInfo.getRoleName());
            json.put("productId", payInfo.getProductId());
            json.put("productName", payInfo.getProductName());
            json.put("money", payInfo.getMoney());
            json.put("gameGold", payInfo.getGameGold());
            json.put("callBackStr", payInfo.getCallBackStr());
            json.put("noticeUrl", payInfo.getNoticeUrl());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post("/order", json.toString(), new JsonCallBack() {
            @Override
            public void onResponse(Response response, JSONObject data) {
                // A failed order ends the payment here, so the channel's payment starts only for
                // an order the server made.
                if (response.getCode() != 0) {
                    sdkListener.onPay(response.getCode());
                    return;
                }
                ChargeResult chargeResult = new ChargeResult();
                // Keys missing from data become empty strings.
                chargeResult.orderId = data.optString("orderId");
                chargeResult.notifyUrl = data.optString("notifyUrl");
                chargeResult.goodsDesc = data.optString("goodsDesc");
                doThirdPay(payInfo, chargeResult, targetsdkListener);
            }
        });
    }

    /**
     * Has the server check a channel login; the answer goes to loadData2, or to loadEmptyData2
     * when it has no data.
     */
    public void checkTokenByServer(Args args) {
        // Only hideDialog dismisses this dialog, and neither token callback here calls it, so the
        // subclass's loadData2 or loadEmptyData2 has to.
        dialog = ProgressDialog.show(mCtx, null, "登录中...");
        post("/checkToken", args.args, new JsonCallBack2() {
            @Override
            public void onData(LoginResponse response) {
                // Stored before loadData2 runs, so a channel login success that follows can take
                // its sign, timestamp and code.
                loginResponse = response;
                loadData2(CHECK_TOKEN, response);
            }

            @Override
            public void onEmptyData(Response response) {
                // loginResponse is left untouched here, so it keeps whatever an earlier check
                // stored, or null.
                loadEmptyData2(CHECK_TOKEN, response);
            }
        });
    }

    /**
     * Does nothing when no dialog was shown or the latest one is already closed.
     */
    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * POSTs body to the server off the UI thread and hands the answer back on it.
     */
    private void post(final String path, final String body, final JsonCallBack callBack) {
        // Built on the calling thread before the worker starts. For example, the domain_host
        // string followed by "/init" gives init's address.
        final String url = mCtx.getString(ResourceIdUtil.getStringId(mCtx, "domain_host")) + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Response response;
                JSONObject data = null;
                try {
                    // Each call opens its own connection. The 10000 ms limits on connecting and on
                    // each read turn a stalled server into an exception, and so into code -1.
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    // getInputStream throws for an HTTP status of 400 or more, so such an answer
                    // becomes code -1 without its body being read.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Collects the whole body in 4096-byte chunks until the stream ends, then
                    // decodes it as UTF-8 before parsing.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        answer.write(buffer, 0, n);
                    }
                    in.close();
                    JSONObject json = new JSONObject(answer.toString("UTF-8"));
                    // getInt makes code required, so an answer without it throws and becomes -1.
                    // msg is optional, and data stays null unless the answer has a "data" object.
                    response = new Response(json.getInt("code"), json.optString("msg"));
                    data = json.optJSONObject("data");
                } catch (Exception e) {
                    LogUtil.log(path + " failed: " + e);
                    // Any exception, whether it comes from connecting, writing, reading or
                    // parsing, yields code -1 with the exception's text as the message and no
                    // data.
                    response = new Response(-1, e.toString());
                }
                final Response result = response;
                final JSONObject resultData = data;
                // Hands the result to the UI thread, so callBack and the SDKListener calls it
                // makes never run on the worker.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(result, resultData);
                    }
                });
            }
        }).start();
    }

    /**
     * Empty here, so QYManager.sdkRoleInfo has no effect unless the channel's request overrides
     * it.
     */
    public void sdkRoleInfo(RoleInfos roleinfo) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * init calls this only after a code-0 answer, passing targetsdkListener.
     */
    public abstract void doThridInit(OnThirdSdkListener listener);

    public abstract void doThirdLogin(OnThirdSdkListener listener);

    public abstract void doThridLogout(OnThirdSdkListener listener);

    /**
     * pay calls this only with the order the server made for payInfo.
     */
    public abstract void doThirdPay(QYPayInfo payInfo, ChargeResult chargeResult, OnThirdSdkListener listener);

    public abstract void doThridExit(OnThirdSdkListener listener);

    public abstract void sdkSwitchUser();

    public abstract void sdkDestroy();

    public abstract String getSDKVersionName();

    public abstract String getTargetPlatgormId();

    public abstract void saveChargeData(Boolean isSuccess);

    /**
     * Called with CHECK_TOKEN once the token check's answer carries data; result is then a
     * LoginResponse, which the caller has already stored in loginResponse.
     */
    public abstract void loadData2(int requestCode, Response result);

    /**
     * Called with CHECK_TOKEN when the answer has no data, which includes every -1 failure from
     * post.
     */
    public abstract void loadEmptyData2(int requestCode, Response result);

    public abstract void showFlaot(Activity activity);

    public abstract void hideFlaot(Activity activity);

    public abstract boolean isexitbyExitView();

    public abstract void setcurrentmCtx(Activity baseActivity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onStart(Activity activity);

    public abstract void onReStart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);
}
