package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the one-key login page: its switch-to-phone link. Each field is final and set once from the constructor.
 */
public abstract class FragmentOneKeyLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSwitchPhone;

    public FragmentOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvSwitchPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSwitchPhone = tvSwitchPhone;
    }
}
