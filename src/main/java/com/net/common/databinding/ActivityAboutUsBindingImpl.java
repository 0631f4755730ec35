/*
 * Builds the concrete binding for ActivityAboutUsBinding: mapBindings walks the root into a
 * 12-slot array, and the second constructor casts each slot into its field. executeBindings later
 * applies the one bound attribute, a status bar top margin on statusBarView. A single dirty flag
 * records whether that work is pending; the constructor sets it and requests a rebind, and
 * executeBindings clears it under the object's lock before acting.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids to slots 2 to 11; slot 0, the root, and slot 1, statusBarView, have no entry and are
   * located by their tags.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vBgTop, 2);
    sViewsWithIds.put(R.id.imgBack, 3);
    sViewsWithIds.put(R.id.ivLogo, 4);
    sViewsWithIds.put(R.id.lyItems, 5);
    sViewsWithIds.put(R.id.yhzc, 6);
    sViewsWithIds.put(R.id.ysxy, 7);
    sViewsWithIds.put(R.id.jcgx, 8);
    sViewsWithIds.put(R.id.vNewApp, 9);
    // This id comes from the com.zalrotia.pay R class, not from the one imported here.
    sViewsWithIds.put(com.zalrotia.pay.R.id.tvRight, 10);
    sViewsWithIds.put(R.id.vArrow, 11);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots land in fields by position, not by id name: slot 8 (jcgx) becomes checkUpdateLayout,
    // and slots 6 and 7 become userPolicyLayout and privacyAgreementLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );

    // Clears the tags that mapBindings used to locate slots 1 and 0.
    this.statusBarView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);

    // Sets the dirty flag and schedules executeBindings, so the margin is applied on the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // The layout has no variables, so nothing is stored and every id is reported as set.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0 is the only flag and invalidateAll is what sets it, so each invalidation applies the
    // margin once.
    if ((dirtyFlags & 0x1L) != 0) {

      com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.statusBarView, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
