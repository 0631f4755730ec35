package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The picture-permission note; it binds no view of its own.
 */
public abstract class DialogPictureSelectPermissionBinding extends ViewDataBinding {
    protected DialogPictureSelectPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
