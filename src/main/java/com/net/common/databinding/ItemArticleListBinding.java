/*
 * Holds final, typed references to the views of one article list row, including the root
 * ConstraintLayout. The constructor first hands the component, root and observable-field count to
 * ViewDataBinding, then stores each view it is given under its own field.
 */
package com.net.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvozo.component.view.CommonImageView;
import com.cyvozo.component.view.MediumBoldTextView;

/**
 * Abstract: a subclass supplies the views, so code holding this type reads fields instead of
 * looking views up by id.
 */
public abstract class ItemArticleListBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout clFirstArt;
	@NonNull
	public final ConstraintLayout groupNormal;
	@NonNull
	public final ImageView imgArticleCover;
	@NonNull
	public final ImageView imgHotJc;
	@NonNull
	public final CommonImageView imgRecommend;
	@NonNull
	public final TextView tvArticleReadNum;
	@NonNull
	public final TextView tvArticleTag;
	@NonNull
	public final MediumBoldTextView tvArticleTitle;
	@NonNull
	public final MediumBoldTextView tvRcTitle;
	@NonNull
	public final TextView tvRcrReadNum;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * The subclass's casts must follow this parameter order. The two MediumBoldTextView titles
	 * share a type, so reordering them would swap them without any cast error.
	 */
	public ItemArticleListBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout clFirstArt,
      androidx.constraintlayout.widget.ConstraintLayout groupNormal,
      android.widget.ImageView imgArticleCover,
      android.widget.ImageView imgHotJc,
      com.cyvozo.component.view.CommonImageView imgRecommend,
      android.widget.TextView tvArticleReadNum,
      android.widget.TextView tvArticleTag,
      com.cyvozo.component.view.MediumBoldTextView tvArticleTitle,
      com.cyvozo.component.view.MediumBoldTextView tvRcTitle,
      android.widget.TextView tvRcrReadNum) {
        // Must come first; it receives the observable-field count, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.clFirstArt = clFirstArt;
        this.groupNormal = groupNormal;
        this.imgArticleCover = imgArticleCover;
        this.imgHotJc = imgHotJc;
        this.imgRecommend = imgRecommend;
        this.tvArticleReadNum = tvArticleReadNum;
        this.tvArticleTag = tvArticleTag;
        this.tvArticleTitle = tvArticleTitle;
        this.tvRcTitle = tvRcTitle;
        this.tvRcrReadNum = tvRcrReadNum;
    }
}
