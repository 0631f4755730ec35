package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the article category popup: its close icon and the category grid. Each field is final and set once from
 * the constructor.
 */
public abstract class PopWindowArticleTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tabList;

    public PopWindowArticleTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeIcon
        , androidx.recyclerview.widget.RecyclerView tabList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.tabList = tabList;
    }

    @NonNull
    public static PopWindowArticleTabBinding bind(@NonNull View view) {
        return (PopWindowArticleTabBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view,
            com.zalrotia.lovevoice.R.layout.pop_window_article_tab);
    }
}
