/*
 * Abstract binding that holds eight views of a price card as final public fields. These are the
 * clItem container, the ivTag image and six TextViews: tvMarketPrice, tvName, tvPrice, tvSale,
 * tvTag1 and tvTag2. ItemMemberPayBindingImpl fills them once through the protected constructor,
 * in the argument order shown.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A member price card of the keyboard's pay panel.
 */
public abstract class ItemMemberPayBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clItem;

    @NonNull
    public final android.widget.ImageView ivTag;

    @NonNull
    public final android.widget.TextView tvMarketPrice;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvSale;

    @NonNull
    public final android.widget.TextView tvTag1;

    @NonNull
    public final android.widget.TextView tvTag2;

    /**
     * The Impl passes bindings[1] to bindings[8] by position, so this parameter order must match
     * its slot numbers, clItem first through tvTag2 last. _localFieldCount is forwarded to
     * ViewDataBinding.
     */
    protected ItemMemberPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clItem,
        android.widget.ImageView ivTag,
        android.widget.TextView tvMarketPrice,
        android.widget.TextView tvName,
        android.widget.TextView tvPrice,
        android.widget.TextView tvSale,
        android.widget.TextView tvTag1,
        android.widget.TextView tvTag2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.ivTag = ivTag;
        this.tvMarketPrice = tvMarketPrice;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSale = tvSale;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
    }
}
