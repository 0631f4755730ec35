/*
 * Connects the guide layout to ActivityGuideBinding's fields and applies fixed view setup once per
 * invalidation. mapBindings fills a 14-slot array. Ids in viewIdMap land in slots 6 to 13, while
 * slots 0 to 5 hold the root and the five views that the binding pass touches, and the constructor
 * clears the tags of those six. executeBindings then loads two PAG assets, applies setAliHuiPuText
 * to two text views and applies a status-bar top margin to a spacer view, all gated by one dirty
 * bit.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Listed ids take slots 6 to 13; no slot below 6 appears in this table.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.zalrotia.pay.R.id.ivBack, 6);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvSkip, 7);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.clGuideStep1, 8);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvTip1, 9);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.clGuideStep2, 10);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvTip2, 11);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvStepOne, 12);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvStepTwo, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers slots 0 through 13, so it must stay one larger than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    public ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, clGuideStep1 is
        // passed first but comes from slot 8, and statusBarView is passed last from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (org.libpag.PAGView) bindings[3]
            , (org.libpag.PAGView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            );
        // The root from slot 0 is kept only in this class; the parent receives no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagGuide1.setTag(null);
        this.pagGuide2.setTag(null);
        this.tvAliHuiPu1.setTag(null);
        this.tvAliHuiPu2.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        // Must run after all fields are set: it schedules executeBindings, which dereferences
        // pagGuide1, pagGuide2 and the other views bound above.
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
            // The snapshot is taken under the lock so that a concurrent invalidateAll is deferred
            // to the next pass, not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All five calls share bit 0x1, so none of them can be reapplied on its own.
        if ((dirtyFlags & 0x1L) != 0) {

                // Both guide animations pass false as the third argument, whereas the
                // floating-guide and intimacy screens pass true; the remaining arguments are the
                // same.
                com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagGuide1, "pag/引导01.pag", false, 1, -1, false);
                com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagGuide2, "pag/引导02.pag", false, 1, -1, false);
                com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvAliHuiPu1, true);
                com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvAliHuiPu2, true);
                // The target is statusBarView from slot 1, the View passed last to the parent
                // constructor.
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarView, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
