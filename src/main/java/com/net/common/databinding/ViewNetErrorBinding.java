package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the network error page: the page itself and its title bar. Each field is final and set once from the
 * constructor.
 */
public abstract class ViewNetErrorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorView;
    @NonNull
    public final com.xy.xframework.titlebar.TitleBarView titleBar;

    public ViewNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout errorView
        , com.xy.xframework.titlebar.TitleBarView titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.titleBar = titleBar;
    }
}
