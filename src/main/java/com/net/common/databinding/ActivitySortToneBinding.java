/*
 * Abstract base for the tone-sorting screen binding, holding ten view references plus
 * itemKeyboard, the ItemKeyboardBinding of an included layout. A subclass maps the views, creates
 * the included binding and passes them all to the constructor. The constructor forwards component,
 * root and local field count to ViewDataBinding, then stores each one.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivitySortToneBinding extends ViewDataBinding {
  @NonNull
  public final ItemKeyboardBinding itemKeyboard;

  @NonNull
  public final ConstraintLayout clAllTitle;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MediumBoldTextView tvSave;

  /**
   * itemKeyboard is the last parameter although it is the first field, so callers must follow this
   * parameter order, not field order.
   */
  public ActivitySortToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAllTitle, ConstraintLayout clTop, FrameLayout flContent,
      Guideline guideline, ImageView ivBack, LinearLayout llAll, RecyclerView rvAll,
      RecyclerView rvSelect, NestedScrollView scrollView, MediumBoldTextView tvSave,
      ItemKeyboardBinding itemKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllTitle = clAllTitle;
    this.clTop = clTop;
    this.flContent = flContent;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.llAll = llAll;
    this.rvAll = rvAll;
    this.rvSelect = rvSelect;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
    this.itemKeyboard = itemKeyboard;
  }
}
