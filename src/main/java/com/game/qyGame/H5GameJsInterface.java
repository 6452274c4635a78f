/*
 * Defines the bridge contract for a web page: initialization, login and logout, player and device
 * queries, payment and data uploads. Subclasses receive the hosting WebView through setWebView and
 * keep it in mWebView. mWebView stays null until setWebView is called.
 */
package com.game.qyGame;

import android.webkit.WebView;

public abstract class H5GameJsInterface {

    /**
     * H5GameWebView registers its bridge object under this name, so page scripts reach it as a
     * property of window.
     */
    public static final String INTERFACE_NAME = "H5GameAndroid";

    protected WebView mWebView;

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public abstract void init(String params);

    public abstract String getSdkInfo();

    public abstract void login(String params);

    public abstract void getPlayerInfo(String params);

    public abstract String getNotchScreenHeight();

    public abstract String getDevice();

    public abstract void logout(String params);

    public abstract void onLoginRsp(String params);

    public abstract void callImmersiveIconApi();

    /**
     * Only the amount and the product count are ints; every other payment field arrives as text.
     */
    public abstract void reqPay(
            String serverName,
            String serverId,
            String roleLevel,
            String roleId,
            int payAmount,
            String rechargeId,
            String roleName,
            int productCount,
            String productName
    );
    public abstract void uploadBuyData(String params);

    public abstract void uploadUserData(String params);

    public abstract void buy(String params);

    /**
     * autoLoggin is passed as an int flag, while every identifier and token is a string.
     */
    public abstract void reqUpInfo(
            int autoLoggin,
            String userId,
            String userName,
            String gameId,
            String signSource,
            String signData,
            String token,
            String channelId,
            String devId,
            String deviceToken,
            String gcmPush
    );
}
