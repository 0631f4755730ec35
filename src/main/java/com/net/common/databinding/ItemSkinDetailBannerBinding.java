/*
 * Base type that keeps the root ConstraintLayout and one image view of a banner page layout as
 * public final fields. The protected constructor stores each once after ViewDataBinding is set up
 * with the component, root and observed-field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A sample picture page of the skin detail banner.
 */
public abstract class ItemSkinDetailBannerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout SkinBannerRoot;

    @NonNull
    public final android.widget.ImageView imgSkinExp;

    protected ItemSkinDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout SkinBannerRoot,
        android.widget.ImageView imgSkinExp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.SkinBannerRoot = SkinBannerRoot;
        this.imgSkinExp = imgSkinExp;
    }
}
