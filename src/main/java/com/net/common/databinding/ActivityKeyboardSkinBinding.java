/*
 * Declares four view fields for the keyboard-skin screen: an ImageView, a RecyclerView, a
 * ConstraintLayout and a MediumBoldTextView. The constructor initialises ViewDataBinding and then
 * stores each parameter unchanged. Any subclass must pass the views in the order ivBack, rcvSkin,
 * clRoot, tvTitle.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityKeyboardSkinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rcvSkin;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final MediumBoldTextView tvTitle;

    public ActivityKeyboardSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack,
        RecyclerView rcvSkin,
        ConstraintLayout clRoot,
        MediumBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rcvSkin = rcvSkin;
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
    }

}
