package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the intimacy tip dialog: the root alone. Each field is final and set once from the constructor.
 */
public abstract class DialogIntimacyTipBinding extends ViewDataBinding {

    public DialogIntimacyTipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
