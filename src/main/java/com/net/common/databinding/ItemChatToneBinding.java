/*
 * Holds two final view references, set once by the protected constructor after ViewDataBinding
 * takes the root and observed-field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A tone of the help chat's tone panel: icon and name.
 */
public abstract class ItemChatToneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvName;

    /**
     * Typed as a bare View, not an ImageView.
     */
    @NonNull
    public final android.view.View vIcon;

    protected ItemChatToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvName,
        android.view.View vIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.vIcon = vIcon;
    }
}
