package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.GdtAd;

import stubs.ad.PlaceholderAd;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public class UnifiedInterstitialAD extends GdtAd {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Every load succeeds here with these three callbacks, unlike the SDK, which calls onNoAD when
     * no ad is filled.
     */
    public void loadAD() {
        PlaceholderAd.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity host) {
        valid = false;
        PlaceholderAd.play(host, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                listener.onADOpened();
                listener.onADExposure();
                if (mediaListener != null) mediaListener.onVideoStart();
            }

            @Override
            public void clicked() {
                listener.onADClicked();
            }

            @Override
            public void completed() {
                if (mediaListener != null) mediaListener.onVideoComplete();
            }

            @Override
            public void closed(boolean completed) {
                listener.onADClosed();
            }
        });
    }

    public void destroy() {
        valid = false;
    }
}
