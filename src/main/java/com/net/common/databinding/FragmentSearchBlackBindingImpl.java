/*
 * Binds the blacklist search layout across five slots. Slot 0, the root, is the SmartRefreshLayout
 * itself rather than a separate container, and slots 1 to 4 come from the id table. The views go
 * to the base class in its parameter order. executeBindings has no data to apply and only clears
 * the dirty flags.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class FragmentSearchBlackBindingImpl extends FragmentSearchBlackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBlackCount, 1);
        sViewsWithIds.put(R.id.rvBlackList, 2);
        sViewsWithIds.put(R.id.tvNoMore, 3);
        sViewsWithIds.put(R.id.backEmpty, 4);
    }

    public FragmentSearchBlackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Five slots: the root plus the four ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBlackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Argument order differs from slot order. backEmpty at slot 4 is passed first as
        // emptyView, and the root at slot 0 is passed second as refreshLayout.
        super(bindingComponent, root, 0
                , (com.cyvozo.component.view.XThemeEmptyView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // refreshLayout is the root view, so clearing its tag and then calling setRootTag both act
        // on the same view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; no view state changes here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
