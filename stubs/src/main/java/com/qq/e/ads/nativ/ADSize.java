package com.qq.e.ads.nativ;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public final class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
