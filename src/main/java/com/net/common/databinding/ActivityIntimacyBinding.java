package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;
import com.net.common.view.CustomStarView;

/**
 * The intimacy screen: the star slider, its value and tips, the confirm button and the first-visit
 * guide. Fields follow the Impl's argument order; the names are the ones IntimacyActivity reads
 * (intimacyProgress is the view with id starView, tvConfirm is ivBtn, tvGuideOk is btnGuide,
 * tvIntimacyTips is tvTip).
 */
public abstract class ActivityIntimacyBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView tvGuideOk;
    @NonNull
    public final ConstraintLayout clGuide;
    @NonNull
    public final ConstraintLayout clTitleBar;
    @NonNull
    public final ImageView guideArrow1;
    @NonNull
    public final ImageView guideArrow2;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView tvConfirm;
    @NonNull
    public final ImageView ivRecommend;
    @NonNull
    public final CustomStarView intimacyProgress;
    @NonNull
    public final MediumBoldTextView tvGuide;
    @NonNull
    public final TextView tvIntimacyValue;
    @NonNull
    public final TextView tvIntimacyTips;
    @NonNull
    public final MediumBoldTextView tvTitle;

    protected ActivityIntimacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MediumBoldTextView tvGuideOk, ConstraintLayout clGuide, ConstraintLayout clTitleBar,
        ImageView guideArrow1, ImageView guideArrow2, ImageView ivBack, ImageView tvConfirm,
        ImageView ivRecommend, CustomStarView intimacyProgress, MediumBoldTextView tvGuide,
        TextView tvIntimacyValue, TextView tvIntimacyTips, MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGuideOk = tvGuideOk;
        this.clGuide = clGuide;
        this.clTitleBar = clTitleBar;
        this.guideArrow1 = guideArrow1;
        this.guideArrow2 = guideArrow2;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.ivRecommend = ivRecommend;
        this.intimacyProgress = intimacyProgress;
        this.tvGuide = tvGuide;
        this.tvIntimacyValue = tvIntimacyValue;
        this.tvIntimacyTips = tvIntimacyTips;
        this.tvTitle = tvTitle;
    }
}
