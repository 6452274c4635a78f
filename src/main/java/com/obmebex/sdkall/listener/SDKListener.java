package com.obmebex.sdkall.listener;

/**
 * How the game hears the SDK's results; 0 is success, any other code a failure.
 */
public interface SDKListener {
    void onInit(int code);

    /**
     * data is a CallbackInfo on success, else the failure's message.
     */
    void onLogin(Object data, int code);

    void onExit(int code);

    void onLogout(int code);

    void onPay(int code);
}
