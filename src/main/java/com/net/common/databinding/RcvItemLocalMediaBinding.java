/*
 * Gives item code typed access to the layout's single CommonImageView, civ, which a subclass
 * passes in after finding it. The protected constructor sets up ViewDataBinding before storing it.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A picture of the album grid.
 */
public abstract class RcvItemLocalMediaBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvozo.component.view.CommonImageView civ;

    protected RcvItemLocalMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.cyvozo.component.view.CommonImageView civ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civ = civ;
    }
}
