/*
 * Holds final references to five views of one skin item: a ConstraintLayout inside the root, a
 * cover image, a tag image, a title text and a ConstraintLayout Group, all set once by the
 * implementing subclass.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A skin card: cover, name, free/VIP tag and the in-use group.
 */
public abstract class ItemKeyboardSkinListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSkinMain;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * groupUsed shows or hides those views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupUsed;

    @NonNull
    public final android.widget.ImageView imgSkinCover;

    @NonNull
    public final android.widget.ImageView tagImage;

    @NonNull
    public final android.widget.TextView titleText;

    protected ItemKeyboardSkinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clSkinMain,
        androidx.constraintlayout.widget.Group groupUsed,
        android.widget.ImageView imgSkinCover,
        android.widget.ImageView tagImage,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSkinMain = clSkinMain;
        this.groupUsed = groupUsed;
        this.imgSkinCover = imgSkinCover;
        this.tagImage = tagImage;
        this.titleText = titleText;
    }
}
