package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }

    public static final class Builder {
        public Builder showLandscape(boolean landscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
