/*
 * Gives callers typed access to the dialog's two TextViews. A subclass locates them and passes
 * them to the protected constructor, which forwards the binding component, root and local field
 * count to ViewDataBinding before storing each view once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The keyboard-set tip: its second line and the confirm button.
 */
public abstract class DialogSettingSuccessTipsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView secondTipText;

    @NonNull
    public final android.widget.TextView sureButton;

    protected DialogSettingSuccessTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView secondTipText,
        android.widget.TextView sureButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondTipText = secondTipText;
        this.sureButton = sureButton;
    }
}
