package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The second step after a refusal of the privacy policy: agree after all, or leave the app.
 */
public abstract class DialogPrivacyPolicyRemainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvExit;

    protected DialogPrivacyPolicyRemainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvAgree,
        android.widget.TextView tvExit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvExit = tvExit;
    }
}
