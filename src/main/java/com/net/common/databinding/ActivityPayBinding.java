package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The pay screen: an empty page that runs one payment and closes.
 */
public abstract class ActivityPayBinding extends ViewDataBinding {
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
