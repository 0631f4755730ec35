/*
 * Holds final references to two LinearLayouts and a TextView taken from the mapped view tree by a
 * subclass; each is set once in the constructor after the base ViewDataBinding receives the root
 * and field count.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The self-image sheet: two rows of three choices (icon, then name) and "none of these".
 */
public abstract class DialogMyStatueChooseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout lyItem1;

    @NonNull
    public final android.widget.LinearLayout lyItem2;

    @NonNull
    public final android.widget.TextView noneText;

    /**
     * Arguments follow slot order 1 to 3 of the subclass mapping.
     */
    protected DialogMyStatueChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout lyItem1,
        android.widget.LinearLayout lyItem2,
        android.widget.TextView noneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyItem1 = lyItem1;
        this.lyItem2 = lyItem2;
        this.noneText = noneText;
    }
}
