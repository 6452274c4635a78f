package com.obmebex.sdkall.entity;

import android.content.Context;

/**
 * What the game hands QYManager.init: its activity and whether it runs in debug mode.
 */
public class SdkInitInfo {
    private Context mCtx;
    private boolean debugModle;

    public Context getmCtx() {
        return mCtx;
    }

    public void setmCtx(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setDebugModle(boolean debugModle) {
        this.debugModle = debugModle;
    }

    @Override
    public String toString() {
        return "SdkInitInfo{mCtx=" + mCtx + ", debugModle=" + debugModle + "}";
    }
}
