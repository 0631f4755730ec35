package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;

    private TTAdSdk() {
    }

    /** Keeps the config; start() then reports success, as nothing here can fail. */
    public static void init(android.content.Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (callback == null) return;
        if (config == null) callback.fail(4000, "TTAdSdk.init not called");
        else callback.success();
    }

    public static boolean isSdkReady() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
