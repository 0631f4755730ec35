package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the second splash ad screen: its ad container. Each field is final and set once from the constructor, in
 * the order of the constructor arguments.
 */
public abstract class ActivitySecondSplashAdBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout splashContainer;

    public ActivitySecondSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout splashContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }
}
