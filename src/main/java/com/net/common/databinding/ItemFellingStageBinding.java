/*
 * Base for the stage item binding; it stores three views handed in by a subclass and adds no
 * behaviour.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An emotional stage of the stage sheet: icon, title and the chosen mark.
 */
public abstract class ItemFellingStageBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View chooseView;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Views arrive in slot order 1, 2, 3 from the subclass's view map, and the field types fix
     * which cast each slot needs.
     */
    protected ItemFellingStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View chooseView,
        android.widget.ImageView ivIcon,
        android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseView = chooseView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
