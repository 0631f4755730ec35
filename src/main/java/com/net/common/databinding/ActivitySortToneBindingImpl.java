/*
 * Binds the tone-sorting layout, which includes an item_keyboard layout with its own
 * ItemKeyboardBinding. The static tables tell mapBindings to fill 12 slots: ids for slots 4 to 11,
 * slots 0 to 2 with no id entry, and the included binding in slot 3. The included binding is the
 * single observed local field (id 0); its changes arrive through onFieldChange and set bit 0x1.
 * invalidateAll sets bit 0x2 and also invalidates the child. executeBindings applies
 * setStatueBarMarginTop to clTop when 0x2 is set and always runs the child's bindings afterwards.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySortToneBindingImpl extends ActivitySortToneBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the slot count. setIncludes registers, for the view in slot 2
        // (flContent), one included layout named item_keyboard whose binding goes in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"item_keyboard"},
            new int[] {3},
            new int[] {com.zalrotia.lovevoice.R.layout.item_keyboard});
        sViewsWithIds = new android.util.SparseIntArray();
        // Some ids come from other packages' R classes. Each slot number must match the index read
        // in the second constructor; for example, ivBack at slot 4 is read as the ImageView at
        // bindings[4].
        sViewsWithIds.put(com.zalrotia.pay.R.id.ivBack, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvSave, 5);
        sViewsWithIds.put(com.zalrotia.pay.R.id.scrollView, 6);
        sViewsWithIds.put(com.zalrotia.pay.R.id.guideline, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvSelect, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llAll, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clAllTitle, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rvAll, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySortToneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public ActivitySortToneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer id 0 for itemKeyboard, matching case 0 in
        // onFieldChange. bindings[3] is the child binding object, not a View.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
            , (ItemKeyboardBinding) bindings[3]
            );
        // clTop and flContent have no id entry and have their tags cleared, like the root.
        this.clTop.setTag(null);
        this.flContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers itemKeyboard as a child of this binding before the first rebind is requested.
        setContainedBinding(this.itemKeyboard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind here because 0x1 is taken by item_keyboard changes. The
                // child is invalidated too, so its own bindings run on the next pass.
                mDirtyFlags = 0x2L;
        }
        itemKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the child even when this binding's own flags are zero.
        if (itemKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // field id 0 means every field of the included binding changed
    public final boolean onItemKeyboardChange(ItemKeyboardBinding item_keyboard, int fieldId) {
        // Only fieldId 0 marks this binding dirty (bit 0x1) and returns true; any other fieldId
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as its parent.
        this.itemKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onItemKeyboardChange((ItemKeyboardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x1 bit from onItemKeyboardChange does not trigger this call: flags of 0x1 skip it,
        // while 0x2 or 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clTop, (boolean) true);
        }
        // Sits outside the flag check, so the child's bindings are executed on every pass of the
        // parent.
        executeBindingsOn(itemKeyboard);
    }
    // dirty flag, 0x1L: item_keyboard changed, 0x2L: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;
}
