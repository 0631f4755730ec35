/*
 * Base class for a reply search result. The generated subclass passes in the group, the lock
 * image, the reply list, the title and the gender label, and the constructor stores each once in a
 * public final field. Which of the content and the lock banner shows is not decided here; the
 * constructor only stores the views.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one reply search result: its title, gender label and replies, or the lock banner. Each field is final and set once from the constructor.
 */
public abstract class ItemSearchResultReplyBinderBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references at
     * once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group contentGroup;
    @NonNull
    public final android.widget.ImageView lockVipImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView replyDetailList;
    @NonNull
    public final android.widget.TextView replyTitle;
    @NonNull
    public final android.widget.ImageView sexLabel;

    public ItemSearchResultReplyBinderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group contentGroup
        , android.widget.ImageView lockVipImage
        , androidx.recyclerview.widget.RecyclerView replyDetailList
        , android.widget.TextView replyTitle
        , android.widget.ImageView sexLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentGroup = contentGroup;
        this.lockVipImage = lockVipImage;
        this.replyDetailList = replyDetailList;
        this.replyTitle = replyTitle;
        this.sexLabel = sexLabel;
    }
}
