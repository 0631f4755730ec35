/*
 * Builds the concrete binding in three steps. mapBindings walks the inflated tree into a 13-slot
 * array, the constructor casts each slot into a base class field, and executeBindings makes one
 * status-bar call whenever bit 0 of the dirty flags is set. Slots 2 to 12 come from sViewsWithIds.
 * Slots 0 and 1, the root and statusBarLayout, are not in that map, so mapBindings resolves them
 * from their view tags, which the constructor then clears. Apart from the initial -1, only
 * invalidateAll sets the bit, and the constructor calls it.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class FragmentTeachBindingImpl extends FragmentTeachBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.teachTopView, 2);
        sViewsWithIds.put(R.id.tvAutoSc, 3);
        sViewsWithIds.put(R.id.ViewTeach, 4);
        sViewsWithIds.put(R.id.llHotSearch, 5);
        sViewsWithIds.put(R.id.tvHotOne, 6);
        sViewsWithIds.put(R.id.tvHotTwo, 7);
        sViewsWithIds.put(R.id.tvHotThree, 8);
        sViewsWithIds.put(R.id.articleTab, 9);
        sViewsWithIds.put(R.id.imgMoreTab, 10);
        sViewsWithIds.put(R.id.popBaseLine, 11);
        sViewsWithIds.put(R.id.teachArticleVP, 12);
    }

    // Bit 0 is set while a rebind is pending
    public long mDirtyFlags = -1L;

    public FragmentTeachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot index, 12, plus one; adding a view to the map needs a matching
        // increase here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentTeachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional and must line up with the base constructor's parameters. For
        // example, slot 8 (tvHotThree) is passed before slot 7 (tvHotTwo) because that is the
        // parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.net.common.view.SlidingTabLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            , (android.view.View) bindings[2]
            , (com.net.common.view.AutoVerticalScrollTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.statusBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 rather than OR-ing it in, which also drops every other bit of the
                // initial -1.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. An invalidateAll that arrives during this
            // pass therefore sets bit 0 again and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarLayout, true);
        }
    }
}
