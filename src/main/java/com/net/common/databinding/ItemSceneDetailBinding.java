/*
 * Abstract binding for a scene script item that keeps fourteen views as final fields. They are two
 * ConstraintLayouts (clLocked, clContent), two LinearLayouts (llTag, llLike), four ImageViews, a
 * PAGView, the rvMsg RecyclerView and four TextViews. The public constructor stores each argument
 * in the field of the same name. A subclass must pass the views in exactly this order.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one script of a scene: tag, lock or messages, likes. Each field is final and set once from the constructor.
 */
public abstract class ItemSceneDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLocked;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final android.widget.LinearLayout llTag;
    @NonNull
    public final android.widget.ImageView ivAvatar1;
    @NonNull
    public final android.widget.ImageView ivAvatar2;
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.TextView tvUnlock;
    @NonNull
    public final android.widget.ImageView ivVipTag;
    @NonNull
    public final android.widget.LinearLayout llLike;
    /**
     * pagLike is a PAGView from the libpag library, the only field here that is not an Android or
     * AndroidX view class.
     */
    @NonNull
    public final org.libpag.PAGView pagLike;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsg;
    @NonNull
    public final android.widget.TextView tvLikeCount;
    @NonNull
    public final android.widget.TextView tvShade;
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * Several parameters of the same type sit next to each other, such as clLocked and clContent,
     * the three ImageViews from ivAvatar1 to ivLike, and the last three TextViews. Swapping two of
     * them still compiles and casts cleanly but binds the wrong view to each field.
     */
    public ItemSceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLocked
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.LinearLayout llTag
        , android.widget.ImageView ivAvatar1
        , android.widget.ImageView ivAvatar2
        , android.widget.ImageView ivLike
        , android.widget.TextView tvUnlock
        , android.widget.ImageView ivVipTag
        , android.widget.LinearLayout llLike
        , org.libpag.PAGView pagLike
        , androidx.recyclerview.widget.RecyclerView rvMsg
        , android.widget.TextView tvLikeCount
        , android.widget.TextView tvShade
        , android.widget.TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLocked = clLocked;
        this.clContent = clContent;
        this.llTag = llTag;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivLike = ivLike;
        this.tvUnlock = tvUnlock;
        this.ivVipTag = ivVipTag;
        this.llLike = llLike;
        this.pagLike = pagLike;
        this.rvMsg = rvMsg;
        this.tvLikeCount = tvLikeCount;
        this.tvShade = tvShade;
        this.tvTag = tvTag;
    }
}
