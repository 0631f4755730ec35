/*
 * Declares thirteen final view fields for the guide screen: two ConstraintLayouts, two PAGViews,
 * four MediumBoldTextViews, three TextViews, an ImageView and a plain View. The constructor
 * initialises ViewDataBinding and then assigns each field from the parameter of the same name.
 * Subclasses must pass the views in exactly this parameter order, because every parameter after
 * the first three is a view of a fixed type.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

public abstract class ActivityGuideBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGuideStep1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGuideStep2;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final org.libpag.PAGView pagGuide1;
    @NonNull
    public final org.libpag.PAGView pagGuide2;
    /**
     * ActivityGuideBindingImpl applies setAliHuiPuText with true to this view, and to tvAliHuiPu2,
     * during its binding pass.
     */
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvAliHuiPu1;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvAliHuiPu2;
    @NonNull
    public final android.widget.TextView tvSkip;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvStepOne;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvStepTwo;
    @NonNull
    public final android.widget.TextView tvTip1;
    @NonNull
    public final android.widget.TextView tvTip2;
    /**
     * Has no content type. ActivityGuideBindingImpl applies setStatueBarMarginTop to it when
     * binding.
     */
    @NonNull
    public final View statusBarView;

    public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clGuideStep1,
        ConstraintLayout clGuideStep2,
        ImageView ivBack,
        PAGView pagGuide1,
        PAGView pagGuide2,
        MediumBoldTextView tvAliHuiPu1,
        MediumBoldTextView tvAliHuiPu2,
        TextView tvSkip,
        MediumBoldTextView tvStepOne,
        MediumBoldTextView tvStepTwo,
        TextView tvTip1,
        TextView tvTip2,
        View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGuideStep1 = clGuideStep1;
        this.clGuideStep2 = clGuideStep2;
        this.ivBack = ivBack;
        this.pagGuide1 = pagGuide1;
        this.pagGuide2 = pagGuide2;
        this.tvAliHuiPu1 = tvAliHuiPu1;
        this.tvAliHuiPu2 = tvAliHuiPu2;
        this.tvSkip = tvSkip;
        this.tvStepOne = tvStepOne;
        this.tvStepTwo = tvStepTwo;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.statusBarView = statusBarView;
    }

}
