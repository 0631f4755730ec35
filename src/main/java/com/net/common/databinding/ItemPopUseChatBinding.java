/*
 * Abstract binding that keeps the copyIcon View and the copyText TextView as final public fields,
 * filled once by ItemPopUseChatBindingImpl through the protected constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An action of the message popup: icon and name.
 */
public abstract class ItemPopUseChatBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View copyIcon;

    @NonNull
    public final android.widget.TextView copyText;

    /**
     * copyIcon is a plain View, so image methods need a cast.
     */
    protected ItemPopUseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View copyIcon,
        android.widget.TextView copyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyIcon = copyIcon;
        this.copyText = copyText;
    }
}
