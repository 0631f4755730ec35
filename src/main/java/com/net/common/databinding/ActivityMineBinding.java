/*
 * Gives the profile screen ten typed view references as public final fields, set once by the
 * constructor from a subclass. The fields are mostly clickable rows and the texts that show their
 * values, plus a switch from the kyleduo library.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the profile screen: avatar, nickname, gender, birthday and user id rows. Each field is final and set once from the constructor.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
    /**
     * The field order is not alphabetical; a subclass must pass its arguments in this
     * constructor's order, not in the order of the ids.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBirthday;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUserId;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGender;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNickname;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * The kyleduo SwitchButton, not the platform Switch that the sound screen binding holds.
     */
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton sbGender;
    @NonNull
    public final android.widget.TextView tvBirthday;
    @NonNull
    public final android.widget.TextView tvUserId;
    @NonNull
    public final android.widget.TextView tvNickname;

    /**
     * The class is abstract, so this public constructor is reached only through a subclass. Its
     * arguments go to the fields in the order listed, and _localFieldCount passes to
     * ViewDataBinding unchanged.
     */
    public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBirthday
        , androidx.constraintlayout.widget.ConstraintLayout clUserId
        , androidx.constraintlayout.widget.ConstraintLayout clGender
        , androidx.constraintlayout.widget.ConstraintLayout clNickname
        , android.widget.ImageView ivHead
        , android.widget.ImageView ivBack
        , com.kyleduo.switchbutton.SwitchButton sbGender
        , android.widget.TextView tvBirthday
        , android.widget.TextView tvUserId
        , android.widget.TextView tvNickname
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBirthday = clBirthday;
        this.clUserId = clUserId;
        this.clGender = clGender;
        this.clNickname = clNickname;
        this.ivHead = ivHead;
        this.ivBack = ivBack;
        this.sbGender = sbGender;
        this.tvBirthday = tvBirthday;
        this.tvUserId = tvUserId;
        this.tvNickname = tvNickname;
    }
}
