/*
 * Builds the sound screen binding from an inflated tree. mapBindings fills a 12-slot array: the
 * root in slot 0, and the eleven id-mapped views in slots 1 to 11. The private constructor then
 * casts each slot to the type its field declares. No expressions are bound, so a rebind only
 * clears the dirty flag that construction and invalidateAll set, and that hasPendingBindings
 * reads.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class ActivityKeyboardSoundBindingImpl extends ActivityKeyboardSoundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its tag; every other view by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices follow the parent's field order; each must match the cast at the same
        // position in the private constructor.
        sViewsWithIds.put(R.id.clVibrateBar, 1);
        sViewsWithIds.put(R.id.clVoiceBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.llVibrate, 4);
        sViewsWithIds.put(R.id.llVoice, 5);
        sViewsWithIds.put(R.id.rvRingtone, 6);
        sViewsWithIds.put(R.id.tvTip, 7);
        sViewsWithIds.put(R.id.vibrateSeekBar, 8);
        sViewsWithIds.put(R.id.vibrateSwitch, 9);
        sViewsWithIds.put(R.id.voiceSeekBar, 10);
        sViewsWithIds.put(R.id.voiceSwitch, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Bit 0 is set while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityKeyboardSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityKeyboardSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 8 must hold a SeekBar and slot 9 a Switch; if the view carrying the
        // vibrateSeekBar id were of another class, this cast would throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.Switch) bindings[11]
            );
        // Clearing the root's layout tag and then calling setRootTag leaves this binding stored on
        // the root view for DataBindingUtil.getBinding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1, which has all bits set, with bit 0 alone;
                // hasPendingBindings tests only for non-zero, so both values read as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, since super received a count of 0, so false is returned
        // and nothing is marked dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound: a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
