/*
 * Unlike the real SDK, which sets itself up here, init answers at once and fails only when no app
 * id was set; other builder settings are ignored.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Stand-in for the Baidu (BQT) ad SDK (com.baidu.mobads.sdk.api): plain, no network; see stubs.ad.PlaceholderAd. */
public final class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final String appsid;
    private final BDAdInitListener listener;

    private BDAdConfig(Builder b) {
        appsid = b.appsid;
        listener = b.listener;
    }

    /** Nothing here can fail once an app id is given. */
    public void init() {
        if (listener == null) return;
        if (appsid == null) listener.fail();
        else listener.success();
    }

    public static final class Builder {
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
