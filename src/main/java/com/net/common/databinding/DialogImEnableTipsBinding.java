package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the keyboard enable tip dialog: its close icon and button. Each field is final and set once from the
 * constructor.
 */
public abstract class DialogImEnableTipsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView buttonLayout;
    @NonNull
    public final android.widget.ImageView closeView;

    public DialogImEnableTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonLayout
        , android.widget.ImageView closeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.closeView = closeView;
    }
}
