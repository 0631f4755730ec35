/*
 * Fills ActivitySceneDetailBinding from a 21-slot view lookup and applies setStatueBarMarginTop to
 * three views on each dirty pass. The constructor maps the tree and passes 19 slots to the parent
 * by position. It keeps rootLayout (slot 0) and bottomLayout (slot 2) itself, then clears the tags
 * on the four tag-located views. Finally it calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears that bit before adjusting topBackground, headerLayout
 * and bottomLayout, so the pass repeats only after another invalidateAll.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.lovevoice.R;

public class ActivitySceneDetailBindingImpl extends ActivitySceneDetailBinding {

    /**
     * Null: mapBindings gets no included-layout table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id to slot. Slots 4 to 20 are registered here; slots 0 to 3 (root, headerLayout,
     * bottomLayout, topBackground) have no entry and are located by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 6);
        sViewsWithIds.put(R.id.ivTopImg, 7);
        sViewsWithIds.put(R.id.tvLook, 8);
        sViewsWithIds.put(R.id.clTitle, 9);
        sViewsWithIds.put(R.id.ivTag, 10);
        // tvTitle is resolved through com.xy.track.R rather than the imported com.zalrotia.lovevoice.R.
        // The layout must use that same id, or slot 11 stays null.
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.tvDesc, 12);
        sViewsWithIds.put(R.id.clTopBottom, 13);
        sViewsWithIds.put(R.id.ivStar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.clTopBar, 16);
        sViewsWithIds.put(R.id.tvTopTitle, 17);
        sViewsWithIds.put(R.id.ivTopStar, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.mEmptyView, 20);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept here from slot 2 rather than in the parent type; it is the third view that
     * setStatueBarMarginTop adjusts.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    public ActivitySceneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots span indices 0 to 20, and 20 (mEmptyView) is the highest registered, so a new
        // higher slot requires a bigger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivitySceneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional mapping example: slot 5 becomes appBarLayout, slot 16 clTopBar, slot 3
        // topBackground and slot 1 headerLayout. This must follow ActivitySceneDetailBinding's
        // parameter order, and each cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cyvozo.component.view.XThemeEmptyView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[17]
            );
        // Tags are cleared only on the four tag-located views (slots 0 to 3), once each is held.
        this.topBackground.setTag(null);
        this.headerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.bottomLayout.setTag(null);
        // Registers this binding on the root view so it can be retrieved from it.
        setRootTag(root);
        // Narrows the all-ones value set by the field initializer to 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as the read-and-clear in executeBindings, so this bit cannot fall between
        // them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after each invalidateAll until the
            // next one.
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
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a later invalidateAll stays pending for the
        // next pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass sees 0x1 and adjusts all three views once; further passes see 0
        // and skip, so the adapter is not reapplied until invalidateAll sets the bit again.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.topBackground, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.headerLayout, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.bottomLayout, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
