/*
 * Holds final, non-null typed references to the sixteen views of the keyboard screen layout: three
 * containers, three lists, two PAG animation views, an image, a scroll view, a star view and
 * several text views. The constructor hands the binding component, root and observed-field count
 * to ViewDataBinding and stores each view once. A concrete subclass decides which inflated view
 * fills each parameter.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View baseLineView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout keyboardLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout questionLayout;
    /**
     * keyboardBtnPag and topVipPag are libpag PAGView instances, which play PAG animation files.
     */
    @NonNull
    public final org.libpag.PAGView keyboardBtnPag;
    @NonNull
    public final android.widget.ImageView ivRecommend;
    @NonNull
    public final org.libpag.PAGView topVipPag;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat intimacyLayout;
    /**
     * keyboardList, questionList and resourceList are separate RecyclerViews; each shows items
     * only after the caller gives it an adapter and a layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keyboardList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView questionList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resourceList;
    @NonNull
    public final com.net.common.view.MyScrollView scrollView;
    @NonNull
    public final com.net.common.view.CustomStarView starView;
    @NonNull
    public final android.widget.TextView dinText;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView jpText;
    @NonNull
    public final android.widget.TextView tvStarTip;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView titleText;

    /**
     * Parameters are positional, so a subclass passing views in another order would store them
     * under the wrong names; a type mismatch fails at the subclass's cast.
     */
    public FragmentKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View baseLineView
        , androidx.constraintlayout.widget.ConstraintLayout keyboardLayout
        , androidx.constraintlayout.widget.ConstraintLayout questionLayout
        , org.libpag.PAGView keyboardBtnPag
        , android.widget.ImageView ivRecommend
        , org.libpag.PAGView topVipPag
        , androidx.appcompat.widget.LinearLayoutCompat intimacyLayout
        , androidx.recyclerview.widget.RecyclerView keyboardList
        , androidx.recyclerview.widget.RecyclerView questionList
        , androidx.recyclerview.widget.RecyclerView resourceList
        , com.net.common.view.MyScrollView scrollView
        , com.net.common.view.CustomStarView starView
        , android.widget.TextView dinText
        , com.cyvozo.component.view.MediumBoldTextView jpText
        , android.widget.TextView tvStarTip
        , com.cyvozo.component.view.MediumBoldTextView titleText
    ) {
        // The base constructor runs first, so the fields below stay unset until it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLineView = baseLineView;
        this.keyboardLayout = keyboardLayout;
        this.questionLayout = questionLayout;
        this.keyboardBtnPag = keyboardBtnPag;
        this.ivRecommend = ivRecommend;
        this.topVipPag = topVipPag;
        this.intimacyLayout = intimacyLayout;
        this.keyboardList = keyboardList;
        this.questionList = questionList;
        this.resourceList = resourceList;
        this.scrollView = scrollView;
        this.starView = starView;
        this.dinText = dinText;
        this.jpText = jpText;
        this.tvStarTip = tvStarTip;
        this.titleText = titleText;
    }
}
