/*
 * Turns an inflated teach-article view tree into an ActivityTeachArticleBinding. mapBindings walks
 * the tree once and returns an array: slot 0 is the root, and slots 1 to 8 are the views listed in
 * sViewsWithIds. The private constructor casts each slot into the parent's fields. It then flags a
 * full rebind, which executeBindings clears without touching any view, after which
 * hasPendingBindings reports false.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/activity_teach_article: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class ActivityTeachArticleBindingImpl extends ActivityTeachArticleBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags, so mapBindings has
     * nothing extra to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, tvAutoSc goes to slot 7,
     * so bindings[7] is cast to AutoVerticalScrollTextView and becomes the seventh view argument.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tabLayout, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clContainer, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivBack, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivRight, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.viewDivider, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.teachArticleVP, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvAutoSc, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.viewBottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTeachArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: one slot for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTeachArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.net.common.view.SlidingTabLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.net.common.view.AutoVerticalScrollTextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find the root. setRootTag then stores this binding on
        // the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // no bound expressions: a rebind only resets the flags
            mDirtyFlags = 0;
        }
    }
    // dirty flag, 0x1L: full rebind pending
    private long mDirtyFlags = 0xffffffffffffffffL;
}
