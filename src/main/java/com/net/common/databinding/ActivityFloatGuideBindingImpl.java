/*
 * Fills the floating-guide binding's two fields and, on each binding pass after an invalidation,
 * loads a PAG animation from the app's assets. viewIdMap is null, so no id-based slots are added,
 * and the 2-slot array holds the root ConstraintLayout at 0 and the PAGView at 1. The single dirty
 * bit is set by invalidateAll at the end of construction, so the first executeBindings call
 * performs the load.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFloatGuideBindingImpl extends ActivityFloatGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public ActivityFloatGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    public ActivityFloatGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.libpag.PAGView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Both views have their tags cleared before the binding itself is stored on root.
        this.pagView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules executeBindings, which is where the animation is actually
        // loaded.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means an invalidateAll that arrives
            // during the load below is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set by invalidateAll and by the all-ones initial value. So the asset reloads
        // after each invalidation, not on every executeBindings call.
        if ((dirtyFlags & 0x1L) != 0) {

                // The path is resolved under the app's assets folder, in its pag directory.
                com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/引导悬浮层.pag", true, 1, -1, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
