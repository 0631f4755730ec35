package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class SplashAd extends BdAd {
    public interface SplashCardAdListener {
        void onCardShow();

        void onCardClose();

        void onCardClick();
    }

    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Loading never fails in this stub, so onAdFailed and onAdCacheFailed never come; the real
        // SDK fetches the splash over the network.
        PlaceholderAd.post(() -> {
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /** A skip dismisses the splash as the countdown does. */
    public void show(ViewGroup container) {
        if (container == null) return;
        ready = false;
        container.addView(PlaceholderAd.splash(container.getContext(), new PlaceholderAd.Splash() {
            @Override
            public void shown() {
                listener.onAdPresent();
                listener.onAdExposed();
            }

            @Override
            public void clicked() {
                listener.onAdClick();
            }

            @Override
            public void tick(long msLeft) {
            }

            @Override
            public void skipped() {
                listener.onAdSkip();
                listener.onAdDismissed();
            }

            @Override
            public void ended() {
                listener.onAdDismissed();
            }
        }));
    }

    /** The placeholder has no follow-up card. */
    public boolean hasSplashCardView() {
        return false;
    }

    public void showSplashCardView(Activity activity, SplashCardAdListener cardListener) {
    }

    public void destroy() {
        ready = false;
    }
}
