/*
 * The class keeps the three views in public final fields, which the subclass constructor sets
 * once. The two inflate overloads inflate the layout resource through the default binding
 * component and return the binding created for it. bind wraps a view that has already been
 * inflated. Every route goes through ViewDataBinding, which looks up the binding class by the
 * layout.
 */
package com.zalrotia.xtheme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zalrotia.lovevoice.R;

/**
 * The views of xtheme_component_showcase_binder_vertical: a showcase as two columns side by
 * side, each a list, in a flexbox row that shares the width between them.
 */
public abstract class XthemeComponentShowcaseBinderVerticalBinding extends ViewDataBinding {
    @NonNull
    public final FlexboxLayout clRoot;
    @NonNull
    public final RecyclerView rvLeftShowCase;
    @NonNull
    public final RecyclerView rvRightShowCase;

    protected XthemeComponentShowcaseBinderVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FlexboxLayout clRoot, RecyclerView rvLeftShowCase, RecyclerView rvRightShowCase) {
        // _localFieldCount tells the base class how many observable slots to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.rvLeftShowCase = rvLeftShowCase;
        this.rvRightShowCase = rvRightShowCase;
    }
    @NonNull
    public static XthemeComponentShowcaseBinderVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a parent; a caller
        // who needs them passes a parent to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XthemeComponentShowcaseBinderVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.xtheme_component_showcase_binder_vertical, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static XthemeComponentShowcaseBinderVerticalBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from this layout, because the lookup is
        // keyed by that layout id.
        return (XthemeComponentShowcaseBinderVerticalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xtheme_component_showcase_binder_vertical);
    }
}
