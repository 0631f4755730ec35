/*
 * Fills an ItemArticleListBinding from an inflated row. Ten ids in sViewsWithIds map to slots 1 to
 * 10, mapBindings builds an 11-slot array, and the second constructor casts each slot into the
 * parent's fields, with slot 0 as the root. No variable is ever stored, so executeBindings has
 * nothing to apply and only clears mDirtyFlags.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class ItemArticleListBindingImpl extends ItemArticleListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 has no entry; it is the root, passed as rootLayout and the only view whose tag is
        // cleared.
        sViewsWithIds.put(R.id.groupNormal, 1);
        sViewsWithIds.put(R.id.imgArticleCover, 2);
        sViewsWithIds.put(R.id.tvArticleTitle, 3);
        sViewsWithIds.put(R.id.tvArticleTag, 4);
        sViewsWithIds.put(R.id.imgHotJc, 5);
        sViewsWithIds.put(R.id.tvArticleReadNum, 6);
        sViewsWithIds.put(R.id.clFirstArt, 7);
        sViewsWithIds.put(R.id.imgRecommend, 8);
        sViewsWithIds.put(R.id.tvRcTitle, 9);
        sViewsWithIds.put(R.id.tvRcrReadNum, 10);
    }

    public ItemArticleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must be one past the highest slot, tvRcrReadNum at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemArticleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out in the parent's parameter order, not slot order: bindings[7] is passed as
        // clFirstArt before bindings[1] is passed as groupNormal.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.cyvozo.component.view.CommonImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root's tag is cleared, because every other slot has an id entry in
        // sViewsWithIds.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No dirty bit is tested, so this only resets the flags, making hasPendingBindings false;
        // no view changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
