/*
 * Holds the scene screen's views as public final fields, so callers reach them without looking
 * them up. The subclass resolves each view and passes it in through the single constructor.
 * Parameter order differs from field declaration order: autoVerticalScrollText is declared fifth
 * but is passed last. Callers must follow the parameter order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.net.common.view.AutoVerticalScrollTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSceneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AutoVerticalScrollTextView autoVerticalScrollText;

  @NonNull
  public final ImageView topMaskImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The subclass in this
   * package passes 0.
   */
  public FragmentSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      ImageView topMaskImage, ImageView topImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, Toolbar toolbar,
      AutoVerticalScrollTextView autoVerticalScrollText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    // topMaskImage comes before topImage in the parameter list. Both are ImageView, so swapping
    // the two arguments still compiles but puts each view in the other's field.
    this.topMaskImage = topMaskImage;
    this.topImage = topImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.autoVerticalScrollText = autoVerticalScrollText;
  }
}
