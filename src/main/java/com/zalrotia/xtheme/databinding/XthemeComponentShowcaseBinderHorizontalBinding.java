/*
 * Holds typed references to the views of the horizontal showcase layout and creates them either by
 * inflating the layout or by binding a view already inflated. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the default binding component. bind goes through
 * ViewDataBinding.bind, which finds the concrete class through mappers such as
 * DataBinderMapperImpl. The concrete subclass passes the views in through the constructor.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The views of xtheme_component_showcase_binder_horizontal: a showcase shown either as a banner
 * (viewBanner) or as a horizontal scroll with its position bar (viewScroll).
 */
public abstract class XthemeComponentShowcaseBinderHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager banner;
    @NonNull
    public final LinearLayout bannerIndicator;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final View horizonScrollBar;
    @NonNull
    public final HorizontalScrollView horizonScrollView;
    @NonNull
    public final LinearLayout scrollContainer;
    @NonNull
    public final FrameLayout viewBanner;
    @NonNull
    public final LinearLayout viewScroll;

    /**
     * Each view is assigned once here and never changes, so callers can keep these references for
     * the binding's lifetime.
     */
    protected XthemeComponentShowcaseBinderHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerViewPager banner, LinearLayout bannerIndicator, ConstraintLayout clRoot, View horizonScrollBar,
        HorizontalScrollView horizonScrollView, LinearLayout scrollContainer, FrameLayout viewBanner, LinearLayout viewScroll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.clRoot = clRoot;
        this.horizonScrollBar = horizonScrollBar;
        this.horizonScrollView = horizonScrollView;
        this.scrollContainer = scrollContainer;
        this.viewBanner = viewBanner;
        this.viewScroll = viewScroll;
    }

    @NonNull
    public static XthemeComponentShowcaseBinderHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, so the caller must add the root view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XthemeComponentShowcaseBinderHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, root receives the inflated view; with false, root only supplies
        // the layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_horizontal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static XthemeComponentShowcaseBinderHorizontalBinding bind(@NonNull View view) {
        // For this layout id, DataBinderMapperImpl requires the view's tag to equal
        // "layout/xtheme_component_showcase_binder_horizontal_0". A view with no tag throws a
        // RuntimeException, and a view with a different tag throws an IllegalArgumentException.
        return (XthemeComponentShowcaseBinderHorizontalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xtheme_component_showcase_binder_horizontal);
    }
}
