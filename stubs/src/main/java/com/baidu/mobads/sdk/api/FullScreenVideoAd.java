package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class FullScreenVideoAd extends BdAd {
    public interface FullScreenVideoAdListener {
        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();
    }

    private final Context context;
    private final FullScreenVideoAdListener listener;

    /**
     * The place id and useSurfaceView are ignored here; the real SDK requests the ad for that
     * place id.
     */
    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        // Loading never fails in this stub, so onAdFailed and onVideoDownloadFailed never come,
        // unlike the networked real SDK.
        PlaceholderAd.post(() -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Shown over the activity it was made with. */
    public void show() {
        ready = false;
        long start = System.currentTimeMillis();
        PlaceholderAd.play(context instanceof Activity ? (Activity) context : null, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                listener.onAdShow();
            }

            @Override
            public void clicked() {
                listener.onAdClick();
            }

            @Override
            public void completed() {
                listener.playCompletion();
            }

            @Override
            public void closed(boolean completed) {
                float scale = completed ? 1f : Math.min(1f, (System.currentTimeMillis() - start) / (float) PlaceholderAd.PLAY_MS);
                if (!completed) listener.onAdSkip(scale);
                listener.onAdClose(scale);
            }
        });
    }
}
