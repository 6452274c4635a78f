/*
 * Holds the QuickSDK product code and key that QuickRequest passes to Sdk.init, together with the
 * platform id and version text that its getters return.
 */
package com.obmebex.sdkall.sdk.request;

/**
 * Quick sdk的配置数据
 */
public class QuickConstants {

    public static String productCode = "YOUR_PRODUCT_CODE";
    public static String productKey = "YOUR_PRODUCT_KEY";

    //sdk后台分配的平台id
    public final static String sdk_platform = "500005";
    public static final String sdk_version = "2.7.2";    //sdk版本号

}
