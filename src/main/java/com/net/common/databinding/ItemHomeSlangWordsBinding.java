package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one slang page of the home page banner. Each field is final and set once from the constructor.
 */
public abstract class ItemHomeSlangWordsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSlangContent;
    @NonNull
    public final android.widget.TextView tvSlangTitle;

    public ItemHomeSlangWordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvSlangContent
        , android.widget.TextView tvSlangTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSlangContent = tvSlangContent;
        this.tvSlangTitle = tvSlangTitle;
    }
}
