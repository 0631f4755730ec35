package com.baidu.mobads.sdk.api;

import java.util.HashMap;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public abstract class BdAd {
    boolean ready;

    public String getECPMLevel() {
        return String.valueOf(PlaceholderAd.ECPM);
    }

    public boolean isReady() {
        return ready;
    }

    public void biddingSuccess(String ecpm, HashMap<String, Object> info) {
    }

    /** A lost bid: the ad is not shown. */
    public void biddingFail(String reason, HashMap<String, Object> info) {
        ready = false;
    }
}
