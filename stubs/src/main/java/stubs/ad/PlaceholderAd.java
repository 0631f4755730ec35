package stubs.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for what the four ad SDKs (CSJ/Pangle com.bytedance.sdk.openadsdk, Kuaishou com.kwad.sdk,
 * GDT/YLH com.qq.e, Baidu com.baidu.mobads) share: the plain placeholder ad their stand-ins fill with (a coloured
 * box with the word 广告, no network) and the moments a real SDK reports for it: shown (the view reaches a window),
 * clicked (a tap on it), closed (its × or skip), played to the end (a timer).
 */
public final class PlaceholderAd {
    /** The price (in fen, as the SDKs give it) of a placeholder ad; no request here carries one. */
    public static final int ECPM = 100;
    /** How long a splash counts down and a full-screen "video" plays, in ms. */
    public static final long PLAY_MS = 5000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    /** An ad shown in the app's own layout (banner, feed, express). */
    public interface Events {
        void shown();

        void clicked();

        void closed();
    }

    /** A splash ad: counts down PLAY_MS in ticks of a second, then ends, unless skipped first. */
    public interface Splash {
        void shown();

        void clicked();

        void tick(long msLeft);

        void skipped();

        void ended();
    }

    /** A full-screen ad (reward, full-screen video, interstitial): plays PLAY_MS, closed by its button or back. */
    public interface Video {
        void shown();

        void clicked();

        void completed();

        void closed(boolean completed);
    }

    private PlaceholderAd() {
    }

    /** Answers later on the main thread, as an SDK answers a load. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Makes box the placeholder: shown once when it reaches a window, clicked on a tap, closed by its ×. */
    public static <T extends FrameLayout> T fill(T box, Events events) {
        Context c = box.getContext();
        box.setBackgroundColor(0xFF3F6FB5);
        box.setMinimumHeight(dp(c, 90));
        box.addView(word(c, "广告", 18), new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        TextView close = word(c, "×", 18);
        close.setOnClickListener(v -> events.closed());
        box.addView(close, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        box.setOnClickListener(v -> events.clicked());
        onceShown(box, events::shown);
        return box;
    }

    public static FrameLayout view(Context c, Events events) {
        return fill(new FrameLayout(c), events);
    }

    /** A full-size splash view whose countdown starts when it is shown. */
    public static FrameLayout splash(Context c, Splash splash) {
        FrameLayout box = new FrameLayout(c);
        box.setLayoutParams(new ViewGroup.LayoutParams(MATCH, MATCH));
        box.setBackgroundColor(0xFF2E7D5B);
        box.addView(word(c, "广告", 24), new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        TextView skip = word(c, "跳过", 16);
        box.addView(skip, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        box.setOnClickListener(v -> splash.clicked());
        long[] left = {PLAY_MS};
        boolean[] over = {false};
        Runnable[] tick = new Runnable[1];
        tick[0] = () -> {
            if (over[0]) return;
            if (left[0] <= 0) {
                over[0] = true;
                splash.ended();
                return;
            }
            splash.tick(left[0]);
            skip.setText("跳过 " + left[0] / 1000);
            left[0] -= 1000;
            MAIN.postDelayed(tick[0], 1000);
        };
        skip.setOnClickListener(v -> {
            if (over[0]) return;
            over[0] = true;
            MAIN.removeCallbacks(tick[0]);
            splash.skipped();
        });
        onceShown(box, () -> {
            splash.shown();
            tick[0].run();
        });
        return box;
    }

    /** Plays a full-screen ad over the activity; without an activity nothing is shown. */
    public static void play(Activity activity, Video video) {
        if (activity == null) return;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout box = new FrameLayout(activity);
        box.setBackgroundColor(0xFF8E3B5F);
        box.addView(word(activity, "广告", 24), new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER));
        TextView close = word(activity, "跳过", 16);
        box.addView(close, new FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP | Gravity.END));
        boolean[] done = {false};
        Runnable end = () -> {
            done[0] = true;
            close.setText("关闭");
            video.completed();
        };
        box.setOnClickListener(v -> video.clicked());
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(box);
        dialog.setOnShowListener(d -> {
            video.shown();
            MAIN.postDelayed(end, PLAY_MS);
        });
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(end);
            video.closed(done[0]);
        });
        dialog.show();
    }

    private static void onceShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static TextView word(Context c, String text, int sp) {
        TextView view = new TextView(c);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(0xFFFFFFFF);
        int pad = dp(c, 12);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private static int dp(Context c, int dp) {
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }
}
