/*
 * Holds the topic search screen's refresh layout, list, empty-state view and no-more text as final
 * fields. They are set from the subclass constructor in that parameter order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvozo.component.view.XThemeEmptyView;

public abstract class FragmentSearchTopicBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XThemeEmptyView emptyView;

  @NonNull
  public final TextView noMoreText;

  /**
   * The subclass passes the root view here as refreshLayout, so that field and the root are the
   * same view.
   */
  public FragmentSearchTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, XThemeEmptyView emptyView,
      TextView noMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.noMoreText = noMoreText;
  }
}
