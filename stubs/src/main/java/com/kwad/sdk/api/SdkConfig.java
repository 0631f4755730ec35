package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class SdkConfig {
    final KsInitCallback startCallback;

    private SdkConfig(Builder b) {
        startCallback = b.startCallback;
    }

    public static final class Builder {
        private KsInitCallback startCallback;

        /**
         * Only the start callback is kept in this stub; the real SDK needs the appId, which is
         * dropped here.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            this.startCallback = callback;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
