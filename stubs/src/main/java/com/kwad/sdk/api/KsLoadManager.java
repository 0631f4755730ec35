package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubs.ad.PlaceholderAd;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class KsLoadManager {
    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onRequestResult(int adNumber);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /** Loads before KsAdSDK.init fail, as the SDK has no context to show anything in. */
    private static final int NOT_INITIALISED = 40001;

    KsLoadManager() {
    }

    /**
     * Always yields at least one ad, even for an adNum of 0, and a load never fails once the SDK
     * is initialised in this stub; the real SDK can report no fill through onError.
     */
    private static <T> List<T> fill(KsScene scene, Supplier<T> make) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(make.get());
        return ads;
    }

    private static boolean ready(ErrorSink sink) {
        if (KsAdSDK.context != null) return true;
        PlaceholderAd.post(() -> sink.onError(NOT_INITIALISED, "KsAdSDK.init not called"));
        return false;
    }

    private interface ErrorSink {
        void onError(int code, String msg);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!ready(listener::onError)) return;
        PlaceholderAd.post(() -> listener.onFeedAdLoad(fill(scene, KsFeedAd::new)));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!ready(listener::onError)) return;
        PlaceholderAd.post(() -> {
            List<KsFullScreenVideoAd> ads = fill(scene, KsFullScreenVideoAd::new);
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!ready(listener::onError)) return;
        PlaceholderAd.post(() -> {
            List<KsInterstitialAd> ads = fill(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!ready(listener::onError)) return;
        PlaceholderAd.post(() -> {
            List<KsRewardVideoAd> ads = fill(scene, KsRewardVideoAd::new);
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!ready(listener::onError)) return;
        PlaceholderAd.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }
}
