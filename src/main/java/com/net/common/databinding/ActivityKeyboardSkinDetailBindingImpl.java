/*
 * Builds the skin detail binding from an inflated view tree. mapBindings walks the tree once and
 * fills a 14-slot array: the root goes in slot 0, and slots 1 to 13 hold the views whose ids
 * sViewsWithIds maps to them. The private constructor then casts each slot into the matching
 * field. No expressions are bound, so the only rebind state is the dirty flag: construction and
 * invalidateAll set it, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class ActivityKeyboardSkinDetailBindingImpl extends ActivityKeyboardSkinDetailBinding {

    /**
     * Null, so mapBindings looks for no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its tag; every other view by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the view lands in; the values must stay unique, below the 14
        // passed to mapBindings, and matched by the cast at the same index in the private
        // constructor.
        sViewsWithIds.put(R.id.backImage, 1);
        sViewsWithIds.put(R.id.bottomBtnLayout, 2);
        sViewsWithIds.put(R.id.buySkinLayout, 3);
        sViewsWithIds.put(R.id.clKeySkinLoading, 4);
        sViewsWithIds.put(R.id.downloadNumText, 5);
        sViewsWithIds.put(R.id.flSkinLabel, 6);
        sViewsWithIds.put(R.id.skinBanner, 7);
        sViewsWithIds.put(R.id.skinDescText, 8);
        sViewsWithIds.put(R.id.skinNameText, 9);
        sViewsWithIds.put(R.id.skinTagImage, 10);
        sViewsWithIds.put(R.id.titleText, 11);
        sViewsWithIds.put(R.id.useSkinText, 12);
        sViewsWithIds.put(R.id.usingImage, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // Bit 0 is set while a rebind is pending
    private long mDirtyFlags = -1L;

    public ActivityKeyboardSkinDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityKeyboardSkinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.zhpan.bannerview.BannerViewPager) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // The root's layout tag was needed only for mapBindings to find it; after clearing it,
        // setRootTag stores this binding on the root so DataBindingUtil.getBinding can return it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock: requestRebind schedules executeBindings, which takes the same
        // lock to clear the flag.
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
        // Nothing is stored; true is returned for any id and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 passed to super, no observed field is registered, so no
        // change marks this binding dirty.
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
