/*
 * Base for the three-option card binding; it only stores the three LinearLayouts a subclass passes
 * in.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The "you can also" card of the help chat: open WeChat, intimacy, feedback.
 */
public abstract class ItemImCanAlsoMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout firstLinearLayout;

    @NonNull
    public final android.widget.LinearLayout secondLinearLayout;

    @NonNull
    public final android.widget.LinearLayout thirdLinearLayout;

    /**
     * The parameter order first, second, third matches slots 1 to 3 in the subclass map, so each
     * field receives the view with the matching id.
     */
    protected ItemImCanAlsoMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout firstLinearLayout,
        android.widget.LinearLayout secondLinearLayout,
        android.widget.LinearLayout thirdLinearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdLinearLayout = thirdLinearLayout;
    }
}
