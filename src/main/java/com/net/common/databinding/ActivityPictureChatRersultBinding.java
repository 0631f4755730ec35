/*
 * Holds final references to 35 views, passed positionally by a subclass constructor that casts
 * them from its bindings array. The subclass in this package keeps the root and bottomText itself.
 * It takes backImage, statusBarView, titleText and pagView from tagged slots and the rest from its
 * id map, and clears the tagged views' tags. On a pass with the dirty bit set, it applies margin
 * and text adapters and loads an asset into pagView.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The chat-screenshot reply result: the uploaded picture, analysing/failed/VIP states, analysis and replies, and upload again.
 */
public abstract class ActivityPictureChatRersultBinding extends ViewDataBinding {
    /**
     * Filled from the id NestedScroll, whose capitalisation differs from this field's name.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScroll;

    @NonNull
    public final android.widget.ImageView chatPicture;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clExpResult;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReply;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShiLiTu;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUpLoading;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clVipToast;

    /**
     * groupFail, groupLoading and groupVip are ConstraintLayout Groups: visibility set on a Group
     * is applied to every view it references, so each one switches its views together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupFail;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupLoading;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupVip;

    /**
     * Tagged slot 5 in the subclass; it receives setStatueBarMarginTop with true.
     */
    @NonNull
    public final android.widget.ImageView backImage;

    @NonNull
    public final android.widget.ImageView imgFx;

    @NonNull
    public final android.widget.ImageView imgHf;

    @NonNull
    public final android.widget.ImageView imgIcTip;

    @NonNull
    public final android.widget.ImageView imgLock;

    @NonNull
    public final android.widget.ImageView imgLockTips;

    @NonNull
    public final android.widget.ImageView imgMb;

    @NonNull
    public final android.widget.ImageView imgY;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llAddPic;

    /**
     * A ConstraintLayout here, though the example bindings in this package declare a field of the
     * same name as LinearLayoutCompat; code shared between them cannot rely on one type.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llPictureMain;

    @NonNull
    public final android.view.View loadingBg;

    /**
     * Tagged slot 4, cast to PAGView by the subclass, which passes it to loadPagFromAsset with an
     * asset path and flags in executeBindings.
     */
    @NonNull
    public final org.libpag.PAGView pagView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReply;

    /**
     * Tagged slot 1; it also receives the margin adapter.
     */
    @NonNull
    public final android.view.View statusBarView;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvBtnText;

    /**
     * A MediumBoldTextView like tvBtnText; a plain TextView in the layout would fail the cast.
     */
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvFailTips;

    @NonNull
    public final android.widget.TextView tvFailToast;

    @NonNull
    public final android.widget.TextView tvFx;

    @NonNull
    public final android.widget.TextView tvJt;

    /**
     * Tagged slot 2; it is passed to setAliHuiPuText with true.
     */
    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageView viewBox;

    @NonNull
    public final android.view.View viewFx;

    /**
     * A plain View, like viewFx, viewPagBottom, viewVip and loadingBg; only View methods are
     * available without a cast.
     */
    @NonNull
    public final android.view.View viewMb;

    @NonNull
    public final android.view.View viewPagBottom;

    @NonNull
    public final android.view.View viewVip;

    /**
     * Parameter order must match the subclass's cast list exactly. It follows neither name nor
     * slot order, so a new view must be inserted at the same position in both.
     */
    protected ActivityPictureChatRersultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.core.widget.NestedScrollView nestedScroll,
        android.widget.ImageView chatPicture,
        androidx.constraintlayout.widget.ConstraintLayout clExpResult,
        androidx.constraintlayout.widget.ConstraintLayout clReply,
        androidx.constraintlayout.widget.ConstraintLayout clShiLiTu,
        androidx.constraintlayout.widget.ConstraintLayout clUpLoading,
        androidx.constraintlayout.widget.ConstraintLayout clVipToast,
        androidx.constraintlayout.widget.Group groupFail,
        androidx.constraintlayout.widget.Group groupLoading,
        androidx.constraintlayout.widget.Group groupVip,
        android.widget.ImageView backImage,
        android.widget.ImageView imgFx,
        android.widget.ImageView imgHf,
        android.widget.ImageView imgIcTip,
        android.widget.ImageView imgLock,
        android.widget.ImageView imgLockTips,
        android.widget.ImageView imgMb,
        android.widget.ImageView imgY,
        androidx.appcompat.widget.LinearLayoutCompat llAddPic,
        androidx.constraintlayout.widget.ConstraintLayout llPictureMain,
        android.view.View loadingBg,
        org.libpag.PAGView pagView,
        androidx.recyclerview.widget.RecyclerView rvReply,
        android.view.View statusBarView,
        com.cyvozo.component.view.MediumBoldTextView tvBtnText,
        com.cyvozo.component.view.MediumBoldTextView tvFailTips,
        android.widget.TextView tvFailToast,
        android.widget.TextView tvFx,
        android.widget.TextView tvJt,
        android.widget.TextView titleText,
        android.widget.ImageView viewBox,
        android.view.View viewFx,
        android.view.View viewMb,
        android.view.View viewPagBottom,
        android.view.View viewVip) {
        // The subclass passes 0 here, so no observable local fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScroll = nestedScroll;
        this.chatPicture = chatPicture;
        this.clExpResult = clExpResult;
        this.clReply = clReply;
        this.clShiLiTu = clShiLiTu;
        this.clUpLoading = clUpLoading;
        this.clVipToast = clVipToast;
        this.groupFail = groupFail;
        this.groupLoading = groupLoading;
        this.groupVip = groupVip;
        this.backImage = backImage;
        this.imgFx = imgFx;
        this.imgHf = imgHf;
        this.imgIcTip = imgIcTip;
        this.imgLock = imgLock;
        this.imgLockTips = imgLockTips;
        this.imgMb = imgMb;
        this.imgY = imgY;
        this.llAddPic = llAddPic;
        this.llPictureMain = llPictureMain;
        this.loadingBg = loadingBg;
        this.pagView = pagView;
        this.rvReply = rvReply;
        this.statusBarView = statusBarView;
        this.tvBtnText = tvBtnText;
        this.tvFailTips = tvFailTips;
        this.tvFailToast = tvFailToast;
        this.tvFx = tvFx;
        this.tvJt = tvJt;
        this.titleText = titleText;
        this.viewBox = viewBox;
        this.viewFx = viewFx;
        this.viewMb = viewMb;
        this.viewPagBottom = viewPagBottom;
        this.viewVip = viewVip;
    }
}
