/*
 * Base type that keeps the single time TextView of its layout as a public final field, set once by
 * the protected constructor after ViewDataBinding is initialised.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A time line between chat messages.
 */
public abstract class ItemTimeShowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTime;

    protected ItemTimeShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
    }
}
