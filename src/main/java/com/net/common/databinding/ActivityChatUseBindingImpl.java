/*
 * Resolves the views of ActivityChatUseBinding from a 30-slot array and clears the tags used to
 * locate eight of them. On each rebind it loads three PAG animations, applies status bar offsets
 * and sets one font. The flow matches the other Impl classes: the first constructor calls
 * mapBindings, and the second casts slots into the parent's fields and calls invalidateAll.
 * executeBindings acts once on bit 0 of mDirtyFlags, which it reads and clears under the object's
 * lock.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.pay.R;

public class ActivityChatUseBindingImpl extends ActivityChatUseBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids come from three R classes: com.zalrotia.pay (imported here), com.zalrotia.lovevoice and
   * com.xy.track. Slots 8 to 29 are found by id. Slots 0 to 7 are tag-located, and their tags are
   * cleared below.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleBarView, 8);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vClose, 9);
    sViewsWithIds.put(com.xy.track.R.id.tvTitle, 10);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.rcvMsg, 11);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.guide08, 12);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vToWechat, 13);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.bottom_container, 14);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llEdit, 15);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.edit, 16);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.changeIme, 17);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.changeIme2, 18);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clCopyGuide, 19);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vid243, 20);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clCopyGuide2, 21);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.llText, 22);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvGuideBText, 23);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vDot, 24);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vDot2, 25);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vDot3, 26);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.clGuide, 27);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.vCloseGuide, 28);
    sViewsWithIds.put(com.zalrotia.lovevoice.R.id.tvJump, 29);
  }

  public ActivityChatUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 30 slots, 0 to 29; none come from included layouts, since sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  public ActivityChatUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order; slot 0, the root, is
    // the seventh argument, and the three PAGViews come from slots 3, 4 and 7.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[14]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (org.libpag.PAGView) bindings[3]
        , (org.libpag.PAGView) bindings[4]
        , (android.widget.EditText) bindings[16]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[22]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (org.libpag.PAGView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[23]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[6]
        , (android.widget.TextView) bindings[29]
        , (com.cyvozo.component.view.MediumBoldTextView) bindings[10]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[28]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[26]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[20]
        );

    // The eight views cleared here are clRoot plus the seven that executeBindings sets attributes
    // on.
    this.clRoot.setTag(null);
    this.handClickPag.setTag(null);
    this.handClickPag2.setTag(null);
    this.llStatusBar.setTag(null);
    this.llTop.setTag(null);
    this.guidePag.setTag(null);
    this.clTop.setTag(null);
    this.tvGuideTitle.setTag(null);
    // Marks the root view with this binding so the binding can be found again from that view.
    setRootTag(root);

    // Schedules the first executeBindings.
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
    // True until executeBindings runs, and again after every invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables; the id is ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // invalidateAll sets bit 0 and the lines above clear it, so a second executeBindings with no
    // invalidation in between does nothing.
    if ((dirtyFlags & 0x1L) != 0) {

      com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.handClickPag, "pag/im_hand_click.pag", true, 1, -1, false);
      // handClickPag2 uses the same asset and arguments as handClickPag.
      com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.handClickPag2, "pag/im_hand_click.pag", true, 1, -1, false);
      // llStatusBar is offset with top padding, while llTop and clTop get a top margin instead.
      com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarPaddingTop(this.llStatusBar, true);
      com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.llTop, true);
      com.cyvozo.ext.PAGViewExtKt.loadPagFromAsset(this.guidePag, "pag/引导03.pag", true, 1, -1, false);
      com.cyvozo.base.XThemeBaseBindingAdapterKt.setStatueBarMarginTop(this.clTop, true);
      com.net.common.base.MBBaseBindingAdapterKt.setAliHuiPuText(this.tvGuideTitle, true);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
