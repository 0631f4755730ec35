package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsSplashScreenAd extends KsAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }

    KsSplashScreenAd() {
    }

    /** A skip ends the show as the countdown does. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        enable = false;
        return PlaceholderAd.splash(context, new PlaceholderAd.Splash() {
            @Override
            public void shown() {
                listener.onAdShowStart();
            }

            @Override
            public void clicked() {
                listener.onAdClicked();
            }

            @Override
            public void tick(long msLeft) {
            }

            @Override
            public void skipped() {
                listener.onSkippedAd();
                listener.onAdShowEnd();
            }

            @Override
            public void ended() {
                listener.onAdShowEnd();
            }
        });
    }
}
