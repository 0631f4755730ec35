package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class ExpressInterstitialAd extends BdAd {
    public interface InterAdDownloadWindowListener {
        void onADPermissionClose();

        void onADPermissionShow();

        void onADPrivacyClick();

        void onADPrivacyClose();

        void adDownloadWindowClose();

        void adDownloadWindowShow();
    }

    private final Context context;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    /** The placeholder offers no download, so these callbacks never come. */
    public void setDownloadListener(InterAdDownloadWindowListener downloadListener) {
    }

    /** The placeholder is a video interstitial: it is ready once its video is fetched. */
    public void load() {
        PlaceholderAd.post(() -> {
            ready = true;
            if (listener == null) return;
            listener.onADLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Shown over the activity it was made with. */
    public void show() {
        ready = false;
        PlaceholderAd.play(context instanceof Activity ? (Activity) context : null, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                if (listener != null) listener.onADExposed();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClick();
            }

            @Override
            public void completed() {
            }

            @Override
            public void closed(boolean completed) {
                if (listener != null) listener.onAdClose();
            }
        });
    }
}
