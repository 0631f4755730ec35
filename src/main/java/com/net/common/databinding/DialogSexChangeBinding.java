/*
 * Exposes the four views of the gender sheet as final fields for callers. A subclass finds them
 * and hands them over through the protected constructor, which first passes the component, root
 * and local field count to ViewDataBinding.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The other side's gender sheet: a boy and a girl choice, each with its chosen mark.
 */
public abstract class DialogSexChangeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boyButton;

    /**
     * A plain View, so only generic View calls such as setVisibility are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View boyChose;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout girlButton;

    @NonNull
    public final android.view.View girlChose;

    protected DialogSexChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout boyButton,
        android.view.View boyChose,
        androidx.constraintlayout.widget.ConstraintLayout girlButton,
        android.view.View girlChose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boyButton = boyButton;
        this.boyChose = boyChose;
        this.girlButton = girlButton;
        this.girlChose = girlChose;
    }
}
