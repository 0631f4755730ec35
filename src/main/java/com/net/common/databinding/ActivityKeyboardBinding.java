/*
 * Declares three view fields for the keyboard screen: a ConstraintLayout, an ImageView and a
 * FrameLayout. The constructor initialises ViewDataBinding and then stores each parameter
 * unchanged, so subclasses decide which inflated view fills which field.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivBack;
    /**
     * ActivityKeyboardBindingImpl fills this from the layout id keyBordContain, whose spelling
     * differs from the field name.
     */
    @NonNull
    public final FrameLayout keyboardContainer;

    public ActivityKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot,
        ImageView ivBack,
        FrameLayout keyboardContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivBack = ivBack;
        this.keyboardContainer = keyboardContainer;
    }

}
