package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.GdtAd;

import stubs.ad.PlaceholderAd;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public class SplashAD extends GdtAd {
    /** How long a fetched splash stays good to show. */
    private static final long VALID_MS = 30 * 60 * 1000L;

    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(() -> listener.onADLoaded(System.currentTimeMillis() + VALID_MS));
    }

    public void fetchFullScreenAdOnly() {
        fetchAdOnly();
    }

    /** Skipped or counted down, the splash is dismissed; the last tick tells the two apart. */
    public void showAd(ViewGroup container) {
        if (container == null) return;
        valid = false;
        container.addView(PlaceholderAd.splash(container.getContext(), new PlaceholderAd.Splash() {
            @Override
            public void shown() {
                listener.onADPresent();
                listener.onADExposure();
            }

            @Override
            public void clicked() {
                listener.onADClicked();
            }

            @Override
            public void tick(long msLeft) {
                listener.onADTick(msLeft);
            }

            @Override
            public void skipped() {
                listener.onADDismissed();
            }

            @Override
            public void ended() {
                listener.onADDismissed();
            }
        }));
    }

    public void showFullScreenAd(ViewGroup container) {
        showAd(container);
    }
}
