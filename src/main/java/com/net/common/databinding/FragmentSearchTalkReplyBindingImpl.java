/*
 * Binds the talk-reply search layout across twelve slots. The root SmartRefreshLayout sits at slot
 * 0, and eleven views resolved by id fill slots 1 to 11; all twelve are handed to the base class
 * constructor. The root's tag is cleared, the root view is tagged with this binding, and
 * invalidateAll is called. The layout binds nothing from data, so the executeBindings that follows
 * only resets the dirty flags.
 */
package com.net.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class FragmentSearchTalkReplyBindingImpl extends FragmentSearchTalkReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot, and the constructor reads those slots back by number.
        // Renumbering an entry without changing the matching cast sends a view to the wrong
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTeacherAnswer, 1);
        sViewsWithIds.put(R.id.tvAnswer, 2);
        sViewsWithIds.put(R.id.llResetTone, 3);
        sViewsWithIds.put(R.id.imgToneL, 4);
        sViewsWithIds.put(R.id.tvReplyTone, 5);
        sViewsWithIds.put(R.id.imgToneR, 6);
        sViewsWithIds.put(R.id.tvHandle, 7);
        sViewsWithIds.put(R.id.imgCai, 8);
        sViewsWithIds.put(R.id.imgTeacher, 9);
        sViewsWithIds.put(R.id.rvAnswerList, 10);
        sViewsWithIds.put(R.id.talkReplyEmpty, 11);
    }

    public FragmentSearchTalkReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Twelve slots: the root plus the eleven ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentSearchTalkReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, the three
        // MediumBoldTextView arguments take slots 2, 7 and 5, which are tvAnswer, tvHandle and
        // tvReplyTone.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.cyvozo.component.view.XThemeEmptyView) bindings[11]
                , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
                , (com.cyvozo.component.view.MediumBoldTextView) bindings[7]
                , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
        );
        // Slot 0 is the only slot not in the id table, and that root view is the one whose tag is
        // cleared here.
        this.refreshLayout.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags that invalidateAll set, so hasPendingBindings returns false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
