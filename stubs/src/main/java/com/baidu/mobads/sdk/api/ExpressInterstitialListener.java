package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onNoAd(int code, String msg);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdFailed(int code, String msg);
}
