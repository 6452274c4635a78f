package com.obmebex.sdkall.request;

import com.obmebex.sdkall.response.Response;

import org.json.JSONObject;

/**
 * Receives one answer of the SDK server, {code, msg, data}, on the UI thread.
 */
public abstract class JsonCallBack {
    /**
     * The H5 game's address from the init answer; "" until it arrives.
     */
    public static String H5Url = "";

    /**
     * data is null when the answer has none; a server that can't be reached answers code -1.
     */
    public abstract void onResponse(Response response, JSONObject data);
}
