/*
 * Base type that exposes seven views of one inflated layout as public final fields, so callers
 * reach each view directly without looking it up by id. A subclass supplies the views already
 * located. This constructor passes the binding component, root and observed-field count to
 * ViewDataBinding before storing each view.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reply line with its copy button and folded follow-ups. Each field is final and set once from the constructor.
 */
public abstract class ItemSearchResultReplySecondBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView copyHotImage;
    @NonNull
    public final android.widget.TextView copyReply;
    @NonNull
    public final android.widget.ImageView moreImage;
    @NonNull
    public final android.widget.TextView moreReply;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView moreReplyList;
    @NonNull
    public final android.widget.TextView replyContent;
    @NonNull
    public final android.view.View splitView;

    /**
     * Parameter order must match the order of the subclass's casts. Swapping two views of the same
     * type would still compile but would wire the wrong view to a field.
     */
    public ItemSearchResultReplySecondBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView copyHotImage
        , android.widget.TextView copyReply
        , android.widget.ImageView moreImage
        , android.widget.TextView moreReply
        , androidx.recyclerview.widget.RecyclerView moreReplyList
        , android.widget.TextView replyContent
        , android.view.View splitView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyHotImage = copyHotImage;
        this.copyReply = copyReply;
        this.moreImage = moreImage;
        this.moreReply = moreReply;
        this.moreReplyList = moreReplyList;
        this.replyContent = replyContent;
        this.splitView = splitView;
    }
}
