/*
 * Declares the sheet's seven views as public final fields that callers reach directly, with no
 * data variables. DialogAlbumSingleSelectBindingImpl finds each view in the inflated tree, casts
 * it and passes it to the protected constructor, which assigns every field exactly once. After
 * that the fields cannot be reassigned.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The single-picture album sheet: the dimmed area above it, the sheet, its folder title, camera button, picture grid and folder list.
 */
public abstract class DialogAlbumSingleSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View cCameraView;

    @NonNull
    public final android.widget.LinearLayout folderAreaView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainRoot;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvFolders;

    /**
     * Typed as com.luck.picture.lib's RecyclerPreloadView rather than a plain RecyclerView, so
     * callers can use that subclass's methods without a cast.
     */
    @NonNull
    public final com.luck.picture.lib.widget.RecyclerPreloadView recyclerView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View touchAreaView;

    /**
     * Called only by the Impl, with views already cast from its slot array. _localFieldCount is
     * the number of observable fields to watch, and the Impl passes 0.
     */
    protected DialogAlbumSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.view.View cCameraView,
        android.widget.LinearLayout folderAreaView,
        androidx.constraintlayout.widget.ConstraintLayout mainRoot,
        androidx.recyclerview.widget.RecyclerView rcvFolders,
        com.luck.picture.lib.widget.RecyclerPreloadView recyclerView,
        android.widget.TextView titleText,
        android.view.View touchAreaView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cCameraView = cCameraView;
        this.folderAreaView = folderAreaView;
        this.mainRoot = mainRoot;
        this.rcvFolders = rcvFolders;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.touchAreaView = touchAreaView;
    }
}
