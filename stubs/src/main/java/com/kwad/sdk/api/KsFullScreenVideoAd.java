package com.kwad.sdk.api;

import android.app.Activity;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsFullScreenVideoAd extends KsAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The play config is ignored in this stub, and onVideoPlayError is never called.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        enable = false;
        PlaceholderAd.play(activity, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                if (listener != null) listener.onVideoPlayStart();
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
                if (!completed) listener.onSkippedVideo();
                listener.onPageDismiss();
            }
        });
    }
}
