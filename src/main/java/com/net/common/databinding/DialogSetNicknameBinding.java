package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the nickname dialog: its edit box, clear button and two buttons. Each field is final and set once from the constructor.
 */
public abstract class DialogSetNicknameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.ImageView clearImage;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.EditText edit;

    public DialogSetNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.ImageView clearImage
        , android.widget.TextView confirmButton
        , android.widget.EditText edit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.clearImage = clearImage;
        this.confirmButton = confirmButton;
        this.edit = edit;
    }
}
