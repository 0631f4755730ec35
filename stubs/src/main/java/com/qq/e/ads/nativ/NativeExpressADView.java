package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.AdPatternType;

import java.util.Map;

import stubs.ad.PlaceholderAd;

/** Stand-in for the GDT/YLH ad SDK (com.qq.e): plain, no network; see stubs.ad.PlaceholderAd. */
public class NativeExpressADView extends FrameLayout {
    /** What the ad shows. */
    public static final class BoundData {
        public int getAdPatternType() {
            return AdPatternType.NATIVE_2IMAGE_2TEXT;
        }
    }

    private final NativeExpressAD.NativeExpressADListener listener;
    private final BoundData boundData = new BoundData();
    private boolean valid = true;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        PlaceholderAd.fill(this, new PlaceholderAd.Events() {
            @Override
            public void shown() {
                listener.onADExposure(NativeExpressADView.this);
            }

            @Override
            public void clicked() {
                listener.onADClicked(NativeExpressADView.this);
            }

            @Override
            public void closed() {
                listener.onADClosed(NativeExpressADView.this);
            }
        });
    }

    public BoundData getBoundData() {
        return boundData;
    }

    /** A picture ad plays no video, so these callbacks never come. */
    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void render() {
        PlaceholderAd.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        valid = false;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * This stub gives the same fixed value for every ad, unlike the SDK, which returns the bid of
     * the loaded ad.
     */
    public int getECPM() {
        return PlaceholderAd.ECPM;
    }

    public void sendWinNotification(Map<String, Object> info) {
    }

    /** A lost bid: the ad is not shown. */
    public void sendLossNotification(Map<String, Object> info) {
        valid = false;
    }
}
