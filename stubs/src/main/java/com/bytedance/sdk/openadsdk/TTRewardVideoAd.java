package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.UUID;

import stubs.ad.PlaceholderAd;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final MediationBaseManager manager;
    private final MediationAdSlot mediation;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        manager = new MediationBaseManager(slot.codeId);
        mediation = slot.mediationAdSlot;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Played to the end, the video earns the reward the slot names; closed before that, it is skipped. */
    public void showRewardVideoAd(Activity activity) {
        // This stub never calls onVideoError, while the real SDK reports playback errors through
        // it.
        PlaceholderAd.play(activity, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdVideoBarClick();
            }

            @Override
            public void completed() {
                if (listener == null) return;
                listener.onVideoComplete();
                int amount = mediation == null ? 0 : mediation.getRewardAmount();
                String name = mediation == null ? null : mediation.getRewardName();
                listener.onRewardVerify(true, amount, name, 0, "");
                Bundle extra = new Bundle();
                extra.putString("transId", UUID.randomUUID().toString());
                listener.onRewardArrived(true, 0, extra);
            }

            @Override
            public void closed(boolean completed) {
                if (listener == null) return;
                if (!completed) listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
    }
}
