package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
