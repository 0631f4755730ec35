/*
 * Holds typed, final references to the 35 views of one data-bound screen. These are three step
 * layouts, a loading layout, paired boy and girl views, a DateView, two PAGView animations, a
 * progress bar, an AutoPollRecyclerView, and the images and text views around them.
 * ActivityBaseInfoBindingImpl resolves every view from its bindings array and passes them to the
 * constructor in field order.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.net.common.ui.baseinfo.DateView;
import com.net.common.view.AutoPollRecyclerView;
import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

public abstract class ActivityBaseInfoBinding extends ViewDataBinding {

  /**
   * boyBg, boyChose, ivBoy and tvBoy each have a girl counterpart; all eight are found by id in
   * the Impl, in slots 19 to 26.
   */
  @NonNull
  public final View boyBg;

  @NonNull
  public final View boyChose;

  /**
   * Found by id at slot 35, next to imgHeadPic at slot 36.
   */
  @NonNull
  public final ConstraintLayout clStep4Loading;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final View girlBg;

  @NonNull
  public final View girlChose;

  @NonNull
  public final ImageView imgHeadPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivCake;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivPaiShou;

  /**
   * Located by tag rather than id, because the Impl gives it a status bar top margin when bindings
   * run.
   */
  @NonNull
  public final LinearLayoutCompat titleBar;

  /**
   * This view and keyboardGuidePop are filled from PAG assets by the Impl's executeBindings, not
   * by callers.
   */
  @NonNull
  public final PAGView keyboardGuide;

  @NonNull
  public final PAGView keyboardGuidePop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoPollRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout step1;

  @NonNull
  public final ConstraintLayout step2;

  @NonNull
  public final ConstraintLayout step3;

  /**
   * tvTitle, tvSubtitle, tvGenderTitle, tvStepTitle and tvBottomTip are MediumBoldTextViews that
   * the Impl also passes to setAliHuiPuText, while tvAgeTip gets setDINProTextView instead.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvBirthdayTips;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final MediumBoldTextView tvSubtitle;

  @NonNull
  public final TextView tvBuShu1;

  @NonNull
  public final TextView tvBuShu2;

  @NonNull
  public final MediumBoldTextView tvGenderTitle;

  @NonNull
  public final TextView tvEmotionTips;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final MediumBoldTextView tvStepTitle;

  @NonNull
  public final MediumBoldTextView tvBottomTip;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvAgeTip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View vStep3Bg;

  /**
   * Parameter order must match the Impl's casts from the bindings array one for one; swapping two
   * same-typed views, such as the plain View fields, would still compile but bind the wrong view.
   */
  public ActivityBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View boyBg, View boyChose, ConstraintLayout clStep4Loading, DateView dateView,
      View girlBg, View girlChose, ImageView imgHeadPic, ImageView ivBack, ImageView ivBoy,
      ImageView ivCake, ImageView ivGirl, ImageView ivPaiShou, LinearLayoutCompat titleBar,
      PAGView keyboardGuide, PAGView keyboardGuidePop, ProgressBar progressBar,
      AutoPollRecyclerView recyclerView, ConstraintLayout step1, ConstraintLayout step2,
      ConstraintLayout step3, MediumBoldTextView tvTitle, TextView tvBirthdayTips, TextView tvBoy,
      MediumBoldTextView tvSubtitle, TextView tvBuShu1, TextView tvBuShu2,
      MediumBoldTextView tvGenderTitle, TextView tvEmotionTips, TextView tvGirl,
      MediumBoldTextView tvStepTitle, MediumBoldTextView tvBottomTip, TextView tvNext,
      TextView tvAgeTip, TextView tvTips, View vStep3Bg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boyBg = boyBg;
    this.boyChose = boyChose;
    this.clStep4Loading = clStep4Loading;
    this.dateView = dateView;
    this.girlBg = girlBg;
    this.girlChose = girlChose;
    this.imgHeadPic = imgHeadPic;
    this.ivBack = ivBack;
    this.ivBoy = ivBoy;
    this.ivCake = ivCake;
    this.ivGirl = ivGirl;
    this.ivPaiShou = ivPaiShou;
    this.titleBar = titleBar;
    this.keyboardGuide = keyboardGuide;
    this.keyboardGuidePop = keyboardGuidePop;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.tvTitle = tvTitle;
    this.tvBirthdayTips = tvBirthdayTips;
    this.tvBoy = tvBoy;
    this.tvSubtitle = tvSubtitle;
    this.tvBuShu1 = tvBuShu1;
    this.tvBuShu2 = tvBuShu2;
    this.tvGenderTitle = tvGenderTitle;
    this.tvEmotionTips = tvEmotionTips;
    this.tvGirl = tvGirl;
    this.tvStepTitle = tvStepTitle;
    this.tvBottomTip = tvBottomTip;
    this.tvNext = tvNext;
    this.tvAgeTip = tvAgeTip;
    this.tvTips = tvTips;
    this.vStep3Bg = vStep3Bg;
  }
}
