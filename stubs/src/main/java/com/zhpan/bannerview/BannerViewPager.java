// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 that shows the adapter's pages,
// loops and auto-plays as set (paused while touched, off screen or when the lifecycle pauses), shows the side pages
// in the multi-page style, and draws a slider indicator. Page callbacks get real (unlooped) positions.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    public static final int PAGE_STYLE_NORMAL = 0;
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private BaseBannerAdapter<T> adapter;
    private Lifecycle lifecycle;
    private boolean canLoop = true;
    private boolean autoPlay;
    private boolean disallowParentIntercept;
    private boolean looping;
    private boolean created;
    private int interval = 3000;
    private int pageStyle = PAGE_STYLE_NORMAL;
    private float pageScale = 0.85f;
    private int pageMargin;
    private int revealWidth;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(adapter.loops() ? next : next % adapter.getListSize(), adapter.loops() || next < adapter.getListSize());
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach only RelativeLayout here: unlike the library, which reads its own banner
     * attributes from them, this stub takes every banner setting from the setters alone.
     */
    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (adapter == null || adapter.getListSize() == 0) return;
                int real = adapter.realPosition(position);
                for (ViewPager2.OnPageChangeCallback cb : callbacks) cb.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter == null || adapter.getListSize() == 0) return;
                int real = adapter.realPosition(position);
                indicator.setCurrent(real);
                for (ViewPager2.OnPageChangeCallback cb : callbacks) cb.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback cb : callbacks) cb.onPageScrollStateChanged(state);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** Asks the parents not to take the touch that starts on the banner. */
    public BannerViewPager<T> disallowParentInterceptDownEvent(boolean disallow) {
        disallowParentIntercept = disallow;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** PAGE_STYLE_MULTI_PAGE_SCALE shows the side pages by revealWidth, scaled to pageScale. */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.sliderHeight = height;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        indicator.sliderWidth = width;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) this.lifecycle.removeObserver(this);
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.realPosition(viewPager.getCurrentItem());
    }

    /** Sets the pager up with the adapter; the pages come with refreshData. */
    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (adapter == null) throw new IllegalStateException("BannerViewPager: setAdapter before create");
        adapter.isCanLoop = canLoop;
        if (data != null) adapter.setData(data);
        applyPageStyle();
        viewPager.setAdapter(adapter);
        created = true;
        showFrom(0);
    }

    /** Replaces the pages; the current page stays where it still exists. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        int current = getCurrentItem();
        adapter.isCanLoop = canLoop;
        adapter.setData(list);
        if (!created) return;
        adapter.notifyDataSetChanged();
        showFrom(current < adapter.getListSize() ? current : 0);
    }

    private void showFrom(int real) {
        stopLoop();
        int size = adapter.getListSize();
        indicator.setCount(size);
        indicator.setCurrent(real);
        if (size == 0) return;
        int start = adapter.loops() ? BaseBannerAdapter.LOOP_COUNT / 2 - (BaseBannerAdapter.LOOP_COUNT / 2) % size + real : real;
        viewPager.setCurrentItem(start, false);
        startLoop();
    }

    private void applyPageStyle() {
        RecyclerView rv = (RecyclerView) viewPager.getChildAt(0);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            int side = revealWidth + pageMargin;
            rv.setPadding(side, 0, side, 0);
            rv.setClipToPadding(false);
            final float scale = pageScale;
            if (scale < 1f) {
                transformer.addTransformer((page, position) -> {
                    float s = scale + (1f - scale) * (1f - Math.min(1f, Math.abs(position)));
                    page.setScaleY(s);
                });
            }
        }
        viewPager.setPageTransformer(transformer);
    }

    public void startLoop() {
        if (looping || !autoPlay || adapter == null || adapter.getListSize() <= 1 || !isAttachedToWindow()) return;
        if (lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        looping = true;
        handler.postDelayed(loopTask, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            startLoop();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            stopLoop();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            stopLoop();
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                if (disallowParentIntercept && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A row of sliders, the current one in the checked colour. */
    private static final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int normalColor = 0x80FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int sliderWidth;
        int sliderHeight;
        int gap;
        private int count;
        private int current;

        Indicator(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            sliderWidth = (int) (8 * density);
            sliderHeight = (int) (8 * density);
            gap = (int) (6 * density);
        }

        void setCount(int count) {
            this.count = count;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count <= 1 ? 0 : count * sliderWidth + (count - 1) * gap;
            setMeasuredDimension(width, count <= 1 ? 0 : sliderHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(sliderWidth, sliderHeight) / 2f;
            for (int i = 0; i < count; i++) {
                float left = i * (sliderWidth + gap);
                rect.set(left, 0, left + sliderWidth, sliderHeight);
                paint.setColor(i == current ? checkedColor : normalColor);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }
    }
}
