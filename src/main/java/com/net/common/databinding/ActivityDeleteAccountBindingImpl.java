/*
 * Binds the account-deletion layout to typed view fields. The static id table gives each of twelve
 * layout ids a slot from 1 to 12, mapBindings fills a 13-slot array from the inflated root, and
 * the second constructor passes those views to the parent in the parent's parameter order. No
 * variables or observable fields are bound, so the binding pass changes no views. The single dirty
 * bit only records whether a rebind is still pending, and construction ends by setting that bit
 * through invalidateAll.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeleteAccountBindingImpl extends ActivityDeleteAccountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slot numbering starts at 1 because slot 0 is the root view, which is stored in
        // mboundView0.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.zalrotia.lovevoice.R.id.rlTitle, 1);
        viewIdMap.put(com.zalrotia.pay.R.id.ivBack, 2);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.vAt, 3);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tv1, 4);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tv2, 5);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tv3, 6);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tv4, 7);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tv6, 8);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.bottomView, 9);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvContinue, 10);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.imgCheck, 11);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvAgree, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeleteAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at index 0 plus the twelve mapped ids at 1 to 12. The
        // count must grow whenever an id with a higher slot is added to viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }
    public ActivityDeleteAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // bindings[9] (bottomView) is passed first. Reordering an entry would hand a field the
        // wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[10]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag to null before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last: it sets the pending bit and requests a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because hasPendingBindings and executeBindings read and write
        // mDirtyFlags under the same monitor.
        synchronized(this) {
                // Assigns rather than ORs, since one bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value that exists before
            // invalidateAll replaces it with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks anything
        // dirty.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending bit; no view is updated in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
