package com.obmebex.sdkall.response;

/**
 * An answer of the SDK server: its code and message.
 */
public class Response {
    private final int code;
    private final String message;

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
