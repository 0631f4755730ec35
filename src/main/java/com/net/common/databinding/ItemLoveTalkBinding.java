package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one love talk card: its messages and the member entry. Each field is final and set once from the constructor.
 */
public abstract class ItemLoveTalkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llVip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ItemLoveTalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llVip
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llVip = llVip;
        this.recyclerView = recyclerView;
    }
}
