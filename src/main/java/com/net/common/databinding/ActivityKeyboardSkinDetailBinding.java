/*
 * Gives the skin detail screen thirteen typed view references as public final fields, so code
 * holding the binding reaches each view directly instead of looking it up by id. The fields are
 * set once, by the protected constructor, which only a subclass such as
 * ActivityKeyboardSkinDetailBindingImpl can call after it has found the views in the inflated
 * tree. All other state, such as the rebind flags, lives in that subclass and in ViewDataBinding.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The skin detail screen: sample banner, name, tags, description and the buy/use button with its loading cover.
 */
public abstract class ActivityKeyboardSkinDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;

    @NonNull
    public final android.widget.FrameLayout bottomBtnLayout;

    @NonNull
    public final android.widget.LinearLayout buySkinLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clKeySkinLoading;

    @NonNull
    public final android.widget.TextView downloadNumText;

    /**
     * A FlexboxLayout wraps its children onto further rows when a row is full, so children added
     * here flow down instead of being clipped.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flSkinLabel;

    /**
     * This binding only holds the reference; no pages or adapter are set on the banner here.
     */
    @NonNull
    public final com.zhpan.bannerview.BannerViewPager skinBanner;

    @NonNull
    public final android.widget.TextView skinDescText;

    @NonNull
    public final android.widget.TextView skinNameText;

    @NonNull
    public final android.widget.ImageView skinTagImage;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView useSkinText;

    @NonNull
    public final android.widget.ImageView usingImage;

    /**
     * The arguments map one to one onto the fields. The subclass passes them cast from mapBindings
     * slots 1 to 13 in this same order, so changing the parameter order means changing that cast
     * list too. _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected ActivityKeyboardSkinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView backImage,
        android.widget.FrameLayout bottomBtnLayout,
        android.widget.LinearLayout buySkinLayout,
        androidx.constraintlayout.widget.ConstraintLayout clKeySkinLoading,
        android.widget.TextView downloadNumText,
        com.google.android.flexbox.FlexboxLayout flSkinLabel,
        com.zhpan.bannerview.BannerViewPager skinBanner,
        android.widget.TextView skinDescText,
        android.widget.TextView skinNameText,
        android.widget.ImageView skinTagImage,
        android.widget.TextView titleText,
        android.widget.TextView useSkinText,
        android.widget.ImageView usingImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.bottomBtnLayout = bottomBtnLayout;
        this.buySkinLayout = buySkinLayout;
        this.clKeySkinLoading = clKeySkinLoading;
        this.downloadNumText = downloadNumText;
        this.flSkinLabel = flSkinLabel;
        this.skinBanner = skinBanner;
        this.skinDescText = skinDescText;
        this.skinNameText = skinNameText;
        this.skinTagImage = skinTagImage;
        this.titleText = titleText;
        this.useSkinText = useSkinText;
        this.usingImage = usingImage;
    }
}
