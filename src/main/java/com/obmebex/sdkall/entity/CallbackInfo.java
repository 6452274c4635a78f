package com.obmebex.sdkall.entity;

/**
 * What a successful login hands the game: the user and the token check's signed answer.
 */
public class CallbackInfo {
    public String userId;
    public String platformUserId;
    public String sign;
    public String timestamp;
    public String platformId;
    public int statusCode;

    @Override
    public String toString() {
        return "CallbackInfo{userId=" + userId + ", platformUserId=" + platformUserId + ", sign=" + sign
                + ", timestamp=" + timestamp + ", platformId=" + platformId + ", statusCode=" + statusCode + "}";
    }
}
