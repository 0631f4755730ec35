package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a feed ad item: the root alone, which the ad fills. Each field is final and set once from the
 * constructor.
 */
public abstract class ItemFeedAdBinding extends ViewDataBinding {

    public ItemFeedAdBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
