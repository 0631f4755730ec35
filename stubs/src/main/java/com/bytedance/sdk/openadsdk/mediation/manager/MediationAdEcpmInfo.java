package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class MediationAdEcpmInfo {
    private final String slotId;
    private final String ecpm;

    MediationAdEcpmInfo(String slotId, String ecpm) {
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAbTestId() {
        return "";
    }

    public String getSegmentId() {
        return "";
    }

    public String getErrorMsg() {
        return "";
    }

    /** The placeholder is a plain (not bidding) request. */
    public int getReqBiddingType() {
        return 0;
    }
}
