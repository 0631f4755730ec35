/*
 * Exposes a music icon, a name text and the ConstraintLayout the subclass takes from slot 0, the
 * root itself, so rootLayout and the binding's root are one view; all three are final and set once
 * in the constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A ring tone row of the key sound screen.
 */
public abstract class ItemKeyBoardRingToneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView musicIcon;

    @NonNull
    public final android.widget.TextView ringNameText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected ItemKeyBoardRingToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView musicIcon,
        android.widget.TextView ringNameText,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicIcon = musicIcon;
        this.ringNameText = ringNameText;
        this.rootLayout = rootLayout;
    }
}
