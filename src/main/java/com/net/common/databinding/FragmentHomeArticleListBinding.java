/*
 * Holds typed references to the empty-state view and the article list of a list layout that has no
 * refresh container; a subclass supplies both views from the inflated tree and ViewDataBinding
 * handles rebinding.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeArticleListBinding extends ViewDataBinding {
    @NonNull
    public final com.cyvozo.component.view.XThemeEmptyView emptyView;
    @NonNull
    public final com.net.common.view.ViewPager2RecyclerView rvArticleList;

    public FragmentHomeArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvozo.component.view.XThemeEmptyView emptyView
        , com.net.common.view.ViewPager2RecyclerView rvArticleList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvArticleList = rvArticleList;
    }
}
