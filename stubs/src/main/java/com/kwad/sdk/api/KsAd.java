package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public abstract class KsAd {
    boolean enable = true;

    public int getECPM() {
        return PlaceholderAd.ECPM;
    }

    public void setBidEcpm(long ecpm, long secondEcpm) {
    }

    /** A lost bid: the ad is not shown. */
    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        enable = false;
    }

    public boolean isAdEnable() {
        return enable;
    }
}
