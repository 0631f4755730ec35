/*
 * Holds typed, non-null references to three views of an article list layout (an empty-state view,
 * a refresh container and the list) so callers reach them without lookups; a concrete subclass
 * supplies the views and ViewDataBinding runs the rebind cycle.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentArticleListBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvozo.component.view.XThemeEmptyView emptyView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.net.common.view.ViewPager2RecyclerView rvArticleList;

    public FragmentArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvozo.component.view.XThemeEmptyView emptyView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , com.net.common.view.ViewPager2RecyclerView rvArticleList
    ) {
        // The base constructor must run first; the final fields are then set once and never
        // changed.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.rvArticleList = rvArticleList;
    }
}
