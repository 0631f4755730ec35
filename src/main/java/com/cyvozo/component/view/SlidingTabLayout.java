/*
 * Draws a sideways-scrolling row of tab titles with a rounded bar under the selected one and keeps
 * it in step with a ViewPager2. setViewPager2 builds one TextView per title and registers
 * pageCallback, so swipes and taps both end in select. select stores currentTab, restyles every
 * tab, scrolls the chosen tab to the centre and has onDraw redraw the bar. Taps also notify the
 * listener; pager changes and setCurrentTab do not.
 */
package com.cyvozo.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles that scrolls sideways, with a bar under the selected one, kept in step
 * with a ViewPager2. A tap on another tab turns the pager there and reports onTabSelect; a tap
 * on the selected tab reports onTabReselect.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /** One tab: its title and, for server-given tabs, the category id. */
    public static class SlidingTabBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final List<SlidingTabBean> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;
    private int currentTab;

    /**
     * Follows page changes made by swiping or in code, without notifying the tab listener.
     */
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport lets the tab row stretch to the full width when the tabs fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the view skips onDraw, and the bar under the selected tab is never drawn.
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#FF7E73F1"));
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows [titles] as the tabs of [pager] and follows its page changes. */
    public void setViewPager2(@NonNull ViewPager2 pager, @NonNull List<? extends SlidingTabBean> titles) {
        // The callback moves off the earlier pager so that pager no longer drives these tabs.
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        tabs.clear();
        tabs.addAll(titles);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            tabsContainer.addView(newTabView(i, tabs.get(i).getTitle()),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Clamps the pager's page into the tab range: page 5 with three tabs selects 2, and no
        // tabs gives 0.
        currentTab = Math.max(0, Math.min(pager.getCurrentItem(), tabs.size() - 1));
        pager.registerOnPageChangeCallback(pageCallback);
        updateTabStyles();
    }

    public void setOnTabSelectListener(@Nullable OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index, boolean smoothScroll) {
        if (index < 0 || index >= tabs.size()) return;
        // The pager is moved only when it is elsewhere; select runs in any case, so the tabs
        // update even without a pager.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, smoothScroll);
        }
        select(index);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** The title of the selected tab, null while there are no tabs. */
    @Nullable
    public String getCurrentTabName() {
        return currentTab < tabs.size() ? tabs.get(currentTab).getTitle() : null;
    }

    private TextView newTabView(int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp(12);
        tab.setPadding(padding, 0, padding, 0);
        // Each tab keeps its own index for the click.
        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        // A tap on the selected tab only reports a reselect and moves nothing.
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        if (viewPager != null) {
            // The pager change also reaches select through pageCallback; the select below sets the
            // same tab again.
            viewPager.setCurrentItem(position);
        }
        select(position);
        if (listener != null) listener.onTabSelect(position);
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) return;
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: tab left 500, tab width 100 and view width 400 scroll to 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Redraws so that onDraw moves the bar to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there is no tab at currentTab, as with an empty row, no bar is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float width = dp(16);
        float height = dp(3);
        // The bar is 16 dp wide and 3 dp tall. It is centred under the tab in scroll content
        // coordinates (the container's left plus the tab's), its bottom sits 2 dp above the view's
        // bottom, and its ends are fully rounded.
        float center = tabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - dp(2);
        indicatorRect.set(center - width / 2, bottom - height, center + width / 2, bottom);
        canvas.drawRoundRect(indicatorRect, height / 2, height / 2, indicatorPaint);
    }

    private int dp(float value) {
        // Converts dp to px with the screen's density, truncating: 3 dp at density 2.75 gives 8.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
