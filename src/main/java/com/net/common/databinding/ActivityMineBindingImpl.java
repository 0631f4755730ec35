/*
 * Turns an inflated view tree into typed view references for its superclass and tracks whether a
 * rebind is pending. The public constructor has mapBindings fill an 11-slot array, with the root
 * in slot 0 and the id-mapped views in slots 1 to 10. The private constructor then casts those
 * slots into the superclass, clears the root's tag, attaches the binding to the root and calls
 * invalidateAll. executeBindings only clears the dirty bit, so hasPendingBindings is true from
 * construction until the first pass.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/activity_mine: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class ActivityMineBindingImpl extends ActivityMineBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are keyed by view id; each must be unique, above the root's slot 0 and
        // below the 11 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clBirthday, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clUserId, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clGender, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clNickname, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivHead, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivBack, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.sbGender, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvBirthday, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvUserId, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvNickname, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one; adding a mapped view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 10 are passed in slot order; if a layout view's type differs from its cast,
        // inflation throws ClassCastException. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: it drops the initial all-ones value and leaves
            // just bit 0.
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
        // Any id and value are ignored and true is returned regardless.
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
