package com.qq.e.comm;

import java.util.Map;

import stubs.ad.PlaceholderAd;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public abstract class GdtAd {
    protected boolean valid = true;

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return PlaceholderAd.ECPM;
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    /** A lost bid: the ad is not shown. */
    public void sendLossNotification(Map<String, Object> info) {
        valid = false;
    }
}
