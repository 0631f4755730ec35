/*
 * Maps the help-chat layout onto 27 views handed to ActivityHelpChatBinding and styles the title
 * bar once per invalidation. mapBindings fills a 27-slot array. Slots 4 to 26 come from viewIdMap,
 * and slots 0 to 3, with slot 0 the root, are filled without it. Every slot is passed to the
 * parent; this class keeps no view field of its own. A single dirty bit gates the binding pass,
 * which applies the status-bar top margin to clTitleBar and fake-bold text to the two title
 * labels. No variables or observable fields exist to trigger anything else.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityHelpChatBindingImpl extends ActivityHelpChatBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Twenty-three ids take slots 4 through 26. Ids from different R classes, such as
        // scrollView, share this one numbering.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.zalrotia.lovevoice.R.id.bgView, 4);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.vClose, 5);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.changeIme, 6);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.lySwMode, 7);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.lyRcv, 8);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.rcvMsg, 9);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.rcvFast, 10);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.bottom_container, 11);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.lyEdit, 12);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.vZanTie, 13);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.edit, 14);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.lyFellTag, 15);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.fellIcon, 16);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.fellText, 17);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.clSend, 18);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvFreeCount, 19);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.viewFly, 20);
        viewIdMap.put(com.zalrotia.pay.R.id.scrollView, 21);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvToneRecent, 22);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.rcvFellingRecent, 23);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.tvToneAll, 24);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.rcvFellingAll, 25);
        viewIdMap.put(com.zalrotia.lovevoice.R.id.vVipFlag, 26);
    }

    public ActivityHelpChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slots 0 to 26, and every one of them is passed on to the parent below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includedLayouts, viewIdMap));
    }
    public ActivityHelpChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter order. For example, slot 4 (bgView) is cast
        // to ImageView and comes first, while the root in slot 0 is the fourth argument, cast to
        // ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            );
        // Only these four views have their tags cleared; the id-mapped views keep theirs.
        this.clRoot.setTag(null);
        this.clTitleBar.setTag(null);
        this.tvTitleEnd.setTag(null);
        this.tvTitleStart.setTag(null);
        setRootTag(root);
        // Runs after the tag resets, so the first binding pass sees fully initialised fields.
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
            // Every variableId is accepted and the value is discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together under the lock, so an invalidateAll that comes in later sets
            // the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This branch runs on the first pass after construction and after each invalidateAll,
        // because both leave bit 0x1 set.
        if ((dirtyFlags & 0x1L) != 0) {

                // The constant true means each pass calls the helper with the same input.
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clTitleBar, true);
                // Both title labels receive the same constant, so they are styled identically.
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvTitleEnd, true);
                com.cyvozo.base.XThemeBaseBindingAdapterKt.setFakeBoldText(this.tvTitleStart, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
