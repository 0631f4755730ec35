// Stand-in for libpag's view (org.libpag.PAGView), whose natives can't load here: a plain view that plays its
// composition as progress 0..1 over the composition's duration (while attached to a window), repeats repeatCount
// times (0 = forever), reports start/update/repeat/end/cancel to its listeners, and draws a placeholder: a
// rounded panel with a bar showing the progress.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private static final long FRAME_MS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final Paint panelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PAGComposition composition;
    private int repeatCount = 1;
    private int scaleMode = PAGScaleMode.LetterBox;
    private double progress;
    private int repeated;
    private boolean playing;
    private boolean ticking;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!ticking) return;
            long now = SystemClock.uptimeMillis();
            progress += (now - lastTick) * 1000.0 / durationUs();
            lastTick = now;
            if (progress >= 1.0) {
                if (repeatCount <= 0 || repeated + 1 < repeatCount) {
                    repeated++;
                    progress = 0.0;
                    for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationRepeat(PAGView.this);
                } else {
                    progress = 1.0;
                    playing = false;
                    ticking = false;
                    notifyUpdate();
                    for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationEnd(PAGView.this);
                    return;
                }
            }
            notifyUpdate();
            if (ticking) handler.postDelayed(this, FRAME_MS);
        }
    };

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        panelPaint.setColor(0x33A89BF7);
        barPaint.setColor(0xFF7E73F1);
    }

    private long durationUs() {
        long d = composition == null ? 0 : composition.duration();
        return d > 0 ? d : PAGComposition.DEFAULT_DURATION;
    }

    private void notifyUpdate() {
        invalidate();
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationUpdate(this);
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        progress = 0.0;
        invalidate();
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0.0, Math.min(1.0, progress));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    /** Plays from the current progress (from the start once it has reached the end). */
    public void play() {
        if (composition == null || playing) return;
        if (progress >= 1.0) progress = 0.0;
        repeated = 0;
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationStart(this);
        if (isAttachedToWindow()) startTicking();
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        stopTicking();
        for (PAGViewListener l : new ArrayList<>(listeners)) l.onAnimationCancel(this);
    }

    /** The stand-in keeps no render caches. */
    public void freeCache() {}

    private void startTicking() {
        if (ticking) return;
        ticking = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, FRAME_MS);
    }

    private void stopTicking() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) startTicking();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTicking();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (composition == null) return;
        float w = getWidth(), h = getHeight();
        float r = Math.min(w, h) / 8f;
        canvas.drawRoundRect(0, 0, w, h, r, r, panelPaint);
        float bar = Math.max(2f, h / 16f);
        canvas.drawRect(0, h - bar, (float) (w * progress), h, barPaint);
    }
}
