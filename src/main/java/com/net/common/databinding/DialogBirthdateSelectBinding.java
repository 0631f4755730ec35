/*
 * Exposes the birthday sheet's four views as public final fields. DialogBirthdateSelectBindingImpl
 * locates them and hands them once to the protected constructor. No other state is kept.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The birthday sheet: title, cancel, confirm and the date wheels.
 */
public abstract class DialogBirthdateSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelText;

    @NonNull
    public final android.widget.TextView sureText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Typed as this app's DateView, so callers can use its own methods on the wheels without
     * casting.
     */
    @NonNull
    public final com.net.common.ui.baseinfo.DateView wheelView;

    protected DialogBirthdateSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView cancelText,
        android.widget.TextView sureText,
        android.widget.TextView titleText,
        com.net.common.ui.baseinfo.DateView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.titleText = titleText;
        this.wheelView = wheelView;
    }
}
