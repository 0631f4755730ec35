/*
 * Gives typed, final access to the back image and the skin list of this layout; a subclass finds
 * the views and hands them to the protected constructor, which stores each one once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The screen of the skins the user owns.
 */
public abstract class ActivityKeyboardSkinMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView skinListView;

    protected ActivityKeyboardSkinMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backImage,
        androidx.recyclerview.widget.RecyclerView skinListView) {
        // The base binding is built first, before either view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.skinListView = skinListView;
    }
}
