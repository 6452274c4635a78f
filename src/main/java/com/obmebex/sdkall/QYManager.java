/*
 * Gives the game one lazily created object that forwards every SDK call to a channel request. init
 * must come first: it asks RequestInctence for the request that fits the info's context and starts
 * that request's init with the game's listener. Until then request is null, so any other method
 * throws a NullPointerException. Login, logout and exit hand the request its own
 * OnThirdSdkListener, so channel results come back to the game's SDKListener through
 * AllMainRequest.
 */
package com.obmebex.sdkall;

import android.app.Activity;
import android.content.Intent;

import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;
import com.obmebex.sdkall.entity.SdkInitInfo;
import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.listener.SDKListener;
import com.obmebex.sdkall.sdk.activity.RequestInctence;

/**
 * The game's entry to the SDK: init picks the channel's request, and every other call hands on to
 * it.
 */
public class QYManager {
    private static QYManager instance;
    private AllMainRequest request;

    /**
     * Builds the instance on the first call and returns that same object afterwards; the null
     * check takes no lock.
     */
    public static QYManager getInstace() {
        if (instance == null) {
            instance = new QYManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier request with the one RequestInctence gives for this context, then
     * starts the server init with the listener.
     */
    public void init(SdkInitInfo info, SDKListener listener) {
        request = RequestInctence.getInstance().getRequest(info.getmCtx());
        request.init(listener);
    }

    /**
     * The request's own listener adds the token check's sign and timestamp before the game hears
     * of a login.
     */
    public void login() {
        request.doThirdLogin(request.getTargetsdkListener());
    }

    public void logout() {
        request.doThridLogout(request.getTargetsdkListener());
    }

    public void pay(QYPayInfo payInfo) {
        request.pay(payInfo);
    }

    public void sdkRoleInfo(RoleInfos roleInfos) {
        request.sdkRoleInfo(roleInfos);
    }

    public void sdkSwitchUser() {
        request.sdkSwitchUser();
    }

    public void sdkExit() {
        request.doThridExit(request.getTargetsdkListener());
    }

    public void sdkDestroy() {
        request.sdkDestroy();
    }

    /**
     * This hook and each one below it pass their arguments to the request unchanged.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        request.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        request.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        request.onNewIntent(activity, intent);
    }

    public void onStart(Activity activity) {
        request.onStart(activity);
    }

    public void onReStart(Activity activity) {
        request.onReStart(activity);
    }

    public void onResume(Activity activity) {
        request.onResume(activity);
    }

    public void onPause(Activity activity) {
        request.onPause(activity);
    }

    public void onStop(Activity activity) {
        request.onStop(activity);
    }
}
