/*
 * Abstract base for the settings screen binding, holding thirteen final view references: five
 * ConstraintLayout rows, a LinearLayoutCompat, a TextView, three switch buttons and three
 * MediumBoldTextView labels. A subclass maps the views from the inflated layout and passes them to
 * the constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding, then stores each view once.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.cyvozo.component.view.MediumBoldTextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ConstraintLayout clNoticeNew;

  @NonNull
  public final ConstraintLayout clPerson;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final LinearLayoutCompat lyItems;

  @NonNull
  public final TextView notifyTips;

  @NonNull
  public final SwitchButton sbFloat;

  @NonNull
  public final SwitchButton sbRecommend;

  @NonNull
  public final SwitchButton switchButtonNew;

  @NonNull
  public final MediumBoldTextView tvFloat;

  @NonNull
  public final MediumBoldTextView tvNotice;

  @NonNull
  public final MediumBoldTextView tvRecommend;

  /**
   * Parameters come in the same order the fields are declared, and a subclass must cast its slots
   * in exactly that order. The fields are final, so they are set only here.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ConstraintLayout clFloat, ConstraintLayout clNoticeNew,
      ConstraintLayout clPerson, ConstraintLayout clRecommend, LinearLayoutCompat lyItems,
      TextView notifyTips, SwitchButton sbFloat, SwitchButton sbRecommend,
      SwitchButton switchButtonNew, MediumBoldTextView tvFloat, MediumBoldTextView tvNotice,
      MediumBoldTextView tvRecommend) {
    // ViewDataBinding must be initialised first; _localFieldCount tells it how many observable
    // fields this binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clFloat = clFloat;
    this.clNoticeNew = clNoticeNew;
    this.clPerson = clPerson;
    this.clRecommend = clRecommend;
    this.lyItems = lyItems;
    this.notifyTips = notifyTips;
    this.sbFloat = sbFloat;
    this.sbRecommend = sbRecommend;
    this.switchButtonNew = switchButtonNew;
    this.tvFloat = tvFloat;
    this.tvNotice = tvNotice;
    this.tvRecommend = tvRecommend;
  }
}
