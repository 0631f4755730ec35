/*
 * Holds final references to the four views of an emotional stage item, each set once by the
 * protected constructor after ViewDataBinding receives the root and observed-field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An emotional stage on the first-run profile: icon, title, description and the chosen mark.
 */
public abstract class ItemEmotionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * A bare View, unlike the other three fields. tvContent and tvTitle are adjacent TextView
     * arguments, so swapping them compiles.
     */
    @NonNull
    public final android.view.View vChoose;

    protected ItemEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivIcon,
        android.widget.TextView tvContent,
        android.widget.TextView tvTitle,
        android.view.View vChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vChoose = vChoose;
    }
}
