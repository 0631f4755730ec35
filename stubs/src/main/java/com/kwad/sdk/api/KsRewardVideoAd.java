package com.kwad.sdk.api;

import android.app.Activity;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsRewardVideoAd extends KsAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    /** The placeholder carries no inner ad, so these callbacks never come. */
    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener innerListener) {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Played to the end, the video earns the reward; closed before that, it is skipped. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        enable = false;
        long start = System.currentTimeMillis();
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
                if (listener == null) return;
                listener.onVideoPlayEnd();
                listener.onRewardVerify();
            }

            @Override
            public void closed(boolean completed) {
                if (listener == null) return;
                if (!completed) listener.onVideoSkipToEnd(System.currentTimeMillis() - start);
                listener.onPageDismiss();
            }
        });
    }
}
