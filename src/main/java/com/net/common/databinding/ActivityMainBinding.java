/*
 * Gives the main screen six view references and one nested binding as public final fields, set
 * once by the constructor from a subclass. errorLayout is a ViewNetErrorBinding rather than a
 * view: the included layout has a binding of its own, and its views are reached through that
 * binding.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the main screen: the tab pager, the bottom tab bar and the network error page (an include). Each field
 * is final and set once from the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * BottomTabView is this app's own view class from com.net.common.view.
     */
    @NonNull
    public final com.net.common.view.BottomTabView bottomView;
    @NonNull
    public final android.widget.FrameLayout bottomViewParent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    @NonNull
    public final ViewNetErrorBinding errorLayout;
    @NonNull
    public final android.widget.TextView tvTrafficStatsTips;
    @NonNull
    public final android.view.View vFont;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The class is abstract, so only a subclass can call this public constructor.
     * ActivityMainBindingImpl passes errorLayout from slot 1 and the views from slots 2 to 7.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.net.common.view.BottomTabView bottomView
        , android.widget.FrameLayout bottomViewParent
        , androidx.constraintlayout.widget.ConstraintLayout contentView
        , ViewNetErrorBinding errorLayout
        , android.widget.TextView tvTrafficStatsTips
        , android.view.View vFont
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.bottomViewParent = bottomViewParent;
        this.contentView = contentView;
        this.errorLayout = errorLayout;
        this.tvTrafficStatsTips = tvTrafficStatsTips;
        this.vFont = vFont;
        this.viewPager = viewPager;
    }
}
