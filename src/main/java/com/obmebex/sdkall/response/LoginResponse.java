/*
 * Takes the token check's code and message from the plain Response, and copies args, sign and
 * timestamp out of its data object. optString turns any missing key into an empty string.
 */
package com.obmebex.sdkall.response;

import org.json.JSONObject;

/**
 * The token check's answer: its data's args, and the sign and timestamp the server gave the login.
 */
public class LoginResponse extends Response {
    private final Data data;
    private final String sign;
    private final String timestamp;

    /**
     * data must not be null. JsonCallBack2 builds this only after checking that.
     */
    public LoginResponse(Response response, JSONObject data) {
        super(response.getCode(), response.getMessage());
        this.data = new Data(data.optString("args"));
        this.sign = data.optString("sign");
        this.timestamp = data.optString("timestamp");
    }

    public Data getData() {
        return data;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public static class Data {
        private final String args;

        Data(String args) {
            this.args = args;
        }

        public String getArgs() {
            return args;
        }
    }
}
