package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public enum TTAdLoadType {
    PRELOAD, LOAD
}
