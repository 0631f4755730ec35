package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
