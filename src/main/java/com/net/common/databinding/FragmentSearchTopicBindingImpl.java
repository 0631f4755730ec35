/*
 * Binds the topic search layout across four slots. The root SmartRefreshLayout is at slot 0, and
 * the list, no-more text and empty view come from the id table at slots 1 to 3. All four are
 * passed to the base class. With nothing bound from data, executeBindings only clears the dirty
 * flags that invalidateAll sets.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class FragmentSearchTopicBindingImpl extends FragmentSearchTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are filled by id. Slot 0 is the root, so mapBindings is sized to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvTopic, 1);
        sViewsWithIds.put(R.id.tvNoMore, 2);
        sViewsWithIds.put(R.id.topicEmpty, 3);
    }

    public FragmentSearchTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentSearchTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // The root at slot 0 is passed as refreshLayout. Slot 3 (topicEmpty) comes before slot 2
        // (tvNoMore) to match the base parameters, which take emptyView before noMoreText.
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.cyvozo.component.view.XThemeEmptyView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the root's tag before setRootTag tags the root view with this binding.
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
        // Only resets the flags, so hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
