package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A tone label on the first-run profile: the label itself (its background shows the choice), icon and name.
 */
public abstract class ItemKeyboardToneLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgStoneIcon;

    @NonNull
    public final android.widget.LinearLayout labelLayout;

    @NonNull
    public final android.widget.TextView nameText;

    protected ItemKeyboardToneLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imgStoneIcon,
        android.widget.LinearLayout labelLayout,
        android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgStoneIcon = imgStoneIcon;
        this.labelLayout = labelLayout;
        this.nameText = nameText;
    }
}
