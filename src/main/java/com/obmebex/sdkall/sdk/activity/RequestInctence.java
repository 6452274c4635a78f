package com.obmebex.sdkall.sdk.activity;

import android.app.Application;
import android.content.Context;

import com.obmebex.sdkall.frame.AllMainRequest;
import com.obmebex.sdkall.sdk.request.QuickRequest;

/**
 * Keeps the application and gives QYManager the channel's request.
 */
public class RequestInctence {
    private static RequestInctence instance;
    private Application application;

    public static RequestInctence getInstance() {
        if (instance == null) {
            instance = new RequestInctence();
        }
        return instance;
    }

    public void initApp(Application application) {
        this.application = application;
    }

    /**
     * ctx must be the game's activity.
     */
    public AllMainRequest getRequest(Context ctx) {
        return QuickRequest.getInstance(ctx);
    }
}
