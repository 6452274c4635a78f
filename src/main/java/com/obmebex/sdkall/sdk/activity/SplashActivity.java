/*
 * Splash screen built on QuickSDK's splash activity with a white background. When the splash ends,
 * it starts whichever activity handles a custom intent action and then closes itself.
 */
package com.obmebex.sdkall.sdk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.obmebex.sdkall.utils.LogUtil;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSplashStop() {
        LogUtil.log("---- onSplashStop ----");
        Intent permission = new Intent();
        // The action is resolved through the manifest's intent filters.
        permission.setAction("com.quickgame.sjzglianmeng");
        startActivity(permission);
        finish();
    }
}
