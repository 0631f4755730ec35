package com.xy.xframework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web page layout's views: the X5 web view that fills it.
 */
public abstract class BaseWebViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.tencent.smtt.sdk.WebView webView;

    public BaseWebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.smtt.sdk.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
