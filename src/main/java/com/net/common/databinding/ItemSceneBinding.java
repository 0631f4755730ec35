/*
 * Abstract binding for a scene item that keeps five views as final fields: the itemLayout
 * container, two icon images, the rvTag list and the tvTitle text. The constructor sets each field
 * once. The constructor is public, but the class is abstract, so it still needs a subclass such as
 * ItemSceneBindingImpl to be created.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one scene category with its tags. Each field is final and set once from the constructor.
 */
public abstract class ItemSceneBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    @NonNull
    public final android.widget.ImageView ivIcon1;
    @NonNull
    public final android.widget.ImageView ivIcon2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTag;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The arguments arrive in the Impl's slot order, 1 to 5, which matches the field order.
     */
    public ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemLayout
        , android.widget.ImageView ivIcon1
        , android.widget.ImageView ivIcon2
        , androidx.recyclerview.widget.RecyclerView rvTag
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.rvTag = rvTag;
        this.tvTitle = tvTitle;
    }
}
