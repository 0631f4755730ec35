/*
 * Abstract binding that exposes two views, clRoot and nameText, as final public fields, which
 * ItemLimScriptTabBindingImpl looks up and hands to the protected constructor once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A category tab of the keyboard's topic panel.
 */
public abstract class ItemLimScriptTabBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * Only subclasses can call this, and the field count goes to ViewDataBinding unchanged.
     */
    protected ItemLimScriptTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clRoot,
        android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.nameText = nameText;
    }
}
