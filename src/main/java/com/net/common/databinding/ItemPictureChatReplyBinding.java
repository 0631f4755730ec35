/*
 * Abstract binding exposing four views of a reply row as final public fields: two TextViews, a
 * divider View and a copy ImageView. The protected constructor sets them once from
 * ItemPictureChatReplyBindingImpl.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A suggested reply of the picture chat: number, text, copy mark and the divider under it.
 */
public abstract class ItemPictureChatReplyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView aiReplyText;

    @NonNull
    public final android.view.View bottomDivider;

    @NonNull
    public final android.widget.ImageView copyImage;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * bottomDivider is typed as a plain View, so only View methods are available on it without a
     * cast. The arguments arrive in the Impl's slot order, 1 to 4.
     */
    protected ItemPictureChatReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView aiReplyText,
        android.view.View bottomDivider,
        android.widget.ImageView copyImage,
        android.widget.TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiReplyText = aiReplyText;
        this.bottomDivider = bottomDivider;
        this.copyImage = copyImage;
        this.messageText = messageText;
    }
}
