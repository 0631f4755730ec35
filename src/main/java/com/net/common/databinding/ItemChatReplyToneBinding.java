package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reply tone of the tone dialog. Each field is final and set once from the constructor.
 */
public abstract class ItemChatReplyToneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgToneMain;
    @NonNull
    public final android.widget.LinearLayout itemToneRoot;
    @NonNull
    public final android.widget.TextView tvToneDes;

    public ItemChatReplyToneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgToneMain
        , android.widget.LinearLayout itemToneRoot
        , android.widget.TextView tvToneDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgToneMain = imgToneMain;
        this.itemToneRoot = itemToneRoot;
        this.tvToneDes = tvToneDes;
    }
}
