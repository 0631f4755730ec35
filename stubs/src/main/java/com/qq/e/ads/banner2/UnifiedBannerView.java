package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;

import stubs.ad.PlaceholderAd;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private boolean valid = true;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        PlaceholderAd.fill(this, new PlaceholderAd.Events() {
            @Override
            public void shown() {
                listener.onADExposure();
            }

            @Override
            public void clicked() {
                listener.onADClicked();
            }

            @Override
            public void closed() {
                listener.onADClosed();
            }
        });
    }

    /**
     * This stub always reports a received ad, unlike the SDK, which calls onNoAD when no ad is
     * filled.
     */
    public void loadAD() {
        PlaceholderAd.post(listener::onADReceive);
    }

    public void destroy() {
        valid = false;
    }

    public boolean isValid() {
        return valid;
    }

    public int getECPM() {
        return PlaceholderAd.ECPM;
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    /** A lost bid: the ad is not shown. */
    public void sendLossNotification(Map<String, Object> info) {
        valid = false;
    }
}
