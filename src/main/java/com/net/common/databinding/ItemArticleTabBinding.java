/*
 * Holds final references to a tab item's ConstraintLayout and TextView, stored after
 * ViewDataBinding is initialised.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemArticleTabBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout articleTabRoot;
	@NonNull
	public final TextView tvArticleTab;
	/**
	 * The subclass's casts must match this order: container first, then text view.
	 */
	public ItemArticleTabBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout articleTabRoot,
      android.widget.TextView tvArticleTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleTabRoot = articleTabRoot;
        this.tvArticleTab = tvArticleTab;
    }
}
