package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsScene {
    final long posId;
    final int adNum;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = b.adNum;
    }

    public static final class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        /**
         * These setters drop their argument in this stub, unlike the SDK, which sends it with the
         * ad request.
         */
        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public Builder rewardCallbackExtraData(java.util.Map<String, String> extraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
