/*
 * Keeps final references to thirty-six views of a search screen so screen code can use them as
 * fields. A subclass supplies the binding component, the root and the views through the public
 * constructor. That constructor hands the first three to ViewDataBinding and then assigns each
 * view to the field of the same name. The fields never change afterwards, so reading the search
 * text, filling the flexbox rows and paging results all happen in callers through these
 * references.
 */
package com.net.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the search screen: search box, tone chips, member banner, history, hot words and the result pages. Each field is final and set once from the constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * These annotations promise callers a non-null view, but the constructor never checks. The
     * promise holds only if whatever builds this binding passes a real view for each slot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clArticle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBlack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHistory;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clHotSearch;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clReply;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchMain;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchResult;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchVip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopic;
    /**
     * getText() on an EditText returns an Editable that is empty, not null, when nothing has been
     * typed. Callers should check its trimmed length before treating it as a query.
     */
    @NonNull
    public final android.widget.EditText editSearch;
    /**
     * FlexboxLayout wraps its children onto a new line when a row is full. Views added or removed
     * at runtime are reflowed on the next layout pass without manual line breaks.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flSearchHis;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flSearchHot;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexResultTitle;
    /**
     * Setting this Group's visibility applies to every view it references. On each layout pass it
     * can override visibility that was set directly on one of those views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupVip;
    @NonNull
    public final android.widget.ImageView imgAll;
    @NonNull
    public final android.widget.ImageView imgArticle;
    @NonNull
    public final android.widget.ImageView imgBlack;
    @NonNull
    public final android.widget.ImageView imgClearSearch;
    @NonNull
    public final android.widget.ImageView imgDeleteHistory;
    @NonNull
    public final android.widget.ImageView imgReply;
    @NonNull
    public final android.widget.ImageView imgTopBg;
    @NonNull
    public final android.widget.ImageView imgTopic;
    @NonNull
    public final android.widget.ImageView imgVipBanner;
    @NonNull
    public final android.widget.ImageView imgVipNot;
    /**
     * NestedScrollView accepts a single direct child; adding a second one throws
     * IllegalStateException.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView nstSearchText;
    /**
     * Like any RecyclerView, rvReplyStyle displays nothing until an adapter and a layout manager
     * are set.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReplyStyle;
    /**
     * ViewPager2 needs an adapter before it shows pages, and its page count comes from that
     * adapter. setCurrentItem with an index past the last page is clamped to the last page.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 searchResultVp;
    @NonNull
    public final android.view.View searchTopView;
    @NonNull
    public final android.widget.TextView tvArticle;
    @NonNull
    public final android.widget.TextView tvBlack;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvHuiFu;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvRemainTime;
    @NonNull
    public final android.widget.TextView tvTalkReply;
    @NonNull
    public final android.widget.TextView tvTopic;
    @NonNull
    public final com.cyvozo.component.view.MediumBoldTextView tvUnlockVip;
    @NonNull
    public final android.widget.TextView tvVipTips;

    /**
     * Parameter order is binding. The nine ConstraintLayouts clArticle to clTopic share one type,
     * as do the ten ImageViews imgAll to imgVipNot, so a caller that swaps two of them still
     * compiles but fills the wrong fields.
     */
    public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clArticle
        , androidx.constraintlayout.widget.ConstraintLayout clBlack
        , androidx.constraintlayout.widget.ConstraintLayout clHistory
        , androidx.constraintlayout.widget.ConstraintLayout clHotSearch
        , androidx.constraintlayout.widget.ConstraintLayout clReply
        , androidx.constraintlayout.widget.ConstraintLayout clSearchMain
        , androidx.constraintlayout.widget.ConstraintLayout clSearchResult
        , androidx.constraintlayout.widget.ConstraintLayout clSearchVip
        , androidx.constraintlayout.widget.ConstraintLayout clTopic
        , android.widget.EditText editSearch
        , com.google.android.flexbox.FlexboxLayout flSearchHis
        , com.google.android.flexbox.FlexboxLayout flSearchHot
        , com.google.android.flexbox.FlexboxLayout flexResultTitle
        , androidx.constraintlayout.widget.Group groupVip
        , android.widget.ImageView imgAll
        , android.widget.ImageView imgArticle
        , android.widget.ImageView imgBlack
        , android.widget.ImageView imgClearSearch
        , android.widget.ImageView imgDeleteHistory
        , android.widget.ImageView imgReply
        , android.widget.ImageView imgTopBg
        , android.widget.ImageView imgTopic
        , android.widget.ImageView imgVipBanner
        , android.widget.ImageView imgVipNot
        , androidx.core.widget.NestedScrollView nstSearchText
        , androidx.recyclerview.widget.RecyclerView rvReplyStyle
        , androidx.viewpager2.widget.ViewPager2 searchResultVp
        , android.view.View searchTopView
        , android.widget.TextView tvArticle
        , android.widget.TextView tvBlack
        , com.cyvozo.component.view.MediumBoldTextView tvHuiFu
        , com.cyvozo.component.view.MediumBoldTextView tvRemainTime
        , android.widget.TextView tvTalkReply
        , android.widget.TextView tvTopic
        , com.cyvozo.component.view.MediumBoldTextView tvUnlockVip
        , android.widget.TextView tvVipTips
    ) {
        // This call must run before any field assignment. It forwards the component, the root and
        // the observed local field count without change.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument lands once in the final field of the same name. There are no setters, so
        // these are the only writes.
        this.clArticle = clArticle;
        this.clBlack = clBlack;
        this.clHistory = clHistory;
        this.clHotSearch = clHotSearch;
        this.clReply = clReply;
        this.clSearchMain = clSearchMain;
        this.clSearchResult = clSearchResult;
        this.clSearchVip = clSearchVip;
        this.clTopic = clTopic;
        this.editSearch = editSearch;
        this.flSearchHis = flSearchHis;
        this.flSearchHot = flSearchHot;
        this.flexResultTitle = flexResultTitle;
        this.groupVip = groupVip;
        this.imgAll = imgAll;
        this.imgArticle = imgArticle;
        this.imgBlack = imgBlack;
        this.imgClearSearch = imgClearSearch;
        this.imgDeleteHistory = imgDeleteHistory;
        this.imgReply = imgReply;
        this.imgTopBg = imgTopBg;
        this.imgTopic = imgTopic;
        this.imgVipBanner = imgVipBanner;
        this.imgVipNot = imgVipNot;
        this.nstSearchText = nstSearchText;
        this.rvReplyStyle = rvReplyStyle;
        this.searchResultVp = searchResultVp;
        this.searchTopView = searchTopView;
        this.tvArticle = tvArticle;
        this.tvBlack = tvBlack;
        this.tvHuiFu = tvHuiFu;
        this.tvRemainTime = tvRemainTime;
        this.tvTalkReply = tvTalkReply;
        this.tvTopic = tvTopic;
        this.tvUnlockVip = tvUnlockVip;
        this.tvVipTips = tvVipTips;
    }
}
