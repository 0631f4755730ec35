/*
 * Exposes the article search screen's pager and tab strip as final fields. The subclass
 * constructor fills them in the order ArticleVP, then slidingTabLayout.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvozo.component.view.SlidingTabLayout;

public abstract class FragmentSearchArticleBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 ArticleVP;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  public FragmentSearchArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 ArticleVP, SlidingTabLayout slidingTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ArticleVP = ArticleVP;
    this.slidingTabLayout = slidingTabLayout;
  }
}
