/*
 * Exposes the confirmation's four text views as public final fields. Each is assigned once by the
 * protected constructor from the views DialogDeleteConfimBindingImpl locates.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A confirmation about the account deletion: title, description, confirm and the other button.
 */
public abstract class DialogDeleteConfimBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvCancel;

    /**
     * Arguments arrive as title, description, confirm, cancel, matching slots 1 to 4 in the Impl.
     * Swapping two TextView arguments would still compile but would mix up the fields.
     */
    protected DialogDeleteConfimBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvTitle,
        android.widget.TextView tvDescription,
        android.widget.TextView tvConfirm,
        android.widget.TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }
}
