/*
 * Holds typed references to two views of the floating-guide layout, a PAGView and a
 * ConstraintLayout. The constructor initialises ViewDataBinding, then stores both views as given,
 * and subclasses decide which inflated views fill them.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFloatGuideBinding extends ViewDataBinding {
    @NonNull
    public final org.libpag.PAGView pagView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityFloatGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        org.libpag.PAGView pagView,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagView = pagView;
        this.rootLayout = rootLayout;
    }

}
