/*
 * Resolves the 35 views of ActivityBaseInfoBinding, plus two extra views, from a 37-slot array and
 * applies fixed attributes once per invalidation. mapBindings finds slots 11 to 36 by id and slots
 * 0 to 10 by tag. The second constructor casts the slots, clears those tags and calls
 * invalidateAll. executeBindings then takes and clears the dirty flag under the lock. For bit 0 it
 * sets status bar margins and fonts and loads the two PAG animations.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;

public class ActivityBaseInfoBindingImpl extends ActivityBaseInfoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Covers slots 11 to 36 only; the tag-located slots 0 to 10 are the root plus every view that
   * executeBindings touches.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vStep3Bg, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
    sViewsWithIds.put(R.id.tvBuShu1, 13);
    sViewsWithIds.put(R.id.tvBuShu2, 14);
    // ivBack's id is taken from the com.zalrotia.pay R class.
    sViewsWithIds.put(com.zalrotia.pay.R.id.ivBack, 15);
    sViewsWithIds.put(R.id.step1, 16);
    sViewsWithIds.put(R.id.ivPaiShou, 17);
    sViewsWithIds.put(R.id.tvTips, 18);
    sViewsWithIds.put(R.id.boyBg, 19);
    sViewsWithIds.put(R.id.boyChose, 20);
    sViewsWithIds.put(R.id.ivBoy, 21);
    sViewsWithIds.put(R.id.tvBoy, 22);
    sViewsWithIds.put(R.id.girlBg, 23);
    sViewsWithIds.put(R.id.girlChose, 24);
    sViewsWithIds.put(R.id.ivGirl, 25);
    sViewsWithIds.put(R.id.tvGirl, 26);
    sViewsWithIds.put(R.id.step2, 27);
    sViewsWithIds.put(R.id.ivCake, 28);
    sViewsWithIds.put(R.id.tvBirthdayTips, 29);
    sViewsWithIds.put(R.id.dateView, 30);
    sViewsWithIds.put(R.id.step3, 31);
    sViewsWithIds.put(R.id.tvEmotionTips, 32);
    sViewsWithIds.put(R.id.recyclerView, 33);
    sViewsWithIds.put(R.id.tvNext, 34);
    sViewsWithIds.put(R.id.clStep4Loading, 35);
    sViewsWithIds.put(R.id.imgHeadPic, 36);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * A TextView at slot 10 with no id entry and no field in the parent class; it is held here only
   * so setAliHuiPuText can reach it.
   */
  @NonNull
  public final android.widget.TextView mboundView10;

  public ActivityBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 37 is the array length, one more than the highest slot, 36.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  public ActivityBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, not slot order: boyBg comes from slot 19, then
    // boyChose from 20, clStep4Loading from 35 and dateView from 30.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (com.net.common.ui.baseinfo.DateView) bindings[30]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[17]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (org.libpag.PAGView) bindings[7]
        , (org.libpag.PAGView) bindings[8]
        , (android.widget.ProgressBar) bindings[12]
        , (com.net.common.view.AutoPollRecyclerView) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[4]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[22]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[5]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[26]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[2]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[11]
        );

    // One tag clear for each tag-located view, slots 0 to 10.
    this.titleBar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.keyboardGuide.setTag(null);
    this.keyboardGuidePop.setTag(null);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvGenderTitle.setTag(null);
    this.tvStepTitle.setTag(null);
    this.tvBottomTip.setTag(null);
    this.tvAgeTip.setTag(null);
    setRootTag(root);

    // Sets bit 0 and requests a rebind, so the fonts, margins and animations below are applied on
    // the scheduled rebind.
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
    // True from construction until executeBindings clears the flag, and again after each
    // invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist; the id is ignored, nothing is stored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mDirtyFlags starts at all ones, but the constructor's invalidateAll lowers it to 1 before
    // any rebind, so bit 0 is the only one tested.
    if ((dirtyFlags & 0x1L) != 0) {

      com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.titleBar, true);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.mboundView10, true);
      // Both animations load from app assets with the same trailing arguments; only the asset path
      // differs.
      com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.keyboardGuide, "pag/keyboard_guide_pro.pag", true, 1, -1, false);
      com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.keyboardGuidePop, "pag/keyboard_guide_qi_pao.pag", true, 1, -1, false);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvTitle, true);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvSubtitle, true);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvGenderTitle, true);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvStepTitle, true);
      // tvStepTitle is the only view here that receives two adapters: a font call and a status bar
      // top margin.
      com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.tvStepTitle, true);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvBottomTip, true);
      com.cyvozo.base.XThemeBaseBindingAdapterKt.setDINProTextView(this.tvAgeTip, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
