package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsFeedAd extends KsAd {
    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render(AdRenderListener renderListener) {
        View rendered = getFeedView(KsAdSDK.context);
        // Rendering never fails here, unlike the real SDK, which can call onAdRenderFailed.
        PlaceholderAd.post(() -> renderListener.onAdRenderSuccess(rendered));
    }

    /** The × stands for the dislike button. */
    public View getFeedView(Context context) {
        if (view == null) {
            view = PlaceholderAd.view(context, new PlaceholderAd.Events() {
                @Override
                public void shown() {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void clicked() {
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void closed() {
                    if (listener != null) listener.onDislikeClicked();
                }
            });
        }
        return view;
    }
}
