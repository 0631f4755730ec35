/*
 * Base type that holds the eleven views of one topic result layout as public final fields,
 * including the layout's root as rootLayout, so callers set text and images without id lookups.
 * The subclass finds and casts the views. This constructor first initialises ViewDataBinding with
 * the component, root and observed-field count, then stores each view once. Nothing here reads or
 * changes the views, so all behaviour lives in the code that uses the fields.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one topic search result: cover, title and two related categories. Each field is final and set once from the constructor.
 */
public abstract class ItemSearchResultTopicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.TextView firstTitle;
    @NonNull
    public final android.widget.ImageView imgOneLabelL;
    @NonNull
    public final android.widget.ImageView imgOneLabelR;
    @NonNull
    public final android.widget.ImageView imgTopicMain;
    @NonNull
    public final android.widget.ImageView imgTwoLabelL;
    @NonNull
    public final android.widget.ImageView imgTwoLabelR;
    /**
     * Unlike the other fields, this is the layout's root view itself, which the subclass takes
     * from slot 0 rather than by id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.TextView secondTitle;
    @NonNull
    public final android.widget.TextView thirdTitle;

    /**
     * The argument order is fixed by the subclass's casts, so adding a view means changing the
     * parameter list and the call together.
     */
    public ItemSearchResultTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout firstLayout
        , android.widget.TextView firstTitle
        , android.widget.ImageView imgOneLabelL
        , android.widget.ImageView imgOneLabelR
        , android.widget.ImageView imgTopicMain
        , android.widget.ImageView imgTwoLabelL
        , android.widget.ImageView imgTwoLabelR
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.TextView secondTitle
        , android.widget.TextView thirdTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.firstTitle = firstTitle;
        this.imgOneLabelL = imgOneLabelL;
        this.imgOneLabelR = imgOneLabelR;
        this.imgTopicMain = imgTopicMain;
        this.imgTwoLabelL = imgTwoLabelL;
        this.imgTwoLabelR = imgTwoLabelR;
        this.rootLayout = rootLayout;
        this.secondLayout = secondLayout;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
    }
}
