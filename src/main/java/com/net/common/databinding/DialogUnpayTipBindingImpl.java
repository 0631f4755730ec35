/*
 * Creates a DialogUnpayTipBinding from the inflated offer dialog. mapBindings returns eleven
 * slots: the root ConstraintLayout at 0 is kept in mboundView0, and slots 1 to 10 are cast to
 * TextView and passed to the parent in its parameter order. No variable or observed field exists,
 * so the only runtime state is mDirtyFlags. invalidateAll sets it and queues a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/dialog_unpay_tip: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class DialogUnpayTipBindingImpl extends DialogUnpayTipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow the alphabetical field order of the parent; adding a view means a
        // new slot here, a larger count below and a new cast.
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.amountText, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btn1, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btn2, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.minuteText, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.noteText, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.secondText, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.strikeText, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tipText, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvColon1, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvHour, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUnpayTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogUnpayTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to TextView, so a layout that turns one of these ids into another
        // widget type fails here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds the -1 from its initializer; the call replaces it with
        // 0x1L.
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
        // Reports success for any id, although no value is kept.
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
