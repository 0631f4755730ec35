/*
 * Base for the prompt message binding; it keeps four views passed in by a subclass and has no
 * behaviour of its own.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A prompt of the keyboard trial chat (the other side's message): avatar, bubble with its text, copy button.
 */
public abstract class ItemImLeftAskMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout copyLayout;

    @NonNull
    public final android.widget.ImageView headImage;

    @NonNull
    public final android.widget.LinearLayout llText;

    @NonNull
    public final android.widget.TextView tvText;

    /**
     * Arguments follow slots 1 to 4: copyLayout, headImage, llText, tvText. Two of these are
     * LinearLayouts, so a mix-up between them would still compile.
     */
    protected ItemImLeftAskMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout copyLayout,
        android.widget.ImageView headImage,
        android.widget.LinearLayout llText,
        android.widget.TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyLayout = copyLayout;
        this.headImage = headImage;
        this.llText = llText;
        this.tvText = tvText;
    }
}
