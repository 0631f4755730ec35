/*
 * Binds the picture chat result layout once. The constructor maps views into a 37-slot array and
 * passes the typed views to the parent, among them the nested scroll view, three Group views and
 * the PAG view; it then marks everything dirty. The first executeBindings sets the status bar
 * margin on the back image and the status bar view, the bold typeface on the bottom and title
 * texts, and loads an asset animation into pagView. Nothing observable is tracked, so later passes
 * do nothing until invalidateAll runs again.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.lovevoice.R;

/**
 * Binding for the picture chat result layout. Slot 0 is the root, slots 1 to 5 are tagged
 * views, and slots 6 to 36 are views located by id.
 */
public class ActivityPictureChatRersultBindingImpl extends ActivityPictureChatRersultBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to a fixed slot from 6 to 36; mapBindings places each view it finds by id in
     * its slot, and the super call reads those slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.NestedScroll, 6);
        sViewsWithIds.put(R.id.clShiLiTu, 7);
        sViewsWithIds.put(R.id.viewBox, 8);
        sViewsWithIds.put(R.id.tvJt, 9);
        sViewsWithIds.put(R.id.llPictureMain, 10);
        sViewsWithIds.put(R.id.chatPicture, 11);
        sViewsWithIds.put(R.id.imgY, 12);
        sViewsWithIds.put(R.id.clExpResult, 13);
        sViewsWithIds.put(R.id.viewPagBottom, 14);
        sViewsWithIds.put(R.id.groupLoading, 15);
        sViewsWithIds.put(R.id.imgIcTip, 16);
        sViewsWithIds.put(R.id.tvFailTips, 17);
        sViewsWithIds.put(R.id.imgMb, 18);
        sViewsWithIds.put(R.id.viewMb, 19);
        sViewsWithIds.put(R.id.groupFail, 20);
        sViewsWithIds.put(R.id.imgLock, 21);
        sViewsWithIds.put(R.id.imgLockTips, 22);
        sViewsWithIds.put(R.id.viewVip, 23);
        sViewsWithIds.put(R.id.groupVip, 24);
        sViewsWithIds.put(R.id.clReply, 25);
        sViewsWithIds.put(R.id.viewFx, 26);
        sViewsWithIds.put(R.id.imgFx, 27);
        sViewsWithIds.put(R.id.tvFx, 28);
        sViewsWithIds.put(R.id.imgHf, 29);
        sViewsWithIds.put(R.id.rvReply, 30);
        sViewsWithIds.put(R.id.clVipToast, 31);
        sViewsWithIds.put(R.id.tvFailToast, 32);
        sViewsWithIds.put(R.id.llAddPic, 33);
        sViewsWithIds.put(R.id.tvBtnText, 34);
        sViewsWithIds.put(R.id.clUpLoading, 35);
        sViewsWithIds.put(R.id.loadingBg, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Tagged view in slot 3, held only by this class and not passed to the parent.
     */
    @NonNull
    public final android.widget.TextView bottomText;

    /**
     * The count 37 must exceed 36, the highest slot used, so that index 0 for the root through 36
     * all fit.
     */
    public ActivityPictureChatRersultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public ActivityPictureChatRersultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts fix the view class expected in each slot; if a layout
        // change alters a view's class there, construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[36]
            , (org.libpag.PAGView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.view.View) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[34]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[23]
            );
        // Clears the binding tags of the tagged views now that they are mapped.
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomText = (android.widget.TextView) bindings[3];
        this.bottomText.setTag(null);
        this.pagView.setTag(null);
        this.statusBarView.setTag(null);
        this.titleText.setTag(null);
        // Marks the root as owned by this binding, then flags everything dirty so that the first
        // pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it gates the whole block in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings clears the flags; the all-ones start value of the
        // field also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is either
        // handled here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: the constructor leaves the flags at 0x1, and 0x1 & 0x1 is nonzero, so this
        // block runs; afterwards the flags are 0 and later passes skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.backImage, true);
            com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.bottomText, true);
            // Loads the PAG file at this asset path into pagView with the arguments as given. It
            // runs only when bit 0x1 is set, so each invalidateAll loads it again.
            com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.pagView, "pag/分析结果.pag", false, 1, -1, false);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarView, true);
            com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.titleText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
