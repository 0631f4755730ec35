/*
 * Binds the home screen layout, a large tree of banners, lists, tabs, a pager and countdown text
 * views. mapBindings fills 37 slots from the ID map and one binding tag, and the second
 * constructor casts each slot into the parent's fields in parameter order. executeBindings applies
 * one adapter, setStatueBarMarginTop on contentLayout, whenever bit 0 of the dirty flags is set.
 * invalidateAll sets that bit and asks ViewDataBinding to schedule a pass, so the constructor's
 * call makes the adapter run at the first pass.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.lovevoice.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 36 come from view IDs, one each. Slot 0 is the root, and slot 1 is missing
        // because it is filled from a binding tag. scrollView's id is taken from a different
        // resource class than the other IDs.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cdLayout, 2);
        sViewsWithIds.put(R.id.imgTopbg, 3);
        sViewsWithIds.put(R.id.imgHomeTopBg, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.clToolbarLayout, 6);
        sViewsWithIds.put(R.id.rvBanner, 7);
        sViewsWithIds.put(R.id.tvAutoSc, 8);
        sViewsWithIds.put(R.id.imgSqW, 9);
        sViewsWithIds.put(R.id.viewSearch, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(com.zalrotia.pay.R.id.scrollView, 12);
        sViewsWithIds.put(R.id.rvResources, 13);
        sViewsWithIds.put(R.id.clHotScene, 14);
        sViewsWithIds.put(R.id.tvHot, 15);
        sViewsWithIds.put(R.id.imgHotMore, 16);
        sViewsWithIds.put(R.id.rvHotScene, 17);
        sViewsWithIds.put(R.id.clSlang, 18);
        sViewsWithIds.put(R.id.tvSlang, 19);
        sViewsWithIds.put(R.id.imgSlangMore, 20);
        sViewsWithIds.put(R.id.slangBanner, 21);
        sViewsWithIds.put(R.id.clArticle, 22);
        sViewsWithIds.put(R.id.homeArticleTab, 23);
        sViewsWithIds.put(R.id.ArticleVP, 24);
        sViewsWithIds.put(R.id.imgArticleMore, 25);
        sViewsWithIds.put(R.id.imgTopZheZhao, 26);
        sViewsWithIds.put(R.id.clWelcomeBack, 27);
        sViewsWithIds.put(R.id.imgP, 28);
        sViewsWithIds.put(R.id.tvBackToast, 29);
        sViewsWithIds.put(R.id.clPayTip, 30);
        sViewsWithIds.put(R.id.ivPayClose, 31);
        sViewsWithIds.put(R.id.tvHour, 32);
        sViewsWithIds.put(R.id.tvColon1, 33);
        sViewsWithIds.put(R.id.tvMinute, 34);
        sViewsWithIds.put(R.id.tvColon2, 35);
        sViewsWithIds.put(R.id.tvSecond, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 covers slots 0 to 36, one more than the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent constructor's parameter order, so bindings[24] is first and
        // bindings[10], the only plain View, is last. Each cast must match the type at that slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.net.common.view.SlidingTabLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.net.common.view.AutoPollRecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.zhpan.bannerview.BannerViewPager) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.net.common.view.AutoVerticalScrollTextView) bindings[8]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[29]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[33]
            , (com.cyvozo.component.view.NoPaddingSingleLineTextView) bindings[35]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[15]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[32]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[34]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[36]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[19]
            , (android.view.View) bindings[10]
        );
        // contentLayout is one of the fields the parent just set. Its binding tag and the root's
        // are cleared, and setRootTag then ties the root to this binding.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0 and leaves every other bit clear.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always declines the change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so an invalidateAll arriving during this pass
            // sets the bit again and is left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: right after construction mDirtyFlags is 1, so 1 & 0x1 is nonzero and the
            // adapter runs; a later pass without a new invalidation reads 0 and skips it.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.contentLayout, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
