package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsAdSDK {
    static Context context;
    private static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static void init(Context appContext, SdkConfig sdkConfig) {
        context = appContext.getApplicationContext();
        config = sdkConfig;
    }

    /** Nothing here can fail once init has run. */
    public static void start() {
        KsInitCallback callback = config == null ? null : config.startCallback;
        if (callback != null) callback.onSuccess();
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static void setProgrammaticRecommend(boolean enable) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
