/*
 * Base type holding five views of one row layout as public final fields. Its protected constructor
 * can be called only from subclasses or the same package, and it stores each located view after
 * ViewDataBinding is initialised.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A pay type row of the keyboard's pay picker.
 */
public abstract class ItemSelectPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCheck;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvTag;

    @NonNull
    public final android.view.View vLine;

    /**
     * Views arrive already found and cast by the subclass, in the order check, icon, name, tag,
     * line.
     */
    protected ItemSelectPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivCheck,
        android.widget.ImageView ivIcon,
        android.widget.TextView tvName,
        android.widget.TextView tvTag,
        android.view.View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.vLine = vLine;
    }
}
