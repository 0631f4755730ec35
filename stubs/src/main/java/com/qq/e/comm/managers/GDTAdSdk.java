package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Nothing here can fail once an app id is given. */
    public static void start(OnStartListener listener) {
        if (listener == null) return;
        if (appId == null) listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart not called"));
        else listener.onStartSuccess();
    }
}
