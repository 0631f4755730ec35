/*
 * Gives the login screen eight typed view references as public final fields, set once by the
 * protected constructor. The views come from the subclass ActivityLoginBindingImpl, which found
 * them in the inflated tree.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The login: phone and SMS code, WeChat, the agreement tick and close.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivClose;
    /**
     * This binding neither reads nor checks the text entered in the two EditText fields.
     */
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.TextView tvGetCode;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.ImageView ivAgree;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.ImageView ivWechat;

    /**
     * The eight view arguments arrive in mapBindings slot order 1 to 8, the same order as the
     * fields. _localFieldCount is passed on to ViewDataBinding unchanged.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivClose,
        android.widget.EditText etPhone,
        android.widget.EditText etCode,
        android.widget.TextView tvGetCode,
        android.widget.TextView tvLogin,
        android.widget.ImageView ivAgree,
        android.widget.TextView tvAgreement,
        android.widget.ImageView ivWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
        this.ivAgree = ivAgree;
        this.tvAgreement = tvAgreement;
        this.ivWechat = ivWechat;
    }
}
