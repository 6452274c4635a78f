/*
 * Stand-in for the channel SDK com.quicksdk (a sign-in and billing service that cannot be had
 * here); see README.md.
 */
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
