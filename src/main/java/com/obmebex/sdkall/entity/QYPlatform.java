package com.obmebex.sdkall.entity;

/**
 * The game's own configuration as the SDK sees it.
 */
public class QYPlatform {
    public String curGameVersionName;

    @Override
    public String toString() {
        return "QYPlatform{curGameVersionName=" + curGameVersionName + "}";
    }
}
