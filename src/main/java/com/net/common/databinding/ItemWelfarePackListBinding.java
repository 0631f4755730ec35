/*
 * Gives list item code typed access to three TextViews of one layout. The views arrive already
 * found, so the constructor only hands the component, root and field count to ViewDataBinding and
 * then stores them.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one welfare pack entry. Each field is final and set once from the constructor.
 */
public abstract class ItemWelfarePackListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView subTitleText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * ItemWelfarePackListBindingImpl passes 0 here, because its layout observes no fields.
     */
    public ItemWelfarePackListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView subTitleText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }
}
