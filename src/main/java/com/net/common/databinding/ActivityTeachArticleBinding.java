/*
 * Abstract base for the teach-article screen binding, holding eight view references: a
 * SlidingTabLayout, a container ConstraintLayout, two ImageViews, two plain Views, a ViewPager2
 * and an AutoVerticalScrollTextView. The constructor passes component, root and local field count
 * to ViewDataBinding, then stores each view in the field of the same name. A subclass must supply
 * the views already cast and in parameter order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.net.common.view.AutoVerticalScrollTextView;
import com.net.common.view.SlidingTabLayout;

public abstract class ActivityTeachArticleBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 teachArticleVP;

  @NonNull
  public final AutoVerticalScrollTextView tvAutoScroll;

  @NonNull
  public final View viewBottom;

  public ActivityTeachArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ConstraintLayout clContainer, ImageView ivBack, ImageView ivRight,
      View viewDivider, ViewPager2 teachArticleVP, AutoVerticalScrollTextView tvAutoScroll,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.clContainer = clContainer;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.viewDivider = viewDivider;
    this.teachArticleVP = teachArticleVP;
    this.tvAutoScroll = tvAutoScroll;
    this.viewBottom = viewBottom;
  }
}
