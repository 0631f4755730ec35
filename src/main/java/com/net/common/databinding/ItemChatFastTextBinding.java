/*
 * Holds final references to a fast-text item's root ConstraintLayout and its TextView, stored
 * after ViewDataBinding is initialised.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemChatFastTextBinding extends ViewDataBinding {
	@NonNull
	public final TextView fastText;
	@NonNull
	public final ConstraintLayout fastTextRoot;
	/**
	 * The parameter order, root container then text, differs from the field declaration order;
	 * callers must follow the parameters.
	 */
	public ItemChatFastTextBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout fastTextRoot,
      android.widget.TextView fastText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fastTextRoot = fastTextRoot;
        this.fastText = fastText;
    }
}
