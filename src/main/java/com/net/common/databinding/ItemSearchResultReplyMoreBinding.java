/*
 * Base class for a folded follow-up reply row. The generated subclass passes in the copy text, the
 * gender image and the reply text, and the constructor keeps each in a public final field set
 * once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one folded follow-up reply. Each field is final and set once from the constructor.
 */
public abstract class ItemSearchResultReplyMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView copyMore;
    @NonNull
    public final android.widget.ImageView moreSex;
    @NonNull
    public final android.widget.TextView replyMore;

    public ItemSearchResultReplyMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView copyMore
        , android.widget.ImageView moreSex
        , android.widget.TextView replyMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyMore = copyMore;
        this.moreSex = moreSex;
        this.replyMore = replyMore;
    }
}
