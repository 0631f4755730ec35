package com.bytedance.sdk.openadsdk.mediation.manager;

import stubs.ad.PlaceholderAd;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean ready = true;

    public MediationBaseManager(String slotId) {
        // This stub uses a fixed placeholder eCPM, while the real manager reports the eCPM of the
        // loaded ad.
        ecpm = new MediationAdEcpmInfo(slotId, String.valueOf(PlaceholderAd.ECPM));
    }

    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public void destroy() {
        ready = false;
    }
}
