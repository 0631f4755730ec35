package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one scene tag. Each field is final and set once from the constructor.
 */
public abstract class ItemSceneTagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView name;

    public ItemSceneTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
    }
}
