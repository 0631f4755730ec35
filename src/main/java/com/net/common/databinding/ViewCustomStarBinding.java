package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The intimacy star: its filling background (a clip drawable) and the animation riding on its level.
 */
public abstract class ViewCustomStarBinding extends ViewDataBinding {
    @NonNull
    public final org.libpag.PAGView pagView;

    @NonNull
    public final android.view.View secondBgView;

    protected ViewCustomStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        org.libpag.PAGView pagView,
        android.view.View secondBgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagView = pagView;
        this.secondBgView = secondBgView;
    }
}
