/*
 * Base class for the hot scene card. The generated subclass resolves the two text views and the
 * root layout and passes them to the constructor, which stores each in a public final field for
 * callers to fill.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one hot scene card. Each field is final and set once from the constructor.
 */
public abstract class ItemSceneHotBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView lookText;
    @NonNull
    public final android.widget.TextView nameText;
    /**
     * The same view as the binding's root, slot 0 in the subclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemSceneHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView lookText
        , android.widget.TextView nameText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lookText = lookText;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }
}
