/*
 * Runs the parent QYApplication setup when the process starts, then passes this application to the
 * RequestInctence singleton's initApp.
 */
package com.game.qyGame;

import com.obmebex.sdkall.sdk.activity.QYApplication;
import com.obmebex.sdkall.sdk.activity.RequestInctence;

public class APPAplication extends QYApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        RequestInctence.getInstance().initApp(this);
    }


}
