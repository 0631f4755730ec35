/*
 * Builds the concrete binding for one share-item layout. mapBindings fills a three-slot array,
 * with the root at index 0 and the two child views at the indices the static table gives their
 * ids. The private constructor passes the icon and name views to the base class and keeps the
 * root, a LinearLayout, privately. Because the layout binds nothing, the other methods only keep a
 * pending-rebind flag that invalidateAll sets and executeBindings clears.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/item_share: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class ItemShareBindingImpl extends ItemShareBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivIcon, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvName, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root and the ids mapped to 1 and 2, so the array holds indices 0
        // through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and ignores the value, because nothing in this class
        // stores a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // no bound expressions: a rebind only resets the flags
            mDirtyFlags = 0;
        }
    }
    // dirty flag, 0x1L: full rebind pending
    private long mDirtyFlags = 0xffffffffffffffffL;
}
