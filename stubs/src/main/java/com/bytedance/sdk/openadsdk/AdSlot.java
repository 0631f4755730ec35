package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class AdSlot {
    final String codeId;
    final int adCount;
    final int width;
    final int height;
    final MediationAdSlot mediationAdSlot;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        width = b.width;
        height = b.height;
        mediationAdSlot = b.mediationAdSlot;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private int width;
        private int height;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * Image size, orientation, load type and media extra are dropped in this stub; the real
         * slot sends them with the ad request.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** In dp, as the app's loaders pass it. */
        public Builder setExpressViewAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            this.mediationAdSlot = slot;
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
