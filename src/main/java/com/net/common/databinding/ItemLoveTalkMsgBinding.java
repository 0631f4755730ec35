package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one message of a love talk card, on the left or the right. Each field is final and set once from the constructor.
 */
public abstract class ItemLoveTalkMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAvatar1;
    @NonNull
    public final android.widget.ImageView ivAvatar2;
    @NonNull
    public final android.widget.TextView tvMsg1;
    @NonNull
    public final android.widget.TextView tvMsg2;

    public ItemLoveTalkMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAvatar1
        , android.widget.ImageView ivAvatar2
        , android.widget.TextView tvMsg1
        , android.widget.TextView tvMsg2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.tvMsg1 = tvMsg1;
        this.tvMsg2 = tvMsg2;
    }
}
