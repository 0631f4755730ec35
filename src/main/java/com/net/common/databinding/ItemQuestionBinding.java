/*
 * Abstract binding with a single final field, the titleText TextView, which
 * ItemQuestionBindingImpl sets once through the protected constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A question row of the keyboard page.
 */
public abstract class ItemQuestionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The field count is forwarded to ViewDataBinding unchanged.
     */
    protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
