/*
 * Binds the slang layout. Ids map to slots 2 to 5 of a 6-slot array, slot 1 holds statusBarImage,
 * and slot 0 holds the root ConstraintLayout, kept in mboundView0. On each pass where the 0x1 flag
 * set by invalidateAll is present, executeBindings calls setStatueBarMarginTop on statusBarImage
 * with true; nothing else sets the flag.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySlangBindingImpl extends ActivitySlangBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id tvAutoSc fills slot 3, which the second constructor passes on as tvAutoScroll.
        // The banner id comes from another package's R class, unlike the rest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clSearch, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvAutoSc, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivSearch, 4);
        sViewsWithIds.put(com.xy.push.R.id.banner, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySlangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ActivitySlangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[5] (banner) is the first argument and
        // bindings[1] (statusBarImage) is the third.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.net.common.view.AutoVerticalScrollTextView) bindings[3]
            );
        // statusBarImage has no id entry and is the one non-root view whose tag is cleared after
        // mapping.
        this.statusBarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock, so a concurrent invalidateAll is
        // either seen now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass after construction sees 0x1 and calls the adapter; a pass with no
        // invalidateAll in between sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarImage, (boolean) true);
        }
    }
    // dirty flag, 0x1L: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
