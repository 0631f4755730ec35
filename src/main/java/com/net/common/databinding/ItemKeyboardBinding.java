/*
 * Holds final references to four views of one item: a ConstraintLayout inside the root, an add
 * image, an icon image and a name text, all set once by the implementing subclass.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A tone of the tone sorting screen, with its add or remove button.
 */
public abstract class ItemKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.ImageView ivAdd;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Parameter order clRoot, ivAdd, ivIcon, nameText matches the subclass's casts of slots 1 to
     * 4.
     */
    protected ItemKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        android.widget.ImageView ivAdd,
        android.widget.ImageView ivIcon,
        android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivAdd = ivAdd;
        this.ivIcon = ivIcon;
        this.nameText = nameText;
    }
}
