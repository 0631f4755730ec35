package com.kwad.sdk.api;

import android.app.Activity;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsInterstitialAd extends KsAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        enable = false;
        PlaceholderAd.play(activity, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                if (listener == null) return;
                listener.onAdShow();
                listener.onVideoPlayStart();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void completed() {
                if (listener != null) listener.onVideoPlayEnd();
            }

            @Override
            public void closed(boolean completed) {
                if (listener == null) return;
                if (!completed) listener.onSkippedAd();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
