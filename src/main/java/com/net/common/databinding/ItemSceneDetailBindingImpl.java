/*
 * Builds the scene detail item's binding. The public constructor has mapBindings walk the inflated
 * tree into a 15-slot array. The private one casts each slot to its view type, hands slots 1 to 14
 * to the base class and marks the binding dirty. The dirty flag is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it,
 * each under the instance lock. The layout has no variables or observable fields, so setVariable
 * and onFieldChange change nothing.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/item_scene_detail: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class ItemSceneDetailBindingImpl extends ItemSceneDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and this order must match the casts in
        // the private constructor. For example, clLocked at slot 1 becomes the first
        // ConstraintLayout argument; a view of the wrong type in a slot throws ClassCastException
        // when the item is built.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clLocked, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clContent, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llTag, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivAvatar1, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivAvatar2, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivLike, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvUnlock, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivVipTag, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llLike, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.pagLike, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvMsg, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvLikeCount, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvShade, 13);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvTag, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSceneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: slot 0 for the root plus the 14 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSceneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (org.libpag.PAGView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root so the tree is not mapped again; setRootTag then
        // stores this binding on the root view so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags starts as all ones and this
        // call narrows it to 0x1 before the first rebind.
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
