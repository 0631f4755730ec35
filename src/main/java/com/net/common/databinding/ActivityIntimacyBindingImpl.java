/*
 * Maps the intimacy layout onto ActivityIntimacyBinding's fields, keeps the root and a PAGView in
 * fields of its own, and applies three fixed view setups on each binding pass. mapBindings fills a
 * 15-slot array, in which viewIdMap covers slots 4 to 14 and slots 0 to 3 are filled without it,
 * with slot 0 the root and slot 3 the PAGView. The dirty field here is named dirtyFlags, the same
 * as the local variable in executeBindings. That is why the field is reached there through this.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityIntimacyBindingImpl extends ActivityIntimacyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slots 11 to 14 are not in declaration order: guideArrow2 takes 13 and tvGuide takes 12.
        // Only agreement with the casts below matters, and there bindings[13] is cast to ImageView
        // and bindings[12] to MediumBoldTextView.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.zalrotia.pay.R.id.ivBack, 4);
        viewIdMap.put(com.xy.track.R.id.tvTitle, 5);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.ivRecommend, 6);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.starView, 7);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvTip, 8);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.ivBtn, 9);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.clGuide, 10);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.guideArrow1, 11);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.guideArrow2, 13);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvGuide, 12);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.btnGuide, 14);
    }
    // views
    @NonNull
    public final org.libpag.PAGView pagGuide;
    /**
     * Root view from slot 0, held only in this class.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIntimacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 to 14. Slots 0 and 3 are read by this class rather than passed to the
        // parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    public ActivityIntimacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen views go to the parent. Slots 0 and 3 are assigned to this class's own fields
        // after super returns.
        super(bindingComponent, root, 0
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.net.common.view.CustomStarView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            );
        this.clTitleBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // pagGuide is null until this line, and the binding pass loads an asset into it, so
        // invalidateAll must stay below this assignment.
        this.pagGuide = (org.libpag.PAGView) bindings[3];
        this.pagGuide.setTag(null);
        this.tvIntimacyValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the bare name refers to the field, because this method declares no local of
                // that name.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // The this. qualifier is required. Without it the local would be assigned to itself,
            // the field would never be cleared, and hasPendingBindings would keep returning true.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True on the first pass and after each invalidateAll, because both leave bit 0x1 set in
        // the field.
        if ((dirtyFlags & 0x1L) != 0) {

                com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clTitleBar, true);
                // Passes true as the third argument, as the floating-guide screen does; the guide
                // screen passes false.
                com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagGuide, "pag/intimacy_guide.pag", true, 1, -1, false);
                // Only applies setDINProTextView to the value view; this binding sets no text
                // content on it.
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvIntimacyValue, true);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
