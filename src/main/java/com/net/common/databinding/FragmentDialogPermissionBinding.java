/*
 * Keeps typed references to the views of the permission dialog layout, so callers reach them
 * without looking them up by id. A subclass passes each view to the protected constructor. The
 * constructor passes the root and the observed-field count up to ViewDataBinding, then stores each
 * view in a final field, after which the set of views never changes.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The permission dialog: the first-ask panel (picture, title, text, refuse/allow/settings) and the ask-again panel.
 */
public abstract class FragmentDialogPermissionBinding extends ViewDataBinding {
    /**
     * A plain TextView, unlike its two sibling buttons in the ask-again set, which are
     * MediumBoldTextView. Code that casts it to the bold type will fail.
     */
    @NonNull
    public final android.widget.TextView btnAgainAllow;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnAgainRefuse;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnAgainSetting;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnAllow;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView btnRefuse;

    /**
     * A plain TextView, while the refuse and allow buttons next to it are MediumBoldTextView.
     */
    @NonNull
    public final android.widget.TextView btnSetting;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAgain;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBefore;

    @NonNull
    public final android.widget.ImageView ivTop;

    /**
     * A separate ImageView from ivTop; both must be supplied, in that argument order.
     */
    @NonNull
    public final android.widget.ImageView ivvTop;

    @NonNull
    public final android.widget.TextView tvAgainDesc;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView titleText;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvTitle;

    protected FragmentDialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView btnAgainAllow,
        com.cyvozo.component.view.MediumBoldTextView btnAgainRefuse,
        com.cyvozo.component.view.MediumBoldTextView btnAgainSetting,
        com.cyvozo.component.view.MediumBoldTextView btnAllow,
        com.cyvozo.component.view.MediumBoldTextView btnRefuse,
        android.widget.TextView btnSetting,
        androidx.constraintlayout.widget.ConstraintLayout clAgain,
        androidx.constraintlayout.widget.ConstraintLayout clBefore,
        android.widget.ImageView ivTop,
        android.widget.ImageView ivvTop,
        android.widget.TextView tvAgainDesc,
        com.cyvozo.component.view.MediumBoldTextView titleText,
        android.widget.TextView tvDesc,
        com.cyvozo.component.view.MediumBoldTextView tvTitle) {
        // The superclass takes the root view and the count of observable local fields it must
        // track. The views are stored only after it returns, so any read of these fields during
        // the superclass constructor would see null.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgainAllow = btnAgainAllow;
        this.btnAgainRefuse = btnAgainRefuse;
        this.btnAgainSetting = btnAgainSetting;
        this.btnAllow = btnAllow;
        this.btnRefuse = btnRefuse;
        this.btnSetting = btnSetting;
        this.clAgain = clAgain;
        this.clBefore = clBefore;
        this.ivTop = ivTop;
        this.ivvTop = ivvTop;
        this.tvAgainDesc = tvAgainDesc;
        this.titleText = titleText;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
