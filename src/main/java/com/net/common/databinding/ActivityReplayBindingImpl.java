/*
 * Supplies ActivityReplayBinding's views from a 14-slot lookup and styles three of them once per
 * dirty pass. The constructor maps the view tree into the slots and passes 13 of them to the
 * parent in its parameter order, keeping rootLayout (slot 0) here. It then clears the tags on the
 * four tag-located views and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings clears the bit and applies setStatueBarMarginTop to contentContainer and
 * setFakeBoldText to both edit fields.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.pay.R;

public class ActivityReplayBindingImpl extends ActivityReplayBinding {

    /**
     * Null: no included-layout table is passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id to slot. Slots 4 to 13 are found here; slots 0 to 3 (root, contentContainer, commentEdit,
     * replyEdit) have no entry and are found by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivBack and scrollView resolve through the imported com.zalrotia.pay.R, while the other ids
        // are qualified with com.zalrotia.lovevoice.R. Each must name the id actually used in the
        // layout, or its slot stays null.
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clSex, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvSex, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clBirthday, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvBirthday, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clEmotion, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvEmotion, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvTip, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvSure, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityReplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13; 13 (tvSure) is the highest entry, so a higher slot needs
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the positional mapping: slot 8 (clBirthday) becomes birthdayContainer, slot 6
        // (clSex) becomes sexContainer, and slot 13 (tvSure) becomes sureText. The order must
        // match ActivityReplayBinding's constructor, whose repeated parameter types let a wrong
        // order compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // Only the four tag-located views have their tags cleared; the id-located views keep
        // whatever tags they had.
        this.contentContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentEdit.setTag(null);
        this.replyEdit.setTag(null);
        // Stores this binding on the root view for later lookup from it.
        setRootTag(root);
        // Overrides the all-ones value from the field initializer with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept; any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means an invalidateAll after the reset survives
        // into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass reads 0x1 and styles contentContainer, commentEdit and
        // replyEdit; a later pass with no intervening invalidateAll reads 0 and styles nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.contentContainer, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.commentEdit, true);
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.replyEdit, true);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
