package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class ExpressResponse extends BdAd {
    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }

    private final Context context;
    private ExpressInteractionListener listener;
    private ExpressCloseListener closeListener;
    private View view;

    ExpressResponse(Context context) {
        this.context = context;
        ready = true;
    }

    public boolean isAdAvailable() {
        return ready;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void setAdCloseListener(ExpressCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    /** Makes the view at once; the render callback follows. */
    public void render() {
        view = PlaceholderAd.view(context, new PlaceholderAd.Events() {
            @Override
            public void shown() {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void clicked() {
                if (listener != null) listener.onAdClick();
            }

            @Override
            public void closed() {
                if (closeListener != null) closeListener.onAdClose(ExpressResponse.this);
            }
        });
        // Rendering never fails in this stub, so onAdRenderFail never comes; the real SDK renders
        // a fetched creative and can report failure.
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
        });
    }

    public View getExpressAdView() {
        return view;
    }
}
