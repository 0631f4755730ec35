/*
 * Binds the mine screen's layout to its views and applies two status-bar adapters to it. The
 * static table maps 17 view ids to slots 3 to 19 of a 20-slot array, and the constructor casts
 * each slot to its view type and hands the views to the base class. Construction ends with
 * invalidateAll, which sets bit 0x1 and asks for a rebind. executeBindings then snapshots and
 * clears the flags under the lock and, if bit 0x1 was set, runs the adapters on topLayout and
 * statusBarView. No variables or observed fields are tracked, so only invalidateAll leads to later
 * rebinds.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.pay.R;

public class FragmentMainMineBindingImpl extends FragmentMainMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the root, and slots 1 and 2 are not listed here. The data binding library's
        // mapBindings fills those two slots from the views' layout tags rather than from their
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vBgTop, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.iVUserHead, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvName, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivSex, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vipTag, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvEmotion, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivVipBanner, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvVipDate, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clCollection, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivCollectTitle, 13);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivDianZan, 14);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivScene, 15);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivArticle, 16);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivMineBanner, 17);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rcvMineItem, 18);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.ivVip, 19);
    }

    public FragmentMainMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 20 slots, indices 0 to 19.
        // The three-argument constructor then reads each slot back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentMainMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameter order, not the slot order.
        // A slot paired with the wrong type fails with a ClassCastException when the layout is
        // inflated. The 0 tells the base class there are no observed local fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (com.cyvozo.component.banner.XThemeBannerView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[19]
                , (com.cyvozo.component.view.CommonImageView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.net.common.view.MyScrollView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[8]
        );
        // Clears any tag left on these views now that they are held in fields. setRootTag then
        // links the root view back to this binding.
        this.mineLayout.setTag(null);
        this.topLayout.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set all 64 dirty bits. invalidateAll replaces
        // that value with 0x1, the single bit executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the bit rather than OR-ing it. It does so under the same lock executeBindings
        // uses, so a snapshot sees either the old flags or exactly 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flags, and again after
        // each invalidateAll.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every input, because the base class was given zero local fields and so
        // has no observed field that could change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked block means an invalidateAll that arrives while the
        // adapters run is not lost. It sets a fresh bit and brings another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // invalidateAll sets bit 0x1, so both adapters run on the first bind after construction
        // and after each later invalidateAll. With the flags at 0 the method does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarPaddingTop(this.topLayout, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarView, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
