/*
 * Holds typed, final references to twelve views of one data-bound screen. These are a
 * RelativeLayout header, two images, four MediumBoldTextViews, three plain text views and two
 * plain views. As the class is abstract, a subclass resolves the views and passes them to the
 * constructor. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and then stores each view in parameter order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvSubtitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final MediumBoldTextView tvAction;

  @NonNull
  public final View dividerView;

  /**
   * Every field is final and set only here, so the view set is fixed for the binding's life;
   * same-typed parameters such as the four MediumBoldTextViews must be passed in declared order.
   */
  public ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageView ivBack, ImageView ivClose, RelativeLayout headerLayout,
      MediumBoldTextView tvTitle, MediumBoldTextView tvSubtitle, TextView tvContent,
      MediumBoldTextView tvConfirm, TextView tvTip1, TextView tvTip2, MediumBoldTextView tvAction,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.headerLayout = headerLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvAction = tvAction;
    this.dividerView = dividerView;
  }
}
