package com.obmebex.sdkall.request;

import com.obmebex.sdkall.response.LoginResponse;
import com.obmebex.sdkall.response.Response;

import org.json.JSONObject;

/**
 * Receives the token check's answer as a LoginResponse, or as a bare Response when it has no data.
 */
public abstract class JsonCallBack2 extends JsonCallBack {
    /**
     * The H5 game's address from a token answer; "" unless one carries it.
     */
    public static String h5Url = "";

    @Override
    public void onResponse(Response response, JSONObject data) {
        if (data == null) {
            onEmptyData(response);
            return;
        }
        String url = data.optString("h5Url");
        if (!url.isEmpty()) {
            h5Url = url;
        }
        onData(new LoginResponse(response, data));
    }

    public abstract void onData(LoginResponse response);

    public abstract void onEmptyData(Response response);
}
