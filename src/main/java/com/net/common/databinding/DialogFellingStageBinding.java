/*
 * Holds the stage sheet's three views as public final fields. The protected constructor assigns
 * them once, with views located by DialogFellingStageBindingImpl.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The emotional-stage sheet: title, tip and the stage list.
 */
public abstract class DialogFellingStageBinding extends ViewDataBinding {
    /**
     * A plain RecyclerView. Nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tipsText;

    @NonNull
    public final android.widget.TextView titleText;

    protected DialogFellingStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.TextView tipsText,
        android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }
}
