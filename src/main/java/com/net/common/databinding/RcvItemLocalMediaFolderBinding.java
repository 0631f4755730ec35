/*
 * Gives folder list code typed access to one item's CommonImageView and two TextViews. They are
 * stored after the protected constructor has set up ViewDataBinding with the component, root and
 * observed-field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An album folder: its first picture, name and picture count.
 */
public abstract class RcvItemLocalMediaFolderBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvozo.component.view.CommonImageView civ;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView numText;

    /**
     * RcvItemLocalMediaFolderBindingImpl calls this with 0 observed fields and the views from
     * slots 1 to 3.
     */
    protected RcvItemLocalMediaFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.cyvozo.component.view.CommonImageView civ,
        android.widget.TextView nameText,
        android.widget.TextView numText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civ = civ;
        this.nameText = nameText;
        this.numText = numText;
    }
}
