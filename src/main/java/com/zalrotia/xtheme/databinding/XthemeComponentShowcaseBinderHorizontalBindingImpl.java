/*
 * Binds the views of the horizontal showcase layout to typed fields. The public constructor has
 * mapBindings walk the inflated tree into an eight-slot array: slot 0 holds the root, and
 * sViewsWithIds places each view with an id. The private constructor casts those slots into the
 * superclass fields. The layout declares no variables, so the dirty-flag cycle only records
 * whether a pass is pending: invalidateAll sets a flag and requests a rebind, and executeBindings
 * clears it.
 */
package com.zalrotia.xtheme.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class XthemeComponentShowcaseBinderHorizontalBindingImpl extends XthemeComponentShowcaseBinderHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (clRoot) is slot 0.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot. Slots 1 to 7 must match the casts in the private
        // constructor; if they don't, a view reaches a field of another type and the cast throws.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.bannerIndicator, 2);
        sViewsWithIds.put(R.id.horizonScrollBar, 3);
        sViewsWithIds.put(R.id.horizonScrollView, 4);
        sViewsWithIds.put(R.id.scrollContainer, 5);
        sViewsWithIds.put(R.id.viewBanner, 6);
        sViewsWithIds.put(R.id.viewScroll, 7);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 1.
     * executeBindings then brings them to 0, and hasPendingBindings reads 0 as nothing pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public XthemeComponentShowcaseBinderHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven mapped ids. It must be at least one more than the
        // highest slot in sViewsWithIds, so that slot 7 fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private XthemeComponentShowcaseBinderHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the plain tag that mapBindings read; setRootTag then records this binding on the
        // root view.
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
        // Returns true for any id, yet stores nothing, since this layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable registers here and no change
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no variables: nothing to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
