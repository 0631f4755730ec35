/*
 * Gives popup code typed access to two RecyclerViews and two plain views of one layout, stored
 * once ViewDataBinding has been set up with the component, root and observed-field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The message popup: two rows of actions with an arrow above or below.
 */
public abstract class PopWindowUseChatBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topView;

    @NonNull
    public final android.view.View vBottom;

    @NonNull
    public final android.view.View vTop;

    /**
     * Since this constructor is protected on an abstract class, it runs only from a subclass
     * constructor such as PopWindowUseChatBindingImpl's, which passes the views it found.
     */
    protected PopWindowUseChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView bottomView,
        androidx.recyclerview.widget.RecyclerView topView,
        android.view.View vBottom,
        android.view.View vTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.topView = topView;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }
}
