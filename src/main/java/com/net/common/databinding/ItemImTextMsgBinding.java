/*
 * Gives callers final references to thirteen views of one message item: three images, three linear
 * containers and seven text views. The implementing subclass resolves each view once from the
 * inflated tree and passes them in through the constructor; nothing is reassigned later, so the
 * references stay the same for the life of the binding.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A chat message of the help chat: time, avatar, bubble with text, the copy/report/regenerate row of the last message, the copy mark of older ones, the welcome's example phrases and the confirmed mark.
 */
public abstract class ItemImTextMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivConfirmed;

    @NonNull
    public final android.widget.ImageView ivCopy;

    @NonNull
    public final android.widget.ImageView ivHead;

    /**
     * The three LinearLayout fields are containers, so changing the visibility of one, such as
     * llExample, affects every view inside it at once.
     */
    @NonNull
    public final android.widget.LinearLayout llBubble;

    @NonNull
    public final android.widget.LinearLayout llExample;

    @NonNull
    public final android.widget.LinearLayout llLastMsgAction;

    @NonNull
    public final android.widget.TextView tvCopy;

    @NonNull
    public final android.widget.TextView tvExample1;

    @NonNull
    public final android.widget.TextView tvExample2;

    @NonNull
    public final android.widget.TextView tvRecreate;

    @NonNull
    public final android.widget.TextView tvReport;

    @NonNull
    public final android.widget.TextView tvText;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * Parameters follow the field names in alphabetical order, and the subclass passes bindings
     * slots 1 to 13 in that same order; reordering one side without the other puts views into the
     * wrong fields or fails a cast.
     */
    protected ItemImTextMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivConfirmed,
        android.widget.ImageView ivCopy,
        android.widget.ImageView ivHead,
        android.widget.LinearLayout llBubble,
        android.widget.LinearLayout llExample,
        android.widget.LinearLayout llLastMsgAction,
        android.widget.TextView tvCopy,
        android.widget.TextView tvExample1,
        android.widget.TextView tvExample2,
        android.widget.TextView tvRecreate,
        android.widget.TextView tvReport,
        android.widget.TextView tvText,
        android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivConfirmed = ivConfirmed;
        this.ivCopy = ivCopy;
        this.ivHead = ivHead;
        this.llBubble = llBubble;
        this.llExample = llExample;
        this.llLastMsgAction = llLastMsgAction;
        this.tvCopy = tvCopy;
        this.tvExample1 = tvExample1;
        this.tvExample2 = tvExample2;
        this.tvRecreate = tvRecreate;
        this.tvReport = tvReport;
        this.tvText = tvText;
        this.tvTime = tvTime;
    }
}
