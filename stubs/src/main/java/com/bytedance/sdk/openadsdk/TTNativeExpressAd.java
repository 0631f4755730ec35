package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import stubs.ad.PlaceholderAd;

/** Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk): plain, no network; see stubs.ad.PlaceholderAd. */
public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The interaction type reported with show and click: the placeholder opens nothing. */
    private static final int INTERACTION_NONE = 0;

    private final Context context;
    private final AdSlot slot;
    private final MediationBaseManager manager;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        manager = new MediationBaseManager(slot.codeId);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The placeholder's × stands for the dislike dialog: choosing it closes the ad. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored in this stub, while the real SDK shows its dislike dialog in
        // that activity.
        this.dislike = callback;
    }

    /**
     * Rendering never calls onRenderFail in this stub, unlike the real SDK, which can report a
     * render failure.
     */
    public void render() {
        view = PlaceholderAd.view(context, new PlaceholderAd.Events() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdShow(view, INTERACTION_NONE);
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClicked(view, INTERACTION_NONE);
            }

            @Override
            public void closed() {
                if (dislike == null) return;
                dislike.onShow();
                dislike.onSelected(0, "关闭", false);
            }
        });
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, slot.width, slot.height);
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        manager.destroy();
    }
}
