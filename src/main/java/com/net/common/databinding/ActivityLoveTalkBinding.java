package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the love talk screen: back, the card stack and its previous/next buttons. Each field is final and set once from the constructor.
 */
public abstract class ActivityLoveTalkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView talkListView;
    @NonNull
    public final android.widget.TextView titleText;

    public ActivityLoveTalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.TextView subtitleText
        , androidx.recyclerview.widget.RecyclerView talkListView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.subtitleText = subtitleText;
        this.talkListView = talkListView;
        this.titleText = titleText;
    }
}
