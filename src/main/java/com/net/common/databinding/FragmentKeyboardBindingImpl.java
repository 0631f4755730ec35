/*
 * Builds the keyboard screen binding from an inflated tree and applies its one-time view setup.
 * mapBindings fills 18 slots: slots 6 to 17 come through the ID map, and slots 1 to 5 through
 * binding tags on the title, the two din texts and the two PAG views. The constructor casts these
 * into the parent's fields plus dinLabelText, the one view kept only here. Each pass started by
 * invalidateAll loads two PAG assets, applies setStatueBarMarginTop to two views and applies
 * setDINProTextView to both din texts.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.pay.R;

public class FragmentKeyboardBindingImpl extends FragmentKeyboardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The imported resource class supplies only scrollView's id; the other IDs are qualified
        // with another class, so each lookup uses the class written beside it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.starView, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.baseLineView, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llIntimacy, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivRecommend, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvStarTip, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvResources, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clKeyboard, 13);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvJp, 14);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvKeyboard, 15);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clQuestion, 16);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvQuestion, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView dinLabelText;

    public FragmentKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public FragmentKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the tagged slots, 1, 2, 4 and 5 reach the parent as titleText, dinText,
        // keyboardBtnPag and topVipPag; slot 3 is not passed up and becomes dinLabelText below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (org.libpag.PAGView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (org.libpag.PAGView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.net.common.view.MyScrollView) bindings[6]
            , (com.net.common.view.CustomStarView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[1]
        );
        // Clears the binding tags on the five tagged views and the root; setRootTag then ties the
        // root to this binding.
        this.keyboardBtnPag.setTag(null);
        this.topVipPag.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // dinLabelText is declared only in this class, so callers holding the parent type cannot
        // reach it.
        this.dinLabelText = (android.widget.TextView) bindings[3];
        this.dinLabelText.setTag(null);
        this.dinText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the bit executeBindings tests, so the next pass repeats the
                // whole setup block.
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

    /**
     * Reports success for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed up is 0, so no change notice is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy, then clear under the lock. With mDirtyFlags at 1, the copy is 1 and the field
            // 0, so the block below runs once and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each PAG view receives its asset path; the numeric and boolean arguments go to
            // loadPagFromAsset unchanged.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.keyboardBtnPag, "pag/keyboard_btn.pag", true, 1, -1, false);
            // topVipPag gets setStatueBarMarginTop before its asset loads, and titleText gets the
            // same call at the end of the block.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.topVipPag, true);
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.topVipPag, "pag/keyboard_top_vip.pag", true, 1, -1, false);
            // setDINProTextView is applied to both din text views, including dinLabelText, which
            // only this class holds.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.dinLabelText, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.dinText, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.titleText, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
