/*
 * Connects the QuickSDK library to the AllMainRequest framework. One shared instance drives the
 * SDK's init, login, logout, payment, exit and lifecycle calls, and turns the SDK's notifier
 * callbacks into calls on getTargetsdkListener(). A login goes from doThirdLogin to the login
 * notifier, which passes uid and token to checkToken for a server check; loadData2 then turns code
 * 15 into a login success and any other code into a failure. Role data from sdkRoleInfo is kept in
 * role, which pay reads, and doThirdPay stores orderId so the pay notifier can report it.
 */
package com.obmebex.sdkall.sdk.request;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.obmebex.sdkall.constants.Constants;
import com.obmebex.sdkall.entity.Args;
import com.obmebex.sdkall.entity.CallbackInfo;
import com.obmebex.sdkall.entity.ChargeResult;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.OnThirdSdkListener;
import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;
import com.obmebex.sdkall.utils.LogUtil;
import com.obmebex.sdkall.utils.Utils;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quick sdk接入
 */


public class QuickRequest extends AllMainRequest implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "QuickRequest";

    /**
     * ctx must be an Activity: it is cast for Sdk.onCreate, onStart and onResume, and kept as
     * mActivity for the later runOnUiThread calls. The notifiers are registered before
     * Sdk.onCreate runs, and the SDK is set to landscape before that as well.
     */
    private QuickRequest(Context ctx) {

        super(ctx);
        Constants.getInstance().setDebug(false);
        Constants.getInstance().setLogFalg(false);
        Constants.channel = Utils.getMeTaData(ctx, "com_game_channel");

        // Replaces the process-wide crash handler. uncaughtException below logs a crash, then hands
        // it on to the handler that was there before, which ends the process.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        QuickSDK.getInstance().setIsLandScape(true);
        initQkNotifiers();
        LogUtil.log("------onCreate------");
        Sdk.getInstance().onCreate((Activity) ctx);

        Sdk.getInstance().onStart((Activity) ctx);

        Sdk.getInstance().onResume((Activity) ctx);
        mActivity = (Activity) ctx;
    }

    /**
     * The single shared instance; it keeps the context from the first getInstance call.
     */
    private static QuickRequest instance = null;
    String uid = "";
    /**
     * Channel type read from Extend at login; it is sent as text in the token check and used as
     * the user id prefix when no com_apk_channel is set.
     */
    int quickId;
    /**
     * Order id from the most recent doThirdPay call; the pay notifier reports this value on
     * success.
     */
    String orderId;
    /**
     * Counts init failures for the retry in the init notifier; it is never reset.
     */
    int initRetries;
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * The last role passed to sdkRoleInfo. pay reads server and level data from it, so a role must
     * be reported before any payment.
     */
    private RoleInfos role;
    Activity mActivity;

    /**
     * Only the first call builds the instance and runs the constructor's SDK setup; later calls
     * ignore ctx and return that same instance.
     */
    public static QuickRequest getInstance(Context ctx) {
        LogUtil.log("------- QuanYouRequest getInstance -------");

        if (instance == null)
            instance = new QuickRequest(ctx);
        return instance;
    }

    /**
     * Registers one notifier for each SDK event through QuickSDK's chained setters. Each notifier
     * forwards the outcome to getTargetsdkListener() with a fixed message and code.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                LogUtil.log("------- target sdk init success --------");
                getTargetsdkListener().onInitSucces();
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtil.log("------- target sdk init fail --------" + message);
                // A failed init calls Sdk.init again at once, three times at most; after that init
                // stays failed.
                if (initRetries++ < 3) {
                    Sdk.getInstance().init((Activity) mCtx, QuickConstants.productCode, QuickConstants.productKey);
                }
            }

        }).setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // An SDK login is not final here: uid, token and channel type go to checkToken,
                // and onLoginSuccess is called only in loadData2, on code 15.
                LogUtil.log("qk-onSuccess");
                quickId = Extend.getInstance().getChannelType();
                uid = userInfo.getUID();
                String token = userInfo.getToken();
                LogUtil.log("qk-uid = " + uid);
                LogUtil.log("qk-token received");
                checkToken(uid, quickId + "", token);
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtil.log("qk-onFailed-message = " + message);
                LogUtil.log("qk-onFailed-trace = " + trace);
                // Failure and cancel both report code -26; only the message differs.
                getTargetsdkListener().onLoginFail("登录失败", -26);
            }

            @Override
            public void onCancel() {
                LogUtil.log("qk-onCancel");
                getTargetsdkListener().onLoginFail("登录取消", -26);
            }
        }).setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                LogUtil.log("---------注销成功----------");
                Log.e("----setLogoutNotifier", "setLogoutNotifier");
                getTargetsdkListener().onLogoutSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                LogUtil.log("--------- 注销失败 ----------");
                getTargetsdkListener().onLogoutFail("注销失败", -1);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // A switch first reports the old account as logged out, then checks the new
                // account's token the same way a login does. A null userInfo is ignored, and the
                // failed and cancel cases do nothing.
                if (userInfo != null) {
                    LogUtil.log("------setSwitchAccountNotifier------");
                    LogUtil.log("--------------- target sdk loguot success ---------------");
                    getTargetsdkListener().onLogoutSuccess();
                    quickId = Extend.getInstance().getChannelType();
                    uid = userInfo.getUID();
                    String token = userInfo.getToken();
                    checkToken(uid, quickId + "", token);
                }
            }

            @Override
            public void onFailed(String message, String trace) {

            }

            @Override
            public void onCancel() {

            }
        }).setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String message, String trace, String extra) {

                // Reports the orderId field set by doThirdPay rather than a value from the SDK, so
                // with two payments in flight it names the later one.
                getTargetsdkListener().onPaySuccess(orderId);

            }

            @Override
            public void onFailed(String message, String trace, String extra) {
                LogUtil.log("---------支付失败----------");
                getTargetsdkListener().onPayFail("支付失败", -36);

            }

            @Override
            public void onCancel(String orderId) {
                LogUtil.log("---------支付取消----------");
                // Cancel reports -35 and failure reports -36, so the caller can tell them apart.
                getTargetsdkListener().onPayFail("支付取消", -35);

            }
        }).setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                LogUtil.log("---------ExitNotifier -onSuccess----------");
                getTargetsdkListener().onExitSuccess();
            }

            @Override
            public void onFailed(String message, String trace) {
                // A failed exit is reported as a cancelled exit with code -37.
                getTargetsdkListener().onExitFail("取消退出", -37);
            }
        });
    }

    /**
     * Builds the SDK role and order objects from payInfo, chargeResult and the stored role, then
     * opens the SDK payment screen. It runs on the UI thread through doThirdPay.
     */
    private void pay(QYPayInfo payInfo, ChargeResult chargeResult) {
        LogUtil.log("payInfo = " + payInfo);
        LogUtil.log("chargeResult = " + chargeResult);
        GameRoleInfo gameRole = new GameRoleInfo();
        gameRole.setServerID(role.getServerId());
        gameRole.setServerName(role.getServerName());
        gameRole.setGameRoleName(payInfo.getRoleName());
        gameRole.setGameRoleID(payInfo.getRoleId());
        gameRole.setRoleCreateTime(role.getCreateRoleTime()); //创角时间 10位时间戳
        gameRole.setGameUserLevel(role.getRoleLevel()); //玩家等级
        // VIP level, balance and party name are fixed values here, not taken from the role.
        gameRole.setVipLevel("1");// vip等级
        gameRole.setGameBalance("0");//角色游戏币余额
        gameRole.setPartyName("无帮派");//帮派传入的参数

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(chargeResult.orderId);
        orderInfo.setGoodsName(payInfo.getProductName());
        orderInfo.setGoodsDesc(payInfo.getGameGold());
        orderInfo.setCount(1);
        // Amount and price both come from money. Example: a money value of 6 becomes the text
        // "6.0" and then the double 6.0. Count is 1, and the goods id is the same money value as
        // text.
        orderInfo.setAmount(Double.parseDouble(payInfo.getMoney() + ".0"));
        orderInfo.setGoodsID("" + payInfo.getMoney());
        orderInfo.setPrice(Double.parseDouble(payInfo.getMoney() + ".0"));
        // The game's callback string and the server notify URL travel with the order.
        orderInfo.setExtrasParams(payInfo.getCallBackStr());
        orderInfo.setCallbackUrl(chargeResult.notifyUrl);
        Log.e("payinfo", payInfo.toString());

        /**
         * gameRole 为上传信息
         */
        LogUtil.log("ServerID:1" + role.getServerId()
                + "ServerName:" + role.getServerName()
                + "GameRoleName:" + role.getRoleName()
                + "GameRoleID:" + role.getRoleId()
                + "RoleCreateTime:" + role.getCreateRoleTime()
                + "GameUserLevel:" + role.getRoleLevel());//必填信息

        //orderInfo 为用户支付购买的商品信息
        LogUtil.log("CpOrderID" + chargeResult.orderId + "GoodsName" + payInfo.getGameGold() + "GoodsDesc"
                + chargeResult.goodsDesc + "Count" + orderInfo.getCount()
                + "Amount" + orderInfo.getAmount() + "GoodsID" + orderInfo.getGoodsID()
                + "Price" + orderInfo.getPrice() + "ExtrasParams" + orderInfo.getExtrasParams());
        LogUtil.log("GameGold()+" + chargeResult.goodsDesc);
        Payment.getInstance().pay((Activity) mCtx, orderInfo, gameRole);
    }

    /**
     * check token
     */
    private void checkToken(String uid, String channel, String token) {
        // The JSON body is placed in Args and passed to checkTokenByServer from the base class.
        Args args = new Args();
        args.args = getJsonStr(uid, channel, token);
        checkTokenByServer(args);
    }

    /**
     * 构建request请求数据
     */
    private String getJsonStr(String uid, String channel, String token) {
        // Returned as empty text if a put fails.
        String result = "";
        JSONObject json = new JSONObject();

        try {
            json.put("uid", uid);
            json.put("quickId", channel);
            json.put("token", token);
            // quickWebchannel is the com_apk_channel extras value, the same value loadData2 uses
            // as the user id prefix.
            json.put("quickWebchannel", Extend.getInstance().getExtrasConfig("com_apk_channel"));
            result = json.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 注销 将第三方sdk 的 注销接口放在这里实现
     */
    @Override
    public void doThridLogout(final OnThirdSdkListener listener) {
        LogUtil.log("------doThridLogout------");

        // The SDK logout runs on the UI thread. The listener is not used; the outcome comes from
        // the logout notifier registered in initQkNotifiers.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout((Activity) mCtx);

            }
        });

    }

    @Override
    public void sdkSwitchUser() {
        Log.e("0203----sdkSwitchUser", "sdkSwitchUser");
    }

    /**
     * 初始化 将第三方sdk 的 初始化接口放在这里实现
     */
    @Override
    public void doThridInit(OnThirdSdkListener listener) {

        // Extended function 126 is called only when the channel reports it as supported, and it is
        // started before init. Its callbacks only log.
        if (Extend.getInstance().isFunctionSupported(126)) {
            Extend.getInstance().callFunctionWithParamsCallBack((Activity) mCtx,
                    126, new BaseCallBack() {

                        @Override
                        public void onSuccess(Object... objects) {
                            LogUtil.log("onSuccess--objects =" + objects);
                        }

                        @Override
                        public void onFailed(Object... objects) {
                            LogUtil.log("onFailed--objects =" + objects);
                        }
                    });
        }
        LogUtil.log("------- QuanYouRequest init --------");
        // Sdk.init runs on the UI thread, and its result arrives at the init notifier rather than
        // the listener.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Sdk.getInstance().init((Activity) mCtx, QuickConstants.productCode, QuickConstants.productKey);
            }
        });
    }

    /**
     * 登录 将第三方sdk 的 登录接口放在这里实现
     */
    @Override
    public void doThirdLogin(OnThirdSdkListener listener) {

        LogUtil.log("--------- QuanYouRequest login --------");
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The login result arrives at the login notifier, not the listener.
                User.getInstance().login((Activity) mCtx);
            }
        });

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.log("------onNewIntent------");

        Sdk.getInstance().onNewIntent(intent);
    }


    /**
     * == 必须接入 ==
     * 获取sdk的版本号
     */
    @Override
    public String getSDKVersionName() {
        return QuickConstants.sdk_version;
    }

    /**
     * == 必须接入 ==
     * 返回 平台id
     */
    @Override
    public String getTargetPlatgormId() {
        return QuickConstants.sdk_platform;
    }

    /**
     * == 必须接入 ==
     * sdk 调用支付方法后 保存 支付信息的标识
     */
    @Override
    public void saveChargeData(Boolean isSuccess) {
    }

    /**
     * == 必须接入 ==
     * sdk 支付
     */
    @Override
    public void doThirdPay(final QYPayInfo payInfo, final ChargeResult chargeResult, OnThirdSdkListener listener) {
        // orderId is stored here for the pay notifier, then pay runs on the UI thread.
        orderId = chargeResult.orderId;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pay(payInfo, chargeResult);
            }
        });
    }

    @Override
    public void loadEmptyData2(int requestCode, Response result) {
        // Calls hideDialog and only logs; no listener is told.
        hideDialog();
        LogUtil.log("loadEmptyData response code:" + result.getCode() + " | msg:" + result.getMessage() + " | what:" + requestCode);
    }

    @Override
    public void loadData2(int requestCode, Response result) {
        hideDialog();
        LogUtil.log("----------- TargetRequest callback -----------");
        LogUtil.log("response code:" + result.getCode() + " | msg:" + result.getMessage() + " | what:" + requestCode);
        CallbackInfo info = new CallbackInfo();
        // result is cast to LoginResponse here for every reply code, before the code is checked.
        LogUtil.log("args-->>" + ((LoginResponse) result).getData().getArgs().toString());
        switch (result.getCode()) {
            // Code 15 means the token check passed. The user id is a prefix plus uid: with no
            // com_apk_channel set, quickId 24 and uid "abc" give "24abc"; with com_apk_channel "x"
            // they give "xabc". userId and platformUserId always get the same value.
            case 15:// 登录成功
                if (TextUtils.isEmpty(Extend.getInstance().getExtrasConfig("com_apk_channel"))) {
                    info.userId = quickId + uid;
                    info.platformUserId = quickId + uid;
                } else {
                    info.userId = Extend.getInstance().getExtrasConfig("com_apk_channel") + uid;
                    info.platformUserId = Extend.getInstance().getExtrasConfig("com_apk_channel") + uid;
                }
                LogUtil.log("check token back--->>>" + info.userId + " | " + info.platformUserId);
                getTargetsdkListener().onLoginSuccess(info);
                break;
            default:
                // Any other code becomes a login failure carrying the server's message and code.
                getTargetsdkListener().onLoginFail(result.getMessage(), result.getCode());
                break;
        }
    }

    @Override
    public void sdkRoleInfo(RoleInfos roleinfo) {
        // The base class sees every call, including a null one, before role is replaced.
        super.sdkRoleInfo(roleinfo);
        if (roleinfo == null) {
            return;
        }
        LogUtil.log("roleInfo = " + roleinfo);
        role = roleinfo;
        // Type 0 reports with isCreate true, and types 1 and 2 with false, each only when the
        // server id isn't null. Other types are only logged, though role has still been replaced.
        switch (roleinfo.getInfoType()) {
            case 0:
                if (roleinfo.getServerId() != null) {
                    setUserInfo(roleinfo, true);
                }
                break;
            case 1:
                if (roleinfo.getServerId() != null) {
                    setUserInfo(roleinfo, false);
                }
                break;
            case 2:
                if (roleinfo.getServerId() != null) {
                    setUserInfo(roleinfo, false);
                }
                break;
            default:
                LogUtil.log("The InfoType is null");

        }

    }

    public void setUserInfo(final RoleInfos roleinfo, final boolean isCreate) {
        // Builds a GameRoleInfo from the role on the UI thread and passes it to
        // User.setGameRoleInfo together with isCreate.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                GameRoleInfo gameRole = new GameRoleInfo();
                gameRole.setServerID(roleinfo.getServerId());//必填角色区服信息,若游戏只有一个服或者没有分区服，这里服务器ID可以传 "1"
                gameRole.setServerName(roleinfo.getServerName());//必填角色区服信息,若游戏只有一个服或者没有分区服，这里服务器Name可以传 "1"
                gameRole.setGameRoleName(roleinfo.getRoleName());//必填玩家角色名称
                gameRole.setGameRoleID(roleinfo.getRoleId());//必填玩家角色ID
                // This level text is overwritten by the second setGameUserLevel call below, so the
                // SDK receives getRoleLevel() as returned.
                gameRole.setGameUserLevel("" + roleinfo.getRoleLevel());//玩家等级，此功能为游戏渠道接入，平台接入不使用
                gameRole.setVipLevel("1");//vip等级，若没有vip等级，可传”1“
                gameRole.setGameBalance("5000");//必填游戏币余额，若游戏没有、可默认为 "5000"

                //额外字段，角色信息完整度越高，游戏为用户推荐渠道信息越精准（此功能为游戏渠道接入，平台接入不使用）
                gameRole.setGameUserLevel(roleinfo.getRoleLevel()); //玩家等级
                gameRole.setPartyName(roleinfo.getPartyName() + "");//帮派，游戏若没有可不传参数或传无
                gameRole.setRoleCreateTime(roleinfo.getCreateRoleTime() + "");//创角时间 10位时间戳
                // Party id, gender, party role, profession and friend list are fixed values, the
                // same for every role.
                gameRole.setPartyId("1100");//帮派 ID
                gameRole.setGameRoleGender("男");//性别
                gameRole.setGameRolePower(roleinfo.getFightPower());//角色战力
                gameRole.setPartyRoleId("11");//角色在帮派中的 ID
                gameRole.setPartyRoleName("帮主");//角色在帮派中的名称
                gameRole.setProfessionId("38");//角色职业ID
                gameRole.setProfession("法师");//角色职业名称
                gameRole.setFriendlist("无");//游戏好友关系，游戏若没有可不传参数或传无
                User.getInstance().setGameRoleInfo((Activity) mCtx, gameRole, isCreate);
            }
        });
    }

    /**
     * == 必须接入 ==
     * 显示浮点按钮，只针对有浮点按钮的sdk
     */
    @Override
    public void showFlaot(Activity activity) {
    }

    /**
     * == 必须接入 ==
     * 隐藏浮点按钮，只针对有浮点按钮的sdk
     */
    @Override
    public void hideFlaot(Activity activity) {
    }

    @Override
    public void sdkDestroy() {
        LogUtil.log("------sdkDestroy------");
        // Destroy is forwarded with the stored context, not with a passed activity.
        Sdk.getInstance().onDestroy((Activity) mCtx);
    }

    /**
     * == 必须接入 == 退出游戏
     */
    @Override
    public void doThridExit(OnThirdSdkListener listener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK has its own exit dialog, exit is called at once. Otherwise a local
                // confirm dialog calls exit only from the positive button, and the negative button
                // just closes it. Either way, the exit notifier reports the result.
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Log.e("exit", "调用第三方退出框");
                    Sdk.getInstance().exit((Activity) mCtx);
                } else {
                    Log.e("exit", "调用自身的退出对话框");
                    AlertDialog.Builder dialog = new AlertDialog.Builder(mCtx);
                    dialog.setTitle("退出");
                    dialog.setMessage("是否退出游戏?");
                    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit((Activity) mCtx);
                        }
                    });
                    dialog.setNegativeButton("取消", null);
                    dialog.show();
                }
            }
        });

    }

    /**
     * == 可选接入 == 如果要接入sdk自己的退出框，返回false，如果要用游戏自己的退出框，返回true
     */
    @Override
    public boolean isexitbyExitView() {
        return true;
    }

    /**
     * 跳转activity的onActivityResult回调
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.log("------onActivityResult------");

        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.log("------onRequestPermissionsResult------");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume(Activity activity) {
        // Each lifecycle override only logs and forwards to the matching Sdk method with the given
        // activity; the constructor has already sent onCreate, onStart and onResume once.
        LogUtil.log("------onResume------");
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        LogUtil.log("------onStart------");

        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onReStart(Activity activity) {
        LogUtil.log("------onReStart------");

        Sdk.getInstance().onRestart(activity);
    }

    /**
     * game stop
     */
    @Override
    public void onStop(Activity activity) {
        LogUtil.log("------onStop------");
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onPause(Activity activity) {
        LogUtil.log("------onPause------");
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void setcurrentmCtx(Activity baseActivity) {

    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The crash is logged, then the handler that was there before runs.
        Log.e("AAA", "uncaughtException ====>>  " + throwable);
        // With no earlier handler, the crash is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }


    }
}
