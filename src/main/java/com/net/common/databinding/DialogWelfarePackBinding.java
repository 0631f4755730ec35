package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the welfare pack dialog: its close icon and the list. Each field is final and set once from the
 * constructor.
 */
public abstract class DialogWelfarePackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView welfareList;

    public DialogWelfarePackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeImage
        , androidx.recyclerview.widget.RecyclerView welfareList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.welfareList = welfareList;
    }
}
