/*
 * Holds final references to seven views of one button item: three plain View fields, a
 * ConstraintLayout, a name text, a FrameLayout named pagRoot and a libpag PAGView, which plays PAG
 * animation files. The implementing subclass resolves each view once and passes them to the
 * constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A tone, polish or script button of the keyboard: icon, name, lock badge and the tap animation in pagRoot.
 */
public abstract class ItemLimBtnBinding extends ViewDataBinding {
    /**
     * btnLock, vIcon and vIcon2 are typed as plain View, so without a cast callers can use only
     * what View offers, such as visibility or background.
     */
    @NonNull
    public final android.view.View btnLock;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.FrameLayout pagRoot;

    @NonNull
    public final org.libpag.PAGView pagView;

    @NonNull
    public final android.view.View vIcon;

    @NonNull
    public final android.view.View vIcon2;

    protected ItemLimBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View btnLock,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        android.widget.TextView nameText,
        android.widget.FrameLayout pagRoot,
        org.libpag.PAGView pagView,
        android.view.View vIcon,
        android.view.View vIcon2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLock = btnLock;
        this.clRoot = clRoot;
        this.nameText = nameText;
        this.pagRoot = pagRoot;
        this.pagView = pagView;
        this.vIcon = vIcon;
        this.vIcon2 = vIcon2;
    }
}
