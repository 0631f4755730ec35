/*
 * Exposes, as public final fields, the views of one layout: a SlidingTabLayout with an ImageView
 * beside it, a ViewPager2, a LinearLayoutCompat row holding three TextViews and an
 * AutoVerticalScrollTextView, two ConstraintLayouts and three plain Views. The abstract
 * constructor passes the binding component, root and local field count up to ViewDataBinding and
 * stores each view it is handed. It looks nothing up, so a subclass must supply the views in
 * parameter order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.net.common.view.AutoVerticalScrollTextView;
import com.net.common.view.SlidingTabLayout;

public abstract class FragmentTeachBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout articleTab;

    @NonNull
    public final ImageView moreTabImage;

    @NonNull
    public final LinearLayoutCompat hotSearchLayout;

    @NonNull
    public final View popBaseLine;

    @NonNull
    public final ViewPager2 teachArticleVP;

    @NonNull
    public final View teachTopView;

    @NonNull
    public final AutoVerticalScrollTextView autoScrollText;

    @NonNull
    public final TextView hotOneText;

    @NonNull
    public final TextView hotThreeText;

    @NonNull
    public final TextView hotTwoText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout statusBarLayout;

    @NonNull
    public final View viewTeach;

    /**
     * Parameters carry the layout ids' names and are renamed on assignment: layoutTeach becomes
     * rootLayout, llMainTeach becomes statusBarLayout, and imgMoreTab becomes moreTabImage.
     * tvHotThree comes before tvHotTwo, so a caller that swaps them crosses the second and third
     * hot texts without any compile error.
     */
    public FragmentTeachBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View ViewTeach, SlidingTabLayout articleTab, ConstraintLayout layoutTeach,
        ConstraintLayout llMainTeach, ImageView imgMoreTab, LinearLayoutCompat llHotSearch,
        View popBaseLine, ViewPager2 teachArticleVP, View teachTopView,
        AutoVerticalScrollTextView tvAutoSc, TextView tvHotOne, TextView tvHotThree,
        TextView tvHotTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTeach = ViewTeach;
        this.articleTab = articleTab;
        this.rootLayout = layoutTeach;
        this.statusBarLayout = llMainTeach;
        this.moreTabImage = imgMoreTab;
        this.hotSearchLayout = llHotSearch;
        this.popBaseLine = popBaseLine;
        this.teachArticleVP = teachArticleVP;
        this.teachTopView = teachTopView;
        this.autoScrollText = tvAutoSc;
        this.hotOneText = tvHotOne;
        this.hotThreeText = tvHotThree;
        this.hotTwoText = tvHotTwo;
    }
}
