package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the splash screen: its root, the tap-through view and the ad container. Each field is final and set once
 * from the constructor, in the order of the constructor arguments.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.view.View enterView;
    @NonNull
    public final android.widget.FrameLayout splashContainer;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.view.View enterView
        , android.widget.FrameLayout splashContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.enterView = enterView;
        this.splashContainer = splashContainer;
    }
}
