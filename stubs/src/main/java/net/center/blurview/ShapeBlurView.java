// Stand-in for ShapeBlurView (net.center.blurview.ShapeBlurView): before each frame, if prepare() allows, draws the
// part of the window behind the view, scaled down, into a bitmap, blurs it with blur(), and shows the result
// stretched over the view, under a light overlay.
package net.center.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

public class ShapeBlurView extends View {
    private static final float DOWNSAMPLE = 4f;
    private static final int RADIUS = 6;
    private static final int OVERLAY = 0x22FFFFFF;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private Bitmap bitmapToBlur;
    private Bitmap blurredBitmap;
    private View decorView;
    private boolean rendering;

    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (getVisibility() == VISIBLE && decorView != null && prepare()) {
            capture();
            blur(bitmapToBlur, blurredBitmap);
            invalidate();
        }
        return true;
    };

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the two bitmaps fit the view's current size; false while the view has no size. */
    protected boolean prepare() {
        int w = Math.max(1, (int) (getWidth() / DOWNSAMPLE));
        int h = Math.max(1, (int) (getHeight() / DOWNSAMPLE));
        if (getWidth() == 0 || getHeight() == 0) return false;
        if (bitmapToBlur == null || bitmapToBlur.getWidth() != w || bitmapToBlur.getHeight() != h) {
            bitmapToBlur = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return true;
    }

    /** Box blur (horizontal, then vertical) of bitmapToBlur into blurredBitmap. */
    protected void blur(Bitmap bitmapToBlur, Bitmap blurredBitmap) {
        if (bitmapToBlur == null || blurredBitmap == null) return;
        int w = bitmapToBlur.getWidth(), h = bitmapToBlur.getHeight();
        int[] in = new int[w * h];
        int[] tmp = new int[w * h];
        bitmapToBlur.getPixels(in, 0, w, 0, 0, w, h);
        boxPass(in, tmp, w, h, 1, w);
        boxPass(tmp, in, h, w, w, 1);
        blurredBitmap.setPixels(in, 0, w, 0, 0, w, h);
    }

    /** Averages each run of `len` pixels `step` apart over a window of 2*RADIUS+1; `lines` runs `stride` apart. */
    private static void boxPass(int[] from, int[] to, int len, int lines, int step, int stride) {
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = from[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                to[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    private void capture() {
        int[] mine = new int[2];
        int[] root = new int[2];
        getLocationInWindow(mine);
        decorView.getLocationInWindow(root);
        bitmapToBlur.eraseColor(0);
        Canvas canvas = new Canvas(bitmapToBlur);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(-(mine[0] - root[0]), -(mine[1] - root[1]));
        rendering = true;
        try {
            decorView.draw(canvas);
        } finally {
            rendering = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        decorView = getRootView();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        decorView = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        // while the window is drawn into the blur source, this view leaves itself out
        if (!rendering) super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredBitmap != null) {
            src.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurredBitmap, src, dst, paint);
        }
        canvas.drawColor(OVERLAY);
    }
}
