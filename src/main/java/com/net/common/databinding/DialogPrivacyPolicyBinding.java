package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the privacy policy dialog: the root alone. Each field is final and set once from the constructor.
 */
public abstract class DialogPrivacyPolicyBinding extends ViewDataBinding {

    public DialogPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
