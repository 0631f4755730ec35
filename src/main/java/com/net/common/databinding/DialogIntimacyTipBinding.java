/*
 * Keeps final references to the two TextViews that a subclass has looked up, set once in the
 * constructor after the base ViewDataBinding has stored the root and field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The tip on the intimacy level: its text and the close button.
 */
public abstract class DialogIntimacyTipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvSure;

    protected DialogIntimacyTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvContent,
        android.widget.TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvSure = tvSure;
    }
}
