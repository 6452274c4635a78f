/*
 * Stand-in for the channel SDK com.quicksdk (a sign-in and billing service that cannot be had
 * here); see README.md.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Billing is not to be had here: every order is kept and answered unpaid.
 */
public class Payment {
    private static Payment instance;
    private OrderInfo orderInfo;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        this.orderInfo = orderInfo;
        QuickSDK.getInstance().payNotifier.onFailed("未支付", "", orderInfo.getCpOrderID());
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
