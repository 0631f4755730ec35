/*
 * Builds the concrete binding for one topic result layout. mapBindings walks the root and fills an
 * eleven-slot array, using the static id table for ten child views and the root's tag for slot 0.
 * The private constructor casts each slot and passes them to the base class, which keeps the root
 * as its public rootLayout field. No expressions are bound, so the remaining methods only manage a
 * single pending-rebind flag, which construction sets through invalidateAll.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/item_search_result_topic: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class ItemSearchResultTopicBindingImpl extends ItemSearchResultTopicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Worked trace: the view whose id is thirdTitle is stored at index 10, so it ends up in
        // bindings[10] and is cast to TextView as the last constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.firstLayout, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.firstTitle, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgOneLabelL, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgOneLabelR, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgTopicMain, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgTwoLabelL, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgTwoLabelR, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.secondLayout, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.secondTitle, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.thirdTitle, 10);
    }

    public ItemSearchResultTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root at index 0 plus indices 1 to 10 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root arrives as rootLayout from slot 0, so its layout tag is cleared through that
        // field before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last marks a rebind as due only after every view field is
        // assigned.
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
