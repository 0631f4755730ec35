package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the share dialog: its cancel button and the list of targets. Each field is final and set once from the constructor.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShare;

    public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancel
        , androidx.recyclerview.widget.RecyclerView rvShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.rvShare = rvShare;
    }
}
