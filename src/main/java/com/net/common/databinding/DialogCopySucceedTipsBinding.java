/*
 * Exposes the tip's root ConstraintLayout as its single public field, rootView.
 * DialogCopySucceedTipsBindingImpl sets it once through the protected constructor with slot 0 of
 * its array.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The copied tip; a tap anywhere opens WeChat.
 */
public abstract class DialogCopySucceedTipsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    protected DialogCopySucceedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
}
