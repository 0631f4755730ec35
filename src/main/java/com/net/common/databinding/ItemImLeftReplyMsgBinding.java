package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The keyboard trial chat's hint to try it in WeChat: avatar and the tappable bubble.
 */
public abstract class ItemImLeftReplyMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView headImage;

    @NonNull
    public final android.widget.LinearLayout replyLayout;

    protected ItemImLeftReplyMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView headImage,
        android.widget.LinearLayout replyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headImage = headImage;
        this.replyLayout = replyLayout;
    }
}
