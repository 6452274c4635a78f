/*
 * A channel's request calls these to report its SDK's results. AllMainRequest's implementation
 * passes each one to the game's SDKListener, reporting a success as code 0.
 */
package com.obmebex.sdkall.listener;

import com.obmebex.sdkall.entity.CallbackInfo;

/**
 * How a channel's request reports the channel SDK's results (AllMainRequest.getTargetsdkListener).
 */
public interface OnThirdSdkListener {
    void onInitSucces();

    void onLoginSuccess(CallbackInfo info);

    void onLoginFail(String msg, int code);

    void onLogoutSuccess();

    void onLogoutFail(String msg, int code);

    void onPaySuccess(String orderId);

    void onPayFail(String msg, int code);

    void onExitSuccess();

    void onExitFail(String msg, int code);
}
