package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class RewardVideoAd extends BdAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdClick();

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onRewardVerify(boolean rewardVerify);
    }

    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Extra info, user id and the skip dialog setting are ignored here; the real SDK uses them in
     * its reward flow.
     */
    public void setExtraInfo(String extraInfo) {
    }

    public void setUserId(String userId) {
    }

    public void setShowDialogOnSkip(boolean show) {
    }

    public void load() {
        // Loading never fails in this stub, so onAdFailed and onVideoDownloadFailed never come.
        PlaceholderAd.post(() -> {
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    /** Played to the end, the video earns the reward; shown over the activity it was made with. */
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
                // Here the reward is always granted when playback completes, without the real
                // SDK's verification step.
                listener.onRewardVerify(true);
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
