package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the quit dialog: its two buttons. Each field is final and set once from the constructor.
 */
public abstract class DialogQuiteAppBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.TextView rightButton;

    public DialogQuiteAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView leftButton
        , android.widget.TextView rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
