/*
 * Stand-in for the channel SDK com.quicksdk (a sign-in and billing service that cannot be had
 * here); see README.md.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The channel's type and extras; this channel has no extension functions.
 */
public class Extend {
    /** The type of this stand-in channel. */
    public static final int CHANNEL_TYPE = 24;
    private static Extend instance;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }

    /**
     * The application's meta-data value for key, or null when it has none.
     */
    public String getExtrasConfig(String key) {
        Context context = QuickSDK.getInstance().context;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isFunctionSupported(int functionType) {
        return false;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        callBack.onFailed("不支持的功能: " + functionType);
    }
}
