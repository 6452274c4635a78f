package com.obmebex.sdkall.entity;

/**
 * The order that the SDK server made for a payment.
 */
public class ChargeResult {
    public String orderId;
    public String notifyUrl;
    public String goodsDesc;

    @Override
    public String toString() {
        return "ChargeResult{orderId=" + orderId + ", notifyUrl=" + notifyUrl + ", goodsDesc=" + goodsDesc + "}";
    }
}
