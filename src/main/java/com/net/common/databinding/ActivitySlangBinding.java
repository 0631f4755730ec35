/*
 * Abstract base for a binding that holds five view references: a BannerViewPager, a search
 * ConstraintLayout, two ImageViews and an AutoVerticalScrollTextView. Its constructor hands the
 * component, root and field count to ViewDataBinding and stores each view. A subclass supplies the
 * views already cast, in parameter order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.net.common.view.AutoVerticalScrollTextView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivitySlangBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView statusBarImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final AutoVerticalScrollTextView tvAutoScroll;

  public ActivitySlangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner, ConstraintLayout clSearch, ImageView statusBarImage,
      ImageView ivSearch, AutoVerticalScrollTextView tvAutoScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clSearch = clSearch;
    this.statusBarImage = statusBarImage;
    this.ivSearch = ivSearch;
    this.tvAutoScroll = tvAutoScroll;
  }
}
