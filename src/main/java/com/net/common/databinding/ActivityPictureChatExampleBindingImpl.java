/*
 * Binds the picture chat example layout once. The constructor maps every view into a 24-slot
 * array, passes the typed views to the parent and marks everything dirty. The first
 * executeBindings then applies the status bar margin adapter to the back image and the status bar
 * view, and the bold typeface to three text views. Nothing observable is tracked, so later passes
 * do nothing until invalidateAll runs again.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.lovevoice.R;

/**
 * Binding for the picture chat example layout. Slot 0 of the bindings array is the root, slots
 * 1 to 5 are views tagged in the layout, and slots 6 to 23 are views located by id.
 */
public class ActivityPictureChatExampleBindingImpl extends ActivityPictureChatExampleBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot from 6 to 23; mapBindings puts each view it finds by id in
     * that slot.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clShiLiTu, 6);
        sViewsWithIds.put(R.id.viewBox, 7);
        sViewsWithIds.put(R.id.tvSl, 8);
        sViewsWithIds.put(R.id.tvJt, 9);
        sViewsWithIds.put(R.id.llPictureMain, 10);
        sViewsWithIds.put(R.id.chatPicture, 11);
        sViewsWithIds.put(R.id.imgY, 12);
        sViewsWithIds.put(R.id.clExpResult, 13);
        sViewsWithIds.put(R.id.viewFx, 14);
        sViewsWithIds.put(R.id.imgFx, 15);
        sViewsWithIds.put(R.id.tvFx, 16);
        sViewsWithIds.put(R.id.imgHf, 17);
        sViewsWithIds.put(R.id.tvHf, 18);
        sViewsWithIds.put(R.id.rvReply, 19);
        sViewsWithIds.put(R.id.llAddPic, 20);
        sViewsWithIds.put(R.id.tvBtnText, 21);
        sViewsWithIds.put(R.id.clUpLoading, 22);
        sViewsWithIds.put(R.id.loadingBg, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Tagged view in slot 4, held only by this class and not passed to the parent.
     */
    @NonNull
    public final android.widget.TextView bottomText;

    /**
     * The count 24 covers slot 0 for the root through 23, the highest slot in sViewsWithIds.
     */
    public ActivityPictureChatExampleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityPictureChatExampleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked. Each cast fixes the view class
        // expected in that slot, so a view of another class there makes construction fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[1]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[14]
            );
        // Clears the binding tags of the tagged views now that they have been found.
        this.backImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomText = (android.widget.TextView) bindings[4];
        this.bottomText.setTag(null);
        this.statusBarView.setTag(null);
        this.headerText.setTag(null);
        this.titleText.setTag(null);
        // Marks the root as owned by this binding; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it gates the whole block in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll on another thread is
        // either handled by this pass or stays set for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 0x1, and 0x1 & 0x1 is nonzero, so this
        // block runs once; the flags are then 0 and later passes skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.backImage, true);
            // Given true, setAliHuiPuText sets the bold typeface on the text view.
            com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.bottomText, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarView, true);
            com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.headerText, true);
            com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.titleText, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
