/*
 * Gives the home tab layout a typed handle for each view that code reads or drives: the app bar
 * and toolbar, the banner, resource and hot-scene lists, the article pager with its tab strip, and
 * the hour, minute and second text views. A subclass resolves the views and passes them to the
 * constructor. The constructor forwards the root and observed-field count to ViewDataBinding and
 * stores each view in a final field. The fields hold references only; nothing here sets content,
 * visibility or listeners.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home tab: the collapsing header with the search box, the resource, hot scene, slang and article
 * sections, and the return and pay tips. Each field is final and set once from the constructor, in the order of
 * the constructor arguments.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Starts with a capital letter, unlike every other field here, so callers must spell it
     * ArticleVP exactly.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 ArticleVP;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout cdLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clArticle;
    /**
     * Declared between clArticle and clHotScene although its name does not share their prefix; its
     * constructor argument sits in that same fifth place.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHotScene;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPayTip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSlang;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout clToolbarLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWelcomeBack;
    @NonNull
    public final com.net.common.view.SlidingTabLayout homeArticleTab;
    @NonNull
    public final android.widget.ImageView imgArticleMore;
    /**
     * imgHomeTopBg and imgTopbg are two separate ImageViews with near-alike names, and mixing them
     * up still compiles.
     */
    @NonNull
    public final android.widget.ImageView imgHomeTopBg;
    @NonNull
    public final android.widget.ImageView imgHotMore;
    @NonNull
    public final android.widget.ImageView imgP;
    @NonNull
    public final android.widget.ImageView imgSlangMore;
    @NonNull
    public final android.widget.ImageView imgSqW;
    @NonNull
    public final android.widget.ImageView imgTopZheZhao;
    @NonNull
    public final android.widget.ImageView imgTopbg;
    @NonNull
    public final android.widget.ImageView ivPayClose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBanner;
    /**
     * Declared as AutoPollRecyclerView rather than RecyclerView, so code may call that class's own
     * methods on it; rvBanner and rvResources are plain RecyclerViews.
     */
    @NonNull
    public final com.net.common.view.AutoPollRecyclerView rvHotScene;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResources;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * A BannerViewPager from the bannerview library, a different type from the ViewPager2 held in
     * ArticleVP.
     */
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager slangBanner;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.net.common.view.AutoVerticalScrollTextView tvAutoSc;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvBackToast;
    /**
     * tvColon1 and tvColon2 share one type, as do the five MediumBoldTextViews that follow, so the
     * compiler cannot catch two of them passed in swapped order.
     */
    @NonNull
    public final com.cyvozo.component.view.NoPaddingSingleLineTextView tvColon1;
    @NonNull
    public final com.cyvozo.component.view.NoPaddingSingleLineTextView tvColon2;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvHot;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvHour;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvMinute;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvSecond;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvSlang;
    /**
     * Typed as a bare View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View viewSearch;

    /**
     * Public, but the class is abstract, so it runs only as part of a subclass's construction.
     * Arguments are matched by position. Nine ImageViews come in a row, from imgArticleMore to
     * ivPayClose, and a subclass that puts two of them in the wrong slots gets the wrong views
     * with no error.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 ArticleVP
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout cdLayout
        , androidx.constraintlayout.widget.ConstraintLayout clArticle
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout clHotScene
        , androidx.constraintlayout.widget.ConstraintLayout clPayTip
        , androidx.constraintlayout.widget.ConstraintLayout clSlang
        , com.google.android.material.appbar.CollapsingToolbarLayout clToolbarLayout
        , androidx.constraintlayout.widget.ConstraintLayout clWelcomeBack
        , com.net.common.view.SlidingTabLayout homeArticleTab
        , android.widget.ImageView imgArticleMore
        , android.widget.ImageView imgHomeTopBg
        , android.widget.ImageView imgHotMore
        , android.widget.ImageView imgP
        , android.widget.ImageView imgSlangMore
        , android.widget.ImageView imgSqW
        , android.widget.ImageView imgTopZheZhao
        , android.widget.ImageView imgTopbg
        , android.widget.ImageView ivPayClose
        , androidx.recyclerview.widget.RecyclerView rvBanner
        , com.net.common.view.AutoPollRecyclerView rvHotScene
        , androidx.recyclerview.widget.RecyclerView rvResources
        , androidx.core.widget.NestedScrollView scrollView
        , com.zhpan.bannerview.BannerViewPager slangBanner
        , androidx.appcompat.widget.Toolbar toolbar
        , com.net.common.view.AutoVerticalScrollTextView tvAutoSc
        , com.cyvozo.component.view.MediumBoldTextView tvBackToast
        , com.cyvozo.component.view.NoPaddingSingleLineTextView tvColon1
        , com.cyvozo.component.view.NoPaddingSingleLineTextView tvColon2
        , com.cyvozo.component.view.MediumBoldTextView tvHot
        , com.cyvozo.component.view.MediumBoldTextView tvHour
        , com.cyvozo.component.view.MediumBoldTextView tvMinute
        , com.cyvozo.component.view.MediumBoldTextView tvSecond
        , com.cyvozo.component.view.MediumBoldTextView tvSlang
        , android.view.View viewSearch
    ) {
        // Passes the root and the observable local field count up first, then assigns each field
        // once. @NonNull is only a lint hint, so a null argument would be stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.ArticleVP = ArticleVP;
        this.appBarLayout = appBarLayout;
        this.cdLayout = cdLayout;
        this.clArticle = clArticle;
        this.contentLayout = contentLayout;
        this.clHotScene = clHotScene;
        this.clPayTip = clPayTip;
        this.clSlang = clSlang;
        this.clToolbarLayout = clToolbarLayout;
        this.clWelcomeBack = clWelcomeBack;
        this.homeArticleTab = homeArticleTab;
        this.imgArticleMore = imgArticleMore;
        this.imgHomeTopBg = imgHomeTopBg;
        this.imgHotMore = imgHotMore;
        this.imgP = imgP;
        this.imgSlangMore = imgSlangMore;
        this.imgSqW = imgSqW;
        this.imgTopZheZhao = imgTopZheZhao;
        this.imgTopbg = imgTopbg;
        this.ivPayClose = ivPayClose;
        this.rvBanner = rvBanner;
        this.rvHotScene = rvHotScene;
        this.rvResources = rvResources;
        this.scrollView = scrollView;
        this.slangBanner = slangBanner;
        this.toolbar = toolbar;
        this.tvAutoSc = tvAutoSc;
        this.tvBackToast = tvBackToast;
        this.tvColon1 = tvColon1;
        this.tvColon2 = tvColon2;
        this.tvHot = tvHot;
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvSlang = tvSlang;
        this.viewSearch = viewSearch;
    }
}
