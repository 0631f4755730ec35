/*
 * Declares the view fields for a layout built around a coordinator, app bar, collapsing toolbar
 * and list, and fills them in one constructor. A concrete subclass passes the views it has already
 * located. The first three arguments go to ViewDataBinding, and each following view is stored, by
 * position, in its same-named final field. The parameter order is therefore the contract between
 * this type and its subclass.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields only; the lookup and binding pass live in ActivitySceneDetailBindingImpl.
 */
public abstract class ActivitySceneDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopBar;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopBottom;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * Fed from slot 3 in ActivitySceneDetailBindingImpl, a tag-located ImageView that receives
     * setStatueBarMarginTop on each binding pass.
     */
    @NonNull
    public final android.widget.ImageView topBackground;

    @NonNull
    public final android.widget.ImageView starImage;

    @NonNull
    public final android.widget.ImageView tagImage;

    @NonNull
    public final android.widget.ImageView ivTopImg;

    @NonNull
    public final android.widget.ImageView topStarImage;

    /**
     * Fed from tag-located slot 1 and, like topBackground, passed to setStatueBarMarginTop.
     */
    @NonNull
    public final android.widget.LinearLayout headerLayout;

    /**
     * Filled from slot 20 (mEmptyView id) in the subclass and only held here; no binding pass
     * touches it.
     */
    @NonNull
    public final com.cyvozo.component.view.XThemeEmptyView mEmptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView descText;

    @NonNull
    public final android.widget.TextView lookText;

    /**
     * In the subclass this comes from slot 11, whose id is resolved differently from the others,
     * and topTitleText from slot 17.
     */
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView titleText;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView topTitleText;

    /**
     * Nineteen views follow the three base arguments. Many share a type (four ConstraintLayouts,
     * five ImageViews), so a misordered caller still compiles but swaps fields.
     */
    public ActivitySceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , androidx.constraintlayout.widget.ConstraintLayout clTopBar
        , androidx.constraintlayout.widget.ConstraintLayout clTopBottom
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.ImageView topBackground
        , android.widget.ImageView starImage
        , android.widget.ImageView tagImage
        , android.widget.ImageView ivTopImg
        , android.widget.ImageView topStarImage
        , android.widget.LinearLayout headerLayout
        , com.cyvozo.component.view.XThemeEmptyView mEmptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView descText
        , android.widget.TextView lookText
        , com.cyvozo.component.view.MediumBoldTextView titleText
        , com.cyvozo.component.view.MediumBoldTextView topTitleText
    ) {
        // The superclass is set up first. The local field count arrives as 0 from
        // ActivitySceneDetailBindingImpl, meaning nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clTitle = clTitle;
        this.clTopBar = clTopBar;
        this.clTopBottom = clTopBottom;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.topBackground = topBackground;
        this.starImage = starImage;
        this.tagImage = tagImage;
        this.ivTopImg = ivTopImg;
        this.topStarImage = topStarImage;
        this.headerLayout = headerLayout;
        this.mEmptyView = mEmptyView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.descText = descText;
        this.lookText = lookText;
        this.titleText = titleText;
        this.topTitleText = topTitleText;
    }
}
