package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public interface SplashInteractionListener {
    void onAdDismissed();

    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdSkip();

    void onLpClosed();

    void onAdExposed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
