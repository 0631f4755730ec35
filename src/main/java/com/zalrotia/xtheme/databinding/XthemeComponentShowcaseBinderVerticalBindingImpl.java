/*
 * Fills the three fields of the vertical showcase binding from the inflated tree. mapBindings
 * places the FlexboxLayout root in slot 0 and the two RecyclerViews in slots 1 and 2, as
 * sViewsWithIds directs. The private constructor casts each slot to its field's type. The layout
 * has no variables, so the dirty flags only mark whether a pass is pending between invalidateAll
 * and executeBindings.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class XthemeComponentShowcaseBinderVerticalBindingImpl extends XthemeComponentShowcaseBinderVerticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (clRoot) is slot 0.
        sViewsWithIds = new SparseIntArray();
        // The left list takes slot 1 and the right list slot 2. The constructor casts in the same
        // order, so swapping these values would swap the two columns' fields.
        sViewsWithIds.put(R.id.rvLeftShowCase, 1);
        sViewsWithIds.put(R.id.rvRightShowCase, 2);
    }

    /**
     * The flags start fully set and become 1 in the constructor's invalidateAll. This binding
     * never uses any bit beyond that one.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XthemeComponentShowcaseBinderVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers the root and the two ids. Adding a view id means raising this count
        // and adding its cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private XthemeComponentShowcaseBinderVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means nothing in this layout is observed. The slot-0 cast requires
        // the root element to be a FlexboxLayout.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.clRoot.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, though the layout holds nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables: nothing to apply.
        synchronized(this) {
            // Clearing the flags is all a binding pass does here. Afterwards hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
