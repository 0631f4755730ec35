/*
 * Holds a single LinearLayout for callers; a subclass supplies it through the protected
 * constructor after ViewDataBinding is given the component, root and local field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The confirm sheet: its first child confirms, the second reselects.
 */
public abstract class DialogYesOrChangeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout clDialogMain;

    protected DialogYesOrChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout clDialogMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDialogMain = clDialogMain;
    }
}
