/*
 * Builds the main screen binding with one included binding. mapBindings binds the view_net_error
 * include into slot 1 and the id-mapped views into slots 2 to 7, and the constructor registers the
 * include with setContainedBinding. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on errorLayout, so the
 * two rebind together.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/activity_main: the root by its tag, the view_net_error include through the mapper, every other view
 * by its id; the layout has no expressions.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include hangs off the root (slot 0); its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[] {"view_net_error"}, new int[] {1},
            new int[] {com.zalrotia.lovevoice.R.layout.view_net_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.bottomView, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.bottomViewParent, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.contentView, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvTrafficStatsTips, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vFont, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.viewPager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the include's binding and six ids; the IncludedLayouts size above
        // uses the same count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included binding. errorLayout is
        // the fourth argument here, yet it comes from slot 1.
        super(bindingComponent, root, 1
            , (com.net.common.view.BottomTabView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (ViewNetErrorBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must run after super has stored errorLayout. It observes the include, so the include's
        // changes reach onFieldChange as local field 0.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // For example, after construction the flags are 0x2. If the include then reports a
            // change, onFieldChange ORs in 0x1, giving 0x3, and executeBindings sets 0 either way.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so executeBindingsOn rebinds its views in the same pass.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no flag of its own set, this binding still reports pending work while the include
        // has any.
        return errorLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the include on the same lifecycle owner as this binding.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included binding: any change of it marks this binding dirty
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other local field or field id changes nothing and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // no bound expressions: a rebind only resets the flags
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared and outside the lock; executeBindingsOn runs the
        // include's own pending bindings.
        executeBindingsOn(errorLayout);
    }
    // dirty flag, 0x1L: view_net_error changed, 0x2L: full rebind pending
    private long mDirtyFlags = 0xffffffffffffffffL;
}
