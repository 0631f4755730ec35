package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The fixed tip at the top of the keyboard trial chat; it binds no view of its own.
 */
public abstract class ItemImTopTipsBinding extends ViewDataBinding {
    protected ItemImTopTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
