/*
 * Base for the user's own message item binding; it stores the avatar ImageView and the text view
 * passed in by a subclass, in slot order 1 then 2.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The user's own message in the keyboard trial chat: avatar and text.
 */
public abstract class ItemImRightReplyMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView headImage;

    @NonNull
    public final android.widget.TextView text;

    protected ItemImRightReplyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView headImage,
        android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.text = text;
    }
}
