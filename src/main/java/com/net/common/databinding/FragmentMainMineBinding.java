/*
 * Gives the mine tab layout one typed field per view that code uses: the header with avatar, name
 * and member marks, two banners, the collection entries and the item list. A subclass finds the
 * views and calls the constructor. The constructor hands the root and observed-field count to
 * ViewDataBinding, then fills each final field once, in argument order. Nothing here binds data or
 * listens to views.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab: the user header, the member banner, the collection shortcuts, the resource banner and the
 * function list. Each field is final and set once from the constructor, in the order of the constructor
 * arguments.
 */
public abstract class FragmentMainMineBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clCollection;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mineLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    @NonNull
    public final android.widget.ImageView iVUserHead;
    @NonNull
    public final android.widget.ImageView ivArticle;
    @NonNull
    public final android.widget.ImageView ivCollectTitle;
    @NonNull
    public final android.widget.ImageView ivDianZan;
    /**
     * Despite its iv prefix this is an XThemeBannerView, not an ImageView, so ImageView-only calls
     * on it won't compile.
     */
    @NonNull
    public final com.cyvozo.component.banner.XThemeBannerView ivMineBanner;
    @NonNull
    public final android.widget.ImageView ivScene;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    public final android.widget.ImageView ivVip;
    /**
     * A CommonImageView, a different type from the plain ImageViews around it.
     */
    @NonNull
    public final com.cyvozo.component.view.CommonImageView ivVipBanner;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvMineItem;
    /**
     * FragmentHomeBinding also has a scrollView field, but there it is a NestedScrollView; the two
     * are not interchangeable.
     */
    @NonNull
    public final com.net.common.view.MyScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvEmotion;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvName;
    @NonNull
    public final android.widget.TextView tvVipDate;
    /**
     * Named with a v prefix but typed ImageView; statusBarView below is the only bare View field.
     */
    @NonNull
    public final android.widget.ImageView vBgTop;
    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.ImageView vipTag;

    /**
     * Arguments go by position. The ImageView run iVUserHead, ivArticle, ivCollectTitle and
     * ivDianZan, the later ivScene, ivSex and ivVip, and the three ConstraintLayouts at the start
     * can each be swapped without a compile error.
     */
    public FragmentMainMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clCollection
        , androidx.constraintlayout.widget.ConstraintLayout mineLayout
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , android.widget.ImageView iVUserHead
        , android.widget.ImageView ivArticle
        , android.widget.ImageView ivCollectTitle
        , android.widget.ImageView ivDianZan
        , com.cyvozo.component.banner.XThemeBannerView ivMineBanner
        , android.widget.ImageView ivScene
        , android.widget.ImageView ivSex
        , android.widget.ImageView ivVip
        , com.cyvozo.component.view.CommonImageView ivVipBanner
        , androidx.recyclerview.widget.RecyclerView rcvMineItem
        , com.net.common.view.MyScrollView scrollView
        , android.widget.TextView tvEmotion
        , com.cyvozo.component.view.MediumBoldTextView tvName
        , android.widget.TextView tvVipDate
        , android.widget.ImageView vBgTop
        , android.view.View statusBarView
        , android.widget.ImageView vipTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCollection = clCollection;
        this.mineLayout = mineLayout;
        this.topLayout = topLayout;
        this.iVUserHead = iVUserHead;
        this.ivArticle = ivArticle;
        this.ivCollectTitle = ivCollectTitle;
        this.ivDianZan = ivDianZan;
        this.ivMineBanner = ivMineBanner;
        this.ivScene = ivScene;
        this.ivSex = ivSex;
        this.ivVip = ivVip;
        this.ivVipBanner = ivVipBanner;
        this.rcvMineItem = rcvMineItem;
        this.scrollView = scrollView;
        this.tvEmotion = tvEmotion;
        this.tvName = tvName;
        this.tvVipDate = tvVipDate;
        this.vBgTop = vBgTop;
        this.statusBarView = statusBarView;
        this.vipTag = vipTag;
    }
}
