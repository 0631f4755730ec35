/*
 * Holds final references to two text views of one inflated item, a time line and an info line, so
 * callers use them without lookups; the implementing subclass finds both and passes them to the
 * constructor.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A system line of the help chat with its time.
 */
public abstract class ItemImSystemMsgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView tvSimpleInfo;

    protected ItemImSystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView timeText,
        android.widget.TextView tvSimpleInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.tvSimpleInfo = tvSimpleInfo;
    }
}
