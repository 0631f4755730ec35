/*
 * Holds final references to 22 views under the same names, types and constructor order as
 * ActivityPictureChatExampleBinding. It is a separate class whose only shared supertype is
 * ViewDataBinding, so code cannot accept one in place of the other. A subclass constructor
 * resolves the views from the inflated layout and hands them in once, and the final fields are
 * never reassigned.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The social-post reply example: the example picture with its analysis and replies, and the upload button.
 */
public abstract class ActivityPictureDynamicExampleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView chatPicture;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clExpResult;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShiLiTu;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUpLoading;

    @NonNull
    public final android.widget.ImageView backImage;

    @NonNull
    public final android.widget.ImageView imgFx;

    @NonNull
    public final android.widget.ImageView imgHf;

    @NonNull
    public final android.widget.ImageView imgY;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llAddPic;

    /**
     * This is a LinearLayoutCompat here, while the result binding declares llPictureMain as a
     * ConstraintLayout.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llPictureMain;

    /**
     * Typed as a plain View, as are statusBarView and viewFx; callers get only View methods
     * without a cast.
     */
    @NonNull
    public final android.view.View loadingBg;

    /**
     * Only the RecyclerView is held; its adapter and layout manager are not set by this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReply;

    @NonNull
    public final android.view.View statusBarView;

    /**
     * A MediumBoldTextView, as is tvSl; the other text fields are plain TextViews.
     */
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvBtnText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView tvFx;

    @NonNull
    public final android.widget.TextView tvHf;

    @NonNull
    public final android.widget.TextView tvJt;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvSl;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.ImageView viewBox;

    @NonNull
    public final android.view.View viewFx;

    /**
     * Arguments are assigned by position, so a caller that swaps two views of the same type, such
     * as imgFx and imgHf, stores them under the wrong names without any error.
     */
    protected ActivityPictureDynamicExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView chatPicture,
        androidx.constraintlayout.widget.ConstraintLayout clExpResult,
        androidx.constraintlayout.widget.ConstraintLayout clShiLiTu,
        androidx.constraintlayout.widget.ConstraintLayout clUpLoading,
        android.widget.ImageView backImage,
        android.widget.ImageView imgFx,
        android.widget.ImageView imgHf,
        android.widget.ImageView imgY,
        androidx.appcompat.widget.LinearLayoutCompat llAddPic,
        androidx.appcompat.widget.LinearLayoutCompat llPictureMain,
        android.view.View loadingBg,
        androidx.recyclerview.widget.RecyclerView rvReply,
        android.view.View statusBarView,
        com.cyvozo.component.view.MediumBoldTextView tvBtnText,
        android.widget.TextView titleText,
        android.widget.TextView tvFx,
        android.widget.TextView tvHf,
        android.widget.TextView tvJt,
        com.cyvozo.component.view.MediumBoldTextView tvSl,
        android.widget.TextView headerText,
        android.widget.ImageView viewBox,
        android.view.View viewFx) {
        // The base class is set up with the component, root and local field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatPicture = chatPicture;
        this.clExpResult = clExpResult;
        this.clShiLiTu = clShiLiTu;
        this.clUpLoading = clUpLoading;
        this.backImage = backImage;
        this.imgFx = imgFx;
        this.imgHf = imgHf;
        this.imgY = imgY;
        this.llAddPic = llAddPic;
        this.llPictureMain = llPictureMain;
        this.loadingBg = loadingBg;
        this.rvReply = rvReply;
        this.statusBarView = statusBarView;
        this.tvBtnText = tvBtnText;
        this.titleText = titleText;
        this.tvFx = tvFx;
        this.tvHf = tvHf;
        this.tvJt = tvJt;
        this.tvSl = tvSl;
        this.headerText = headerText;
        this.viewBox = viewBox;
        this.viewFx = viewFx;
    }
}
