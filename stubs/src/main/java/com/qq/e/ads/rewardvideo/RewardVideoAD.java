package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.GdtAd;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.ad.PlaceholderAd;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public class RewardVideoAD extends GdtAd {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        PlaceholderAd.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Played to the end, the video earns the reward; shown over the activity it was made with. */
    public void showAD() {
        valid = false;
        PlaceholderAd.play(context instanceof Activity ? (Activity) context : null, new PlaceholderAd.Video() {
            @Override
            public void shown() {
                listener.onADShow();
                listener.onADExpose();
            }

            @Override
            public void clicked() {
                listener.onADClick();
            }

            @Override
            public void completed() {
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onReward(reward);
            }

            @Override
            public void closed(boolean completed) {
                listener.onADClose();
            }
        });
    }
}
