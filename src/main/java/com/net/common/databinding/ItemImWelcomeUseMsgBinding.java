/*
 * Holds final references to four text views of one welcome item, a content text and three more
 * named tv1 to tv3, which the implementing subclass resolves from the inflated layout and passes
 * to the constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The welcome card of the keyboard trial chat: its text and three phrases to copy.
 */
public abstract class ItemImWelcomeUseMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tv2;

    @NonNull
    public final android.widget.TextView tv3;

    /**
     * The order contentText, tv1, tv2, tv3 must match the subclass's casts of slots 1 to 4.
     */
    protected ItemImWelcomeUseMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView contentText,
        android.widget.TextView tv1,
        android.widget.TextView tv2,
        android.widget.TextView tv3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
    }
}
