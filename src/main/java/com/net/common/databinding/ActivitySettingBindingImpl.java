/*
 * Binds the settings screen layout. Thirteen view ids map to slots 1 to 13 of a 14-slot array,
 * mapBindings fills it from root, and the second constructor casts each slot to the type the
 * ActivitySettingBinding constructor expects. Slot 0 is the root ConstraintLayout, kept as
 * mboundView0. executeBindings binds nothing and only clears mDirtyFlags, which invalidateAll sets
 * to 0x1 and hasPendingBindings reports while nonzero.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the superclass parameter order. For example, lyItems is slot 1
        // but the sixth view argument, and clAccount is slot 3 but the first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.lyItems, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clPerson, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clAccount, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clFloat, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvFloat, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.sbFloat, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clRecommend, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvRecommend, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.sbRecommend, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clNoticeNew, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvNotice, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.switchButtonNew, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.notifyTips, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as no observable fields are watched. Each cast must match both the
        // slot's view and the parameter position; for example, bindings[13] is notifyTips and must
        // be a TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            );
        // The root is not a field of ActivitySettingBinding, so it is kept here and its tag
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; resets it to 0x1 and
        // schedules a rebind.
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
        // Returns true for any variableId without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, 0x1L: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
