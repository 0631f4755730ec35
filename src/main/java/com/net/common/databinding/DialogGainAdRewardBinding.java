/*
 * Exposes one ProgressBar as a public final field. It is assigned once through the protected
 * constructor, which a subclass calls with the located view, and nothing else is stored.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The wait while a reward ad loads: a progress bar.
 */
public abstract class DialogGainAdRewardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;

    protected DialogGainAdRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
