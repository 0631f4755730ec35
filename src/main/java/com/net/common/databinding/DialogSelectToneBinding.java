package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the reply tone dialog: its list over a dimmed screen. Each field is final and set once from the constructor.
 */
public abstract class DialogSelectToneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView statusBarImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toneRootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView toneStyleList;

    public DialogSelectToneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView statusBarImage
        , androidx.constraintlayout.widget.ConstraintLayout toneRootLayout
        , androidx.recyclerview.widget.RecyclerView toneStyleList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarImage = statusBarImage;
        this.toneRootLayout = toneRootLayout;
        this.toneStyleList = toneStyleList;
    }
}
