/*
 * Ten final TextView fields give callers typed access to the dialog. A subclass finds the views
 * and passes them through the public constructor, which calls ViewDataBinding first and then
 * stores each one exactly once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the unpaid offer dialog: the offer texts, the countdown and the two buttons. Each field is final and set
 * once from the constructor.
 */
public abstract class DialogUnpayTipBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView btn1;
    @NonNull
    public final android.widget.TextView btn2;
    @NonNull
    public final android.widget.TextView minuteText;
    @NonNull
    public final android.widget.TextView noteText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView strikeText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView tvColon1;
    @NonNull
    public final android.widget.TextView tvHour;

    /**
     * The ten parameters are all TextView and in alphabetical order, matching slots 1 to 10 of the
     * Impl; swapping two arguments still compiles but wires the wrong view to a field.
     */
    public DialogUnpayTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.widget.TextView btn1
        , android.widget.TextView btn2
        , android.widget.TextView minuteText
        , android.widget.TextView noteText
        , android.widget.TextView secondText
        , android.widget.TextView strikeText
        , android.widget.TextView tipText
        , android.widget.TextView tvColon1
        , android.widget.TextView tvHour
    ) {
        // Runs first, so ViewDataBinding holds the root and component before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.minuteText = minuteText;
        this.noteText = noteText;
        this.secondText = secondText;
        this.strikeText = strikeText;
        this.tipText = tipText;
        this.tvColon1 = tvColon1;
        this.tvHour = tvHour;
    }
}
