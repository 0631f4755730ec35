/*
 * Holds one final TextView reference passed in by the subclass after mapping; the base
 * ViewDataBinding keeps the root view and the observed-field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The tip on key sounds, closed by its button.
 */
public abstract class DialogKeyboardSoundTipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSure;

    protected DialogKeyboardSoundTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSure = tvSure;
    }
}
