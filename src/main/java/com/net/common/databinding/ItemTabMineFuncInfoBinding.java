/*
 * Base type holding seven views of one function row layout as public final fields, among them a
 * SwitchButton, so callers toggle, show or hide them without id lookups. The public constructor
 * initialises ViewDataBinding with the component, root and observed-field count and then stores
 * each located view once.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one function row of the mine page. Each field is final and set once from the constructor.
 */
public abstract class ItemTabMineFuncInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowView;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.view.View newAppView;
    @NonNull
    public final android.widget.TextView rightText;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchButton;
    @NonNull
    public final android.view.View vIcon;

    /**
     * Views must be passed in this exact order, which the subclass's casts follow.
     */
    public ItemTabMineFuncInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowView
        , android.view.View lineView
        , android.widget.TextView nameText
        , android.view.View newAppView
        , android.widget.TextView rightText
        , com.kyleduo.switchbutton.SwitchButton switchButton
        , android.view.View vIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.lineView = lineView;
        this.nameText = nameText;
        this.newAppView = newAppView;
        this.rightText = rightText;
        this.switchButton = switchButton;
        this.vIcon = vIcon;
    }
}
