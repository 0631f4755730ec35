/*
 * Wires the permission dialog layout to its binding. mapBindings fills a 15-slot array from the ID
 * map plus the title view's binding tag, and the constructor casts those slots into the parent's
 * fields. executeBindings applies the title's bold-text adapter once per invalidation. Flags are
 * swapped under the object's lock, so an invalidation arriving while a pass runs is kept for the
 * next pass.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrotia.lovevoice.R;

public class FragmentDialogPermissionBindingImpl extends FragmentDialogPermissionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 14 come from view IDs. Slot 0 is the root, and slot 1, absent here, is filled
        // from the title view's binding tag. tvTitle's id is taken from a different resource class
        // than the rest.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clBefore, 2);
        sViewsWithIds.put(R.id.ivvTop, 3);
        sViewsWithIds.put(com.xy.track.R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.btnRefuse, 6);
        sViewsWithIds.put(R.id.btnAllow, 7);
        sViewsWithIds.put(R.id.btnSetting, 8);
        sViewsWithIds.put(R.id.clAgain, 9);
        sViewsWithIds.put(R.id.ivTop, 10);
        sViewsWithIds.put(R.id.tvAgainDesc, 11);
        sViewsWithIds.put(R.id.btnAgainRefuse, 12);
        sViewsWithIds.put(R.id.btnAgainAllow, 13);
        sViewsWithIds.put(R.id.btnAgainSetting, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentDialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, the tagged title and the 13 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentDialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not slot order: slot 13 comes first and
        // slot 1, the title, twelfth. Reordering the casts would change which view each field
        // holds, and a mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[12]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[14]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the title, the two views not reached through the ID map, have their
        // binding tags cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, which executeBindings tests, so the next pass re-applies the
                // title adapter.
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
        // Accepts any id and reports success without storing anything; there are no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so no change notice is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock. For example, with mDirtyFlags at 1, dirtyFlags
            // becomes 1 and the field 0, so hasPendingBindings already reports false while this
            // pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0 was set; a pass started without a new invalidation reads 0 and
            // skips the adapter.
            com.cyvozo.base.XThemeBaseBindingAdapterKt.setAliSansBoldText(this.titleText, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
