/*
 * Holds the mode sheet's three views as public final fields. DialogChatChangeModeBindingImpl
 * supplies them once through the protected constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The help chat's mode sheet: help-reply and emotion-consult choices and clearing the history.
 */
public abstract class DialogChatChangeModeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView clearText;

    /**
     * Both choices are org.libpag PAGView fields, so callers work with the animation views
     * directly rather than with text or images.
     */
    @NonNull
    public final org.libpag.PAGView emotionPagView;

    @NonNull
    public final org.libpag.PAGView helpPagView;

    protected DialogChatChangeModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView clearText,
        org.libpag.PAGView emotionPagView,
        org.libpag.PAGView helpPagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearText = clearText;
        this.emotionPagView = emotionPagView;
        this.helpPagView = helpPagView;
    }
}
