/*
 * Keeps final typed references to the five views of the small reply tone item, set once by the
 * constructor after it hands the root and observed-field count to ViewDataBinding.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reply tone chip of the search screen. Each field is final and set once from the constructor.
 */
public abstract class ItemChatReplyToneSmallBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout chatToneRoot;
    @NonNull
    public final android.widget.ImageView imgHot;
    @NonNull
    public final android.widget.ImageView imgToneLeft;
    /**
     * A bare View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final android.view.View startView;
    @NonNull
    public final android.widget.TextView tvChatToneDes;

    /**
     * imgHot and imgToneLeft are adjacent ImageView arguments, so passing them swapped still
     * compiles.
     */
    public ItemChatReplyToneSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout chatToneRoot
        , android.widget.ImageView imgHot
        , android.widget.ImageView imgToneLeft
        , android.view.View startView
        , android.widget.TextView tvChatToneDes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatToneRoot = chatToneRoot;
        this.imgHot = imgHot;
        this.imgToneLeft = imgToneLeft;
        this.startView = startView;
        this.tvChatToneDes = tvChatToneDes;
    }
}
