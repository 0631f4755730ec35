/*
 * Keeps typed references to the reply search page's views: the teacher answer block with its copy
 * text, the complaint and help-chat buttons, the tone picker, a SmartRefreshLayout, the reply list
 * and an empty-state view. The constructor passes the root and observed-field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the reply search page: the teacher answer, the tone picker and the reply list. Each field is final and set once from the constructor.
 */
public abstract class FragmentSearchTalkReplyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTeacherAnswer;
    /**
     * Named as buttons but typed ImageView, so they show no text of their own.
     */
    @NonNull
    public final android.widget.ImageView btnComplaint;
    @NonNull
    public final android.widget.ImageView btnHelpChat;
    @NonNull
    public final android.widget.ImageView imgToneL;
    @NonNull
    public final android.widget.ImageView imgToneHot;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutSelectTone;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReply;
    /**
     * An XThemeEmptyView, declared after rvReply; the constructor takes it ninth, in that same
     * order.
     */
    @NonNull
    public final com.cyvozo.component.view.XThemeEmptyView layoutEmpty;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvTeacherAnswer;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvCopy;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvToneTitle;

    /**
     * Arguments go by position. The two tone ImageViews imgToneL and imgToneHot, and the three
     * MediumBoldTextViews at the end, share types and would compile if swapped.
     */
    public FragmentSearchTalkReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTeacherAnswer
        , android.widget.ImageView btnComplaint
        , android.widget.ImageView btnHelpChat
        , android.widget.ImageView imgToneL
        , android.widget.ImageView imgToneHot
        , androidx.appcompat.widget.LinearLayoutCompat layoutSelectTone
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rvReply
        , com.cyvozo.component.view.XThemeEmptyView layoutEmpty
        , com.cyvozo.component.view.MediumBoldTextView tvTeacherAnswer
        , com.cyvozo.component.view.MediumBoldTextView tvCopy
        , com.cyvozo.component.view.MediumBoldTextView tvToneTitle
    ) {
        // The root and the observable local field count go to ViewDataBinding before any view is
        // kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTeacherAnswer = clTeacherAnswer;
        this.btnComplaint = btnComplaint;
        this.btnHelpChat = btnHelpChat;
        this.imgToneL = imgToneL;
        this.imgToneHot = imgToneHot;
        this.layoutSelectTone = layoutSelectTone;
        this.refreshLayout = refreshLayout;
        this.rvReply = rvReply;
        this.layoutEmpty = layoutEmpty;
        this.tvTeacherAnswer = tvTeacherAnswer;
        this.tvCopy = tvCopy;
        this.tvToneTitle = tvToneTitle;
    }
}
