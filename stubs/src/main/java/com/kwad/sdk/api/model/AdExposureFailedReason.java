package com.kwad.sdk.api.model;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class AdExposureFailedReason {
    public int winEcpm;
}
