/*
 * Holds final references to six views from the update dialog layout: four TextViews, a
 * LinearLayout and a ProgressBar. A subclass maps the view tree and passes them in. The
 * constructor hands root and field count to ViewDataBinding first and then assigns each field
 * once, so after construction callers read them directly without lookup.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the update dialog: title, notes, progress and buttons. Each field is final and set once from the
 * constructor.
 */
public abstract class DialogNewVersionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnUpdate;
    @NonNull
    public final android.widget.TextView btnUpdateCancel;
    @NonNull
    public final android.widget.LinearLayout layoutButtons;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView tvUpdateContent;
    @NonNull
    public final android.widget.TextView tvUpdateTitle;

    /**
     * Parameters are in the order of slots 1 to 6 of the subclass mapping.
     */
    public DialogNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnUpdate
        , android.widget.TextView btnUpdateCancel
        , android.widget.LinearLayout layoutButtons
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvUpdateContent
        , android.widget.TextView tvUpdateTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUpdate = btnUpdate;
        this.btnUpdateCancel = btnUpdateCancel;
        this.layoutButtons = layoutButtons;
        this.progressBar = progressBar;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateTitle = tvUpdateTitle;
    }
}
