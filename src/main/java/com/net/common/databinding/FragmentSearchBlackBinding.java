/*
 * Holds the blacklist search screen's views as final fields: the empty-state view, refresh layout,
 * list, count text and no-more text. Each field is set once, from the subclass constructor, in
 * parameter order. The constructor stores each argument as given, without null checks.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvozo.component.view.XThemeEmptyView;

public abstract class FragmentSearchBlackBinding extends ViewDataBinding {
  @NonNull
  public final XThemeEmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView blackCountText;

  @NonNull
  public final TextView noMoreText;

  public FragmentSearchBlackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XThemeEmptyView emptyView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      TextView blackCountText, TextView noMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.blackCountText = blackCountText;
    this.noMoreText = noMoreText;
  }
}
