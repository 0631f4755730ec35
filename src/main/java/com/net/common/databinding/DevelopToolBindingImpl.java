/*
 * Builds a DevelopToolBinding from an inflated develop_tool view tree. mapBindings fills a 21-slot
 * array in one walk: slot 0 gets the NestedScrollView root, and slots 1 to 20 get the views whose
 * ids sViewsWithIds maps there. The private constructor casts the slots in index order into the
 * parent constructor. A full rebind is then flagged and scheduled, and executeBindings only clears
 * the flag because no view takes a bound value.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds layout/develop_tool: the root by its tag, every other view by its id; the layout has no expressions.
 */
public class DevelopToolBindingImpl extends DevelopToolBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Slot numbers follow the parent's parameter order; for
     * example, R.id.tvVersion goes to slot 20 and so into the last parameter, tvVersion.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnCopyDeviceId, 1);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnCopyUserId, 2);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnCopyUserToken, 3);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnOpenTest, 4);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnSureChannel, 5);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnSureDomain, 6);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnSureTrackChannel, 7);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.btnVip, 8);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.etChannel, 9);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.etDomain, 10);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.etTrackChannel, 11);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llEditChannel, 12);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llEditDomain, 13);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llEditTrackChannel, 14);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.releaseDomain, 15);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.testDomain, 16);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvDeviceId, 17);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvUserId, 18);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvUserToken, 19);
        sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvVersion, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public DevelopToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slot 0 for the root plus slots 1 to 20 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DevelopToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange below never has anything to react
        // to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the tag that mapBindings used to recognise the root; setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because 0x1L is the only flag this class
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag change from another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is dropped whatever the id, since this class has no variable fields to hold
        // it.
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
