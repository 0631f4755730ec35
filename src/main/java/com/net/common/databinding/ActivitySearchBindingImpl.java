/*
 * Binds the search screen's layout. A static table maps 35 view ids to slots 2 to 36 of a 37-slot
 * array, mapBindings fills that array from the inflated root, and the second constructor hands the
 * cast views to the superclass. The only state is mDirtyFlags, guarded by synchronized(this).
 * invalidateAll sets bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * bits and, if 0x1 was set, calls setStatueBarMarginTop on imgTopBg with true. No other method
 * here sets a bit.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Null, so mapBindings is given no included layouts to create child bindings for.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array, and the slot numbers
        // must match the indexes read in the second constructor. For example, editSearch goes to
        // slot 3 and is read back as the EditText at bindings[3]. Slot 0 is the root, and slot 1,
        // which has no id entry, is the ImageView at bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.searchTopView, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.editSearch, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgClearSearch, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clSearchMain, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvHuiFu, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgAll, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvReplyStyle, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clSearchVip, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgVipBanner, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgVipNot, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvRemainTime, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvVipTips, 13);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvUnlockVip, 14);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.groupVip, 15);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.nstSearchText, 16);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clHistory, 17);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgDeleteHistory, 18);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.flSearchHis, 19);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clHotSearch, 20);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.flSearchHot, 21);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clSearchResult, 22);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.flexResultTitle, 23);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clReply, 24);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgReply, 25);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvTalkReply, 26);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clTopic, 27);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgTopic, 28);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvTopic, 29);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clBlack, 30);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgBlack, 31);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvBlack, 32);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clArticle, 33);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.imgArticle, 34);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvArticle, 35);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.searchResultVp, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size, one more than the highest slot 36, so every index the next
        // constructor reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields. The casts must follow the superclass
        // constructor's parameter order, so changing the table or this list without the other puts
        // views in the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[19]
            , (com.google.android.flexbox.FlexboxLayout) bindings[21]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[36]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag on imgTopBg after mapping; besides the root, it is the only view whose
        // tag is cleared here.
        this.imgTopBg.setTag(null);
        // Slot 0 is the root ConstraintLayout itself, kept here because the superclass takes no
        // parameter for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so later lookups starting from the root view can find it.
        setRootTag(root);
        // Java runs the mDirtyFlags initializer once super(...) returns, so the all-ones start
        // value is in place here and is replaced by 0x1 along with a rebind request.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, since 0x1 is the only bit this binding uses; the flag
     * write is locked, the rebind request is not.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example right after construction (0x1), until executeBindings
     * zeroes the flags.
     */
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
     * Stores nothing and returns true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returns false for every field, so no observed change marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a bit set by invalidateAll on
        // another thread after this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 0x1 and 0x1 & 0x1 is 1, so the adapter runs. On a
        // second pass with no invalidate in between, dirtyFlags is 0 and the call is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.imgTopBg, (boolean) true);
        }
    }
    // dirty flag, 0x1L: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
