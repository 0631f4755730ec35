package com.umeng.socialize;

/** Stand-in for the Umeng share SDK (com.umeng.socialize): the share platforms (WeChat) are not installed here. */
public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
