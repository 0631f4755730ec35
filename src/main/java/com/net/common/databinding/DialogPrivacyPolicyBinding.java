/*
 * Holds final references to three TextViews from the consent layout, which a subclass looks up and
 * passes in; the base ViewDataBinding takes the root and field count before the fields are set
 * once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The first-run privacy consent: the policy text with its links, agree and refuse.
 */
public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvAgree;
    @NonNull
    public final android.widget.TextView tvRefuse;

    /**
     * Views arrive in slot order 1 to 3.
     */
    protected DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvContent,
        android.widget.TextView tvAgree,
        android.widget.TextView tvRefuse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
        this.tvAgree = tvAgree;
        this.tvRefuse = tvRefuse;
    }
}
