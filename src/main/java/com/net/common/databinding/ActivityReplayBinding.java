/*
 * Declares the view fields for a layout and fills them, all in one constructor. A concrete
 * subclass passes in views it has already looked up, along with the binding component, root view
 * and local field count. Those last three go straight to ViewDataBinding, and each view lands in
 * its same-named final field. The parameter order is the contract with the subclass, because the
 * arguments are matched by position, not by type alone.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views only; the binding behaviour itself is supplied by ActivityReplayBindingImpl.
 */
public abstract class ActivityReplayBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout birthdayContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emotionContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sexContainer;

    /**
     * In ActivityReplayBindingImpl this is slot 1, found by tag rather than id, and it is the one
     * view given setStatueBarMarginTop there.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;

    @NonNull
    public final android.widget.ImageView backImage;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView birthdayText;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView emotionText;

    /**
     * Slot 2 in ActivityReplayBindingImpl, where it gets setFakeBoldText during each binding pass,
     * as replyEdit does from slot 3.
     */
    @NonNull
    public final android.widget.EditText commentEdit;

    @NonNull
    public final android.widget.EditText replyEdit;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView sexText;

    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView sureText;

    @NonNull
    public final android.widget.TextView tipText;

    /**
     * Several parameters share a type (four ConstraintLayouts, two EditTexts, five
     * MediumBoldTextViews), so swapping two of them in a caller still compiles but fills the wrong
     * fields.
     */
    public ActivityReplayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout birthdayContainer
        , androidx.constraintlayout.widget.ConstraintLayout emotionContainer
        , androidx.constraintlayout.widget.ConstraintLayout sexContainer
        , androidx.constraintlayout.widget.ConstraintLayout contentContainer
        , android.widget.ImageView backImage
        , androidx.core.widget.NestedScrollView scrollView
        , com.cyvozo.component.view.MediumBoldTextView birthdayText
        , com.cyvozo.component.view.MediumBoldTextView emotionText
        , android.widget.EditText commentEdit
        , android.widget.EditText replyEdit
        , com.cyvozo.component.view.MediumBoldTextView sexText
        , com.cyvozo.component.view.MediumBoldTextView sureText
        , android.widget.TextView tipText
    ) {
        // The superclass must be set up before the fields are assigned. _localFieldCount is 0 from
        // ActivityReplayBindingImpl, meaning no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.birthdayContainer = birthdayContainer;
        this.emotionContainer = emotionContainer;
        this.sexContainer = sexContainer;
        this.contentContainer = contentContainer;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.birthdayText = birthdayText;
        this.emotionText = emotionText;
        this.commentEdit = commentEdit;
        this.replyEdit = replyEdit;
        this.sexText = sexText;
        this.sureText = sureText;
        this.tipText = tipText;
    }
}
