/*
 * Holds typed, final references to the eleven views of one data-bound screen: two images, a text
 * view, five plain views, a LinearLayoutCompat for items and three ConstraintLayout rows. A
 * subclass looks the views up and passes them to the constructor. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and then stores each view.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout checkUpdateLayout;

  @NonNull
  public final LinearLayoutCompat itemsLayout;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View arrowView;

  @NonNull
  public final View topBgView;

  @NonNull
  public final View newAppView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ConstraintLayout userPolicyLayout;

  @NonNull
  public final ConstraintLayout privacyAgreementLayout;

  /**
   * Views arrive in field order, and same-typed ones such as the five plain Views must not be
   * swapped; ActivityAboutUsBindingImpl passes 0 as the local field count because it observes no
   * fields.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView ivLogo, ConstraintLayout checkUpdateLayout,
      LinearLayoutCompat itemsLayout, TextView tvRight, View arrowView, View topBgView,
      View newAppView, View statusBarView, ConstraintLayout userPolicyLayout,
      ConstraintLayout privacyAgreementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivLogo = ivLogo;
    this.checkUpdateLayout = checkUpdateLayout;
    this.itemsLayout = itemsLayout;
    this.tvRight = tvRight;
    this.arrowView = arrowView;
    this.topBgView = topBgView;
    this.newAppView = newAppView;
    this.statusBarView = statusBarView;
    this.userPolicyLayout = userPolicyLayout;
    this.privacyAgreementLayout = privacyAgreementLayout;
  }
}
