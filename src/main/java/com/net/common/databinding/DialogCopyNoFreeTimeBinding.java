/*
 * Gives callers the tip's two views as public final fields. The protected constructor sets them
 * once from the views DialogCopyNoFreeTimeBindingImpl locates.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The no-free-copies tip: later, or unlock more.
 */
public abstract class DialogCopyNoFreeTimeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nextTimeText;

    /**
     * Kept as the containing LinearLayout, not as the views inside it.
     */
    @NonNull
    public final android.widget.LinearLayout unlockTimesLayout;

    protected DialogCopyNoFreeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView nextTimeText,
        android.widget.LinearLayout unlockTimesLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextTimeText = nextTimeText;
        this.unlockTimesLayout = unlockTimesLayout;
    }
}
