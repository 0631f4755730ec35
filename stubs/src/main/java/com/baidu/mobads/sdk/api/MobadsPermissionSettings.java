/*
 * Every setter here does nothing, whereas the real SDK limits what it collects.
 */
package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static void setPermissionRunningApp(boolean allow) {
    }

    public static void setPermissionDeviceInfo(boolean allow) {
    }

    public static void setLimitPersonalAds(boolean limit) {
    }

    public static void setPermissionOAID(boolean allow) {
    }

    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }
}
