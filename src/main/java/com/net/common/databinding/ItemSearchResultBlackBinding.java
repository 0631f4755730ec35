/*
 * Base class for a slang search result row. The generated subclass hands it the root
 * ConstraintLayout, the title and the content text, and the constructor stores each in a public
 * final field for callers to set.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one slang (black talk) search result. Each field is final and set once from the constructor.
 */
public abstract class ItemSearchResultBlackBinding extends ViewDataBinding {
    /**
     * Also the binding's root view, slot 0 in the subclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemRoot;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView tvBlackContent;

    public ItemSearchResultBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemRoot
        , android.widget.TextView title
        , android.widget.TextView tvBlackContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.title = title;
        this.tvBlackContent = tvBlackContent;
    }
}
