package com.qq.e.comm.managers.setting;

import java.util.Map;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setExtraUserData(Map<String, String> data) {
    }

    public static void setEnableMediationTool(boolean enable) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setPersonalizedState(int state) {
    }

    public static void setAgreeReadAndroidId(boolean agree) {
    }

    public static void setAgreeReadDeviceId(boolean agree) {
    }
}
