package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import stubs.ad.PlaceholderAd;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType 1: the skip button, 2: the countdown ran out. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(String codeId) {
        manager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null) return;
        // Every call draws the same placeholder splash rather than a creative loaded from the
        // network, as the real SDK shows.
        container.addView(PlaceholderAd.splash(container.getContext(), new PlaceholderAd.Splash() {
            @Override
            public void shown() {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onSplashAdClick(CSJSplashAd.this);
            }

            @Override
            public void tick(long msLeft) {
            }

            @Override
            public void skipped() {
                if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, 1);
            }

            @Override
            public void ended() {
                if (listener != null) listener.onSplashAdClose(CSJSplashAd.this, 2);
            }
        }));
    }
}
