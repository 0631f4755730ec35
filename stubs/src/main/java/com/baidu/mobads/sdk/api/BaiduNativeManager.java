package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onLpClosed();

        void onNativeFail(int code, String msg);

        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String msg);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        // Always yields one placeholder ad, never onNoAd or onNativeFail, unlike the real manager,
        // which fetches ads over the network.
        PlaceholderAd.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
