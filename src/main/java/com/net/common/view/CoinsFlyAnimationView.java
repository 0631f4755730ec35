/*
 * Custom view that draws several elements, a drawable or a paint point when none is set, moving
 * from startPoint to endPoint, each at its own value in progress. onDraw maps each element's
 * progress through straight-line interpolation or a quadratic Bezier curve using that element's
 * control point, and shrinks it from elementDrawableSize toward elementDrawableMinSize as it
 * travels. The shared animatorListener counts finished animators in finishedCount and calls
 * endListener once the count reaches elementNum. Setters only store configuration; drawing needs
 * running set and progress, startPoint, endPoint and, for curves, controlPoints filled for at
 * least elementNum elements.
 */
package com.net.common.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class CoinsFlyAnimationView extends View {

    public final Paint paint = new Paint();
    public Point startPoint;
    public Point endPoint;
    public final List<Point> controlPoints = new ArrayList<>();
    public final List<ValueAnimator> animators = new ArrayList<>();

    // Element count
    public int elementNum = 8;
    // Animation trajectory function type
    public int funcType = 1;
    // Animation movement type
    public int moveType = 1;

    /**
     * Sizes are in dp, converted by dpToPx when drawing; the full size applies at progress 0 and
     * the minimum at progress 1.
     */
    public int elementDrawableSize = 67;
    public int elementDrawableMinSize = 26;

    // Animation element drawable
    public Drawable elementDrawable;

    /**
     * One value per element; onDraw skips entries equal to 0 or 1, so elements not yet started or
     * already arrived are hidden.
     */
    public float[] progress;

    public final Random random = new SecureRandom();

    public boolean running = false;
    public boolean started = false;
    public final boolean clipEnabled = false;
    public final Path path = new Path();

    public long duration = 800;
    public int randomDelay = 400;

    public final AtomicInteger finishedCount = new AtomicInteger();

    public AnimationEndListener endListener;

    /**
     * Unit 1 is the dip unit, and adding 0.5 before truncating rounds to the nearest pixel: 67 dp
     * at density 1.5 gives 100.5 + 0.5, so 101 px.
     */
    public final int dpToPx(float dp) {
        Resources r = getResources();
        return (int) (TypedValue.applyDimension(1, dp, r.getDisplayMetrics()) + 0.5f);
    }

    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {

            // The check is >= rather than ==, so once elementNum animators have ended, every later
            // end also calls the listener.
            if (finishedCount.incrementAndGet() >= elementNum && endListener != null) {
                endListener.onAnimationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    public interface AnimationEndListener {

        void onAnimationEnd();
    }

    public CoinsFlyAnimationView(Context context) {
        super(context);
    }

    public CoinsFlyAnimationView(Context context, AttributeSet set) {
        super(context, set);
    }

    public CoinsFlyAnimationView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!running) {
            return;
        }

        // Indexes progress and, in curve mode, controlPoints up to elementNum, so shorter arrays
        // or lists throw here.
        for (int i = 0; i < elementNum; i++) {

            if (progress[i] == 1 || progress[i] == 0) {
                continue;
            }

            Point point = null;
            // funcType 1 draws straight lines and 2 draws curves; any other value leaves point
            // null.
            if (funcType == 1) {
                point = lerpPoint(progress[i], startPoint, endPoint);
            } else if (funcType == 2) {
                point = quadBezierPoint(progress[i], startPoint, controlPoints.get(i), endPoint);
            }

            // Returns from the whole draw pass, not just this element, so an unknown funcType
            // draws nothing at all.
            if (point == null) {
                return;
            }

            // Zoom effect
            int sizeAdd = sizeForProgress(progress[i]);

            if (elementDrawable != null) {
                elementDrawable.setBounds(point.x - sizeAdd, point.y - sizeAdd, point.x + sizeAdd, point.y + sizeAdd);
                elementDrawable.draw(canvas);
            } else {
                canvas.drawPoint(point.x, point.y, paint);
            }
        }
    }

    public int sizeForProgress(float progress) {
        // Interpolates the half-size linearly from full toward minimum. At density 1 the
        // half-sizes are 33.5 and 13, so progress 0.5 gives 13 + 20.5 × 0.5 = 23.25, truncated to
        // 23.
        int value = (int) (dpToPx(elementDrawableMinSize) / 2f + (dpToPx(elementDrawableSize) / 2f - dpToPx(elementDrawableMinSize) / 2f) * (1 - progress));
        return value;
    }

    /**
     * Linear interpolation
     * @param t 0 < t < 1
     * @param p0 Initial point
     * @param p1 End point
     * @return Interpolation point result
     */
    public Point lerpPoint(float t, Point p0, Point p1) {
        double x;
        double y;

        // Values outside 0..1 other than 0 fall through to return p1. Example: t = 0.25 from (0,0)
        // to (100,200) gives (25,50).
        if (t > 0 && t < 1) {
            x = p0.x * (1 - t) + p1.x * t;
            y = p0.y * (1 - t) + p1.y * t;
            return new Point((int) x, (int) y);
        }

        if (t == 0) {
            return p0;
        }
        return p1;
    }

    /**
     * Quadratic Bezier curve interpolation
     * @param t 0 <= t <= 1
     * @param p0 Initial point
     * @param p1 Control point
     * @param p2 End point
     * @return Interpolation point result
     */
    public Point quadBezierPoint(float t, Point p0, Point p1, Point p2) {
        double x;
        double y;

        // Example: p0 (0,0), p1 (100,0), p2 (100,100) at t = 0.5 weight the points 0.25, 0.5 and
        // 0.25, giving (75,25).
        if (t > 0 && t < 1) {
            float oneMinusT = 1 - t;
            x = p0.x * (oneMinusT * oneMinusT) + p1.x * (oneMinusT * 2 * t) + p2.x * (t * t);
            y = p0.y * (oneMinusT * oneMinusT) + p1.y * (oneMinusT * 2 * t) + p2.y * (t * t);
            return new Point((int) x, (int) y);
        }

        if (t == 0) {
            return p0;
        }
        return p2;
    }

    public long getDuration() {
        return duration;
    }

    public Drawable getElementDrawable() {
        return elementDrawable;
    }

    public int getElementDrawableSize() {
        return elementDrawableSize;
    }

    public int getElementNum() {
        return elementNum;
    }

    public int getFuncType() {
        return funcType;
    }

    public int getMoveType() {
        return moveType;
    }

    /**
     * Animation max random delay
     */
    public int getRandomDelay() {
        return randomDelay;
    }

    /**
     * Set the play duration of the animation
     *
     * @param duration >= 0
     */
    public void setDuration(long duration) {

        // Negative durations are ignored silently and the previous value stays.
        if (duration < 0) {
            return;
        }

        this.duration = duration;
    }

    /**
     * Set the drawable of the animation element
     *
     * @param elementDrawable drawable
     */
    public void setElementDrawable(Drawable elementDrawable) {
        this.elementDrawable = elementDrawable;
    }

    /**
     * Set the size of the animation element
     *
     * @param elementDrawableSize >= 1
     */
    public void setElementDrawableSize(int elementDrawableSize) {

        // Sizes below 1 are ignored and the previous size is kept.
        if (elementDrawableSize < 1) return;

        this.elementDrawableSize = elementDrawableSize;
    }

    /**
     * Set the number of animation elements
     *
     * @param elementNum count
     */
    public void setElementNum(int elementNum) {
        // Unchecked; progress and, for curves, controlPoints must hold at least this many entries
        // before drawing.
        this.elementNum = elementNum;
    }

    /**
     * Set the trajectory function type of the animation
     *
     * @param funcType 1 = straight line trajectory, 2 = quadratic Bezier curve trajectory
     */
    public void setFuncType(int funcType) {
        // Unchecked; values other than 1 or 2 make onDraw draw nothing.
        this.funcType = funcType;
    }

    /**
     * Set the animation movement type
     *
     * @param moveType movement type
     */
    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    /**
     * Set the animation random maximum delay time
     * @param randomDelay >= 0
     */
    public void setRandomDelay(int randomDelay) {

        // Negative delays are ignored and the previous value is kept.
        if (randomDelay < 0) {
            return;
        }

        this.randomDelay = randomDelay;
    }
}
