package com.net.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.net.common.view.ChatHotMainView;
import com.net.common.view.HighLightView;
import com.net.common.view.HorizontalNumberLineSelectView;
import com.tencent.smtt.sdk.WebView;
import com.cyvozo.component.view.MediumBoldTextView;

import org.libpag.PAGView;

/**
 * The base class for the 'input_view_main' layout.
 */
public abstract class InputViewMainBinding extends ViewDataBinding {

    /**
     * Filled in order from bar1 to bar5.
     */
    @NonNull
    public final MediumBoldTextView tabTitleFirst;

    @NonNull
    public final MediumBoldTextView tabTitleSecond;

    @NonNull
    public final MediumBoldTextView tabTitleThird;

    @NonNull
    public final MediumBoldTextView tabTitleFourth;

    @NonNull
    public final MediumBoldTextView tabTitleFifth;

    /**
     * chatHotMainView and chatHotMainView2 share a type but sit far apart in the argument list:
     * one follows bar5, the other follows view11.
     */
    @NonNull
    public final ChatHotMainView chatHotMainView;

    /**
     * layoutPanel1 to layoutPanel17 come one-to-one from constraintLayout1 to constraintLayout17.
     * layoutPanel18 comes from layoutWeb.
     */
    @NonNull
    public final ConstraintLayout layoutPanel1;

    @NonNull
    public final ConstraintLayout layoutPanel2;

    @NonNull
    public final ConstraintLayout layoutPanel3;

    @NonNull
    public final ConstraintLayout layoutPanel4;

    @NonNull
    public final ConstraintLayout layoutPanel5;

    @NonNull
    public final ConstraintLayout layoutPanel6;

    @NonNull
    public final ConstraintLayout layoutPanel7;

    @NonNull
    public final ConstraintLayout layoutPanel8;

    @NonNull
    public final ConstraintLayout layoutPanel9;

    @NonNull
    public final ConstraintLayout layoutPanel10;

    @NonNull
    public final ConstraintLayout layoutPanel11;

    @NonNull
    public final ConstraintLayout layoutPanel12;

    @NonNull
    public final ConstraintLayout layoutPanel13;

    @NonNull
    public final ConstraintLayout layoutPanel14;

    @NonNull
    public final ConstraintLayout layoutPanel15;

    @NonNull
    public final ConstraintLayout layoutPanel16;

    @NonNull
    public final ConstraintLayout layoutPanel17;

    /**
     * pag1 to pag3, in order.
     */
    @NonNull
    public final PAGView pagAnimationView1;

    @NonNull
    public final PAGView pagAnimationView2;

    @NonNull
    public final PAGView pagAnimationView3;

    @NonNull
    public final View dividerView1;

    @NonNull
    public final View dividerView2;

    /**
     * fl1 to fl4, in order.
     */
    @NonNull
    public final FrameLayout frameContainer1;

    @NonNull
    public final FrameLayout frameContainer2;

    @NonNull
    public final FrameLayout frameContainer3;

    @NonNull
    public final FrameLayout frameContainer4;

    /**
     * Set from idFlContainer4 and typed as a plain View, so it is not one of the four FrameLayouts
     * above.
     */
    @NonNull
    public final View dividerView3;

    @NonNull
    public final HorizontalNumberLineSelectView numberLineSelectView;

    /**
     * dividerView4 and dividerView5 come from imgHelp and imgYearFee, which are typed View, not
     * ImageView.
     */
    @NonNull
    public final View dividerView4;

    @NonNull
    public final View dividerView5;

    /**
     * img1 to img4, in order.
     */
    @NonNull
    public final ImageView iconImage1;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final ImageView iconImage3;

    @NonNull
    public final ImageView iconImage4;

    /**
     * chooseImg1 to chooseImg4, in order.
     */
    @NonNull
    public final LinearLayout linearPanel1;

    @NonNull
    public final LinearLayout linearPanel2;

    @NonNull
    public final LinearLayout linearPanel3;

    @NonNull
    public final LinearLayout linearPanel4;

    @NonNull
    public final ConstraintLayout layoutPanel18;

    /**
     * The numbering shifts here: chooseImgWeb becomes linearPanel5, so chooseImg5 and chooseImg6
     * become linearPanel6 and linearPanel7.
     */
    @NonNull
    public final LinearLayout linearPanel5;

    @NonNull
    public final LinearLayout linearPanel6;

    @NonNull
    public final LinearLayout linearPanel7;

    @NonNull
    public final HighLightView highLightView;

    /**
     * Set from pag21 and pag22.
     */
    @NonNull
    public final PAGView pagAnimationView4;

    @NonNull
    public final PAGView pagAnimationView5;

    /**
     * This is the WebView from the imported com.tencent.smtt.sdk package, not
     * android.webkit.WebView.
     */
    @NonNull
    public final WebView webView;

    /**
     * rc1 to rc5, in order.
     */
    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    @NonNull
    public final RecyclerView recyclerView4;

    @NonNull
    public final RecyclerView recyclerView5;

    /**
     * dividerView6 comes from view4, and dividerView7 comes from idRlYear.
     */
    @NonNull
    public final View dividerView6;

    @NonNull
    public final View dividerView7;

    /**
     * TextView parameters become infoText fields and MediumBoldTextView parameters become
     * titleText fields, each numbered in its own sequence. For example, tv1 is infoText1, tv2 and
     * tv3 are titleText1 and titleText2, and tv4 is infoText2.
     */
    @NonNull
    public final TextView infoText1;

    /**
     * Set from view5. From here on, dividerView numbers run three ahead of the view parameters.
     */
    @NonNull
    public final View dividerView8;

    @NonNull
    public final MediumBoldTextView titleText1;

    @NonNull
    public final MediumBoldTextView titleText2;

    @NonNull
    public final View dividerView9;

    @NonNull
    public final TextView infoText2;

    @NonNull
    public final TextView infoText3;

    @NonNull
    public final View dividerView10;

    @NonNull
    public final MediumBoldTextView titleText3;

    @NonNull
    public final MediumBoldTextView titleText4;

    @NonNull
    public final MediumBoldTextView titleText5;

    @NonNull
    public final MediumBoldTextView titleText6;

    @NonNull
    public final TextView infoText4;

    @NonNull
    public final TextView infoText5;

    @NonNull
    public final TextView infoText6;

    @NonNull
    public final MediumBoldTextView titleText7;

    @NonNull
    public final View dividerView11;

    @NonNull
    public final MediumBoldTextView titleText8;

    @NonNull
    public final MediumBoldTextView titleText9;

    @NonNull
    public final TextView infoText7;

    @NonNull
    public final TextView infoText8;

    @NonNull
    public final TextView infoText9;

    @NonNull
    public final TextView infoText10;

    @NonNull
    public final TextView infoText11;

    @NonNull
    public final MediumBoldTextView titleText10;

    @NonNull
    public final View dividerView12;

    @NonNull
    public final View dividerView13;

    @NonNull
    public final TextView infoText12;

    @NonNull
    public final MediumBoldTextView titleText11;

    @NonNull
    public final TextView infoText13;

    @NonNull
    public final View dividerView14;

    @NonNull
    public final ChatHotMainView chatHotMainView2;

    /**
     * dividerView15 to dividerView40 come from view12 to view37, again offset by three. For
     * example, view20 becomes dividerView23.
     */
    @NonNull
    public final View dividerView15;

    @NonNull
    public final View dividerView16;

    @NonNull
    public final View dividerView17;

    @NonNull
    public final View dividerView18;

    @NonNull
    public final View dividerView19;

    @NonNull
    public final View dividerView20;

    @NonNull
    public final View dividerView21;

    @NonNull
    public final View dividerView22;

    @NonNull
    public final View dividerView23;

    @NonNull
    public final View dividerView24;

    @NonNull
    public final View dividerView25;

    @NonNull
    public final View dividerView26;

    @NonNull
    public final View dividerView27;

    @NonNull
    public final View dividerView28;

    @NonNull
    public final View dividerView29;

    @NonNull
    public final View dividerView30;

    @NonNull
    public final View dividerView31;

    @NonNull
    public final View dividerView32;

    @NonNull
    public final View dividerView33;

    @NonNull
    public final View dividerView34;

    @NonNull
    public final View dividerView35;

    @NonNull
    public final View dividerView36;

    @NonNull
    public final View dividerView37;

    @NonNull
    public final View dividerView38;

    @NonNull
    public final View dividerView39;

    @NonNull
    public final View dividerView40;

    /**
     * Set from vpNews, the last argument.
     */
    @NonNull
    public final ViewPager2 articlePager;

    /**
     * Every argument is matched by position. Many neighbours share a type, such as the long runs
     * of View and TextView parameters, so a shifted call still compiles but binds each field to
     * the wrong view. Parameter names do not follow field names; the field comments above give the
     * mapping.
     */
    public InputViewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MediumBoldTextView bar1, MediumBoldTextView bar2, MediumBoldTextView bar3,
        MediumBoldTextView bar4, MediumBoldTextView bar5, ChatHotMainView chatHotMainView,
        ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
        ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
        ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10,
        ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12,
        ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14,
        ConstraintLayout constraintLayout15, ConstraintLayout constraintLayout16,
        ConstraintLayout constraintLayout17, PAGView pag1, PAGView pag2, PAGView pag3, View view1,
        View view2, FrameLayout fl1, FrameLayout fl2, FrameLayout fl3, FrameLayout fl4,
        View idFlContainer4,
        HorizontalNumberLineSelectView horizontalNumberLine, View imgHelp, View imgYearFee,
        ImageView img1, ImageView img2, ImageView img3, ImageView img4, LinearLayout chooseImg1,
        LinearLayout chooseImg2, LinearLayout chooseImg3, LinearLayout chooseImg4,
        ConstraintLayout layoutWeb, LinearLayout chooseImgWeb, LinearLayout chooseImg5,
        LinearLayout chooseImg6, HighLightView highlightText, PAGView pag21, PAGView pag22, WebView web,
        RecyclerView rc1, RecyclerView rc2, RecyclerView rc3, RecyclerView rc4, RecyclerView rc5,
        View view4, View idRlYear,
        TextView tv1, View view5, MediumBoldTextView tv2, MediumBoldTextView tv3, View view6,
        TextView tv4, TextView tv5, View view7, MediumBoldTextView tv6, MediumBoldTextView tv7,
        MediumBoldTextView tv8, MediumBoldTextView tv9, TextView tv10, TextView tv11, TextView tv12,
        MediumBoldTextView tv13, View view8, MediumBoldTextView tv14, MediumBoldTextView tv15,
        TextView tv16, TextView tv17, TextView tv18, TextView tv19, TextView tv20,
        MediumBoldTextView tv21, View view9, View view10, TextView tv22, MediumBoldTextView tv23,
        TextView tv24, View view11, ChatHotMainView chatHotMainView2, View view12, View view13, View view14,
        View view15, View view16, View view17, View view18, View view19, View view20,
        View view21, View view22, View view23, View view24, View view25, View view26,
        View view27, View view28, View view29, View view30, View view31, View view32,
        View view33, View view34, View view35, View view36, View view37, ViewPager2 vpNews) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTitleFirst = bar1;
        this.tabTitleSecond = bar2;
        this.tabTitleThird = bar3;
        this.tabTitleFourth = bar4;
        this.tabTitleFifth = bar5;
        this.chatHotMainView = chatHotMainView;
        this.layoutPanel1 = constraintLayout1;
        this.layoutPanel2 = constraintLayout2;
        this.layoutPanel3 = constraintLayout3;
        this.layoutPanel4 = constraintLayout4;
        this.layoutPanel5 = constraintLayout5;
        this.layoutPanel6 = constraintLayout6;
        this.layoutPanel7 = constraintLayout7;
        this.layoutPanel8 = constraintLayout8;
        this.layoutPanel9 = constraintLayout9;
        this.layoutPanel10 = constraintLayout10;
        this.layoutPanel11 = constraintLayout11;
        this.layoutPanel12 = constraintLayout12;
        this.layoutPanel13 = constraintLayout13;
        this.layoutPanel14 = constraintLayout14;
        this.layoutPanel15 = constraintLayout15;
        this.layoutPanel16 = constraintLayout16;
        this.layoutPanel17 = constraintLayout17;
        this.pagAnimationView1 = pag1;
        this.pagAnimationView2 = pag2;
        this.pagAnimationView3 = pag3;
        this.dividerView1 = view1;
        this.dividerView2 = view2;
        this.frameContainer1 = fl1;
        this.frameContainer2 = fl2;
        this.frameContainer3 = fl3;
        this.frameContainer4 = fl4;
        this.dividerView3 = idFlContainer4;
        this.numberLineSelectView = horizontalNumberLine;
        this.dividerView4 = imgHelp;
        this.dividerView5 = imgYearFee;
        this.iconImage1 = img1;
        this.iconImage2 = img2;
        this.iconImage3 = img3;
        this.iconImage4 = img4;
        this.linearPanel1 = chooseImg1;
        this.linearPanel2 = chooseImg2;
        this.linearPanel3 = chooseImg3;
        this.linearPanel4 = chooseImg4;
        this.layoutPanel18 = layoutWeb;
        this.linearPanel5 = chooseImgWeb;
        this.linearPanel6 = chooseImg5;
        this.linearPanel7 = chooseImg6;
        this.highLightView = highlightText;
        this.pagAnimationView4 = pag21;
        this.pagAnimationView5 = pag22;
        this.webView = web;
        this.recyclerView1 = rc1;
        this.recyclerView2 = rc2;
        this.recyclerView3 = rc3;
        this.recyclerView4 = rc4;
        this.recyclerView5 = rc5;
        this.dividerView6 = view4;
        this.dividerView7 = idRlYear;
        this.infoText1 = tv1;
        this.dividerView8 = view5;
        this.titleText1 = tv2;
        this.titleText2 = tv3;
        this.dividerView9 = view6;
        this.infoText2 = tv4;
        this.infoText3 = tv5;
        this.dividerView10 = view7;
        this.titleText3 = tv6;
        this.titleText4 = tv7;
        this.titleText5 = tv8;
        this.titleText6 = tv9;
        this.infoText4 = tv10;
        this.infoText5 = tv11;
        this.infoText6 = tv12;
        this.titleText7 = tv13;
        this.dividerView11 = view8;
        this.titleText8 = tv14;
        this.titleText9 = tv15;
        this.infoText7 = tv16;
        this.infoText8 = tv17;
        this.infoText9 = tv18;
        this.infoText10 = tv19;
        this.infoText11 = tv20;
        this.titleText10 = tv21;
        this.dividerView12 = view9;
        this.dividerView13 = view10;
        this.infoText12 = tv22;
        this.titleText11 = tv23;
        this.infoText13 = tv24;
        this.dividerView14 = view11;
        this.chatHotMainView2 = chatHotMainView2;
        this.dividerView15 = view12;
        this.dividerView16 = view13;
        this.dividerView17 = view14;
        this.dividerView18 = view15;
        this.dividerView19 = view16;
        this.dividerView20 = view17;
        this.dividerView21 = view18;
        this.dividerView22 = view19;
        this.dividerView23 = view20;
        this.dividerView24 = view21;
        this.dividerView25 = view22;
        this.dividerView26 = view23;
        this.dividerView27 = view24;
        this.dividerView28 = view25;
        this.dividerView29 = view26;
        this.dividerView30 = view27;
        this.dividerView31 = view28;
        this.dividerView32 = view29;
        this.dividerView33 = view30;
        this.dividerView34 = view31;
        this.dividerView35 = view32;
        this.dividerView36 = view33;
        this.dividerView37 = view34;
        this.dividerView38 = view35;
        this.dividerView39 = view36;
        this.dividerView40 = view37;
        this.articlePager = vpNews;
    }

    /**
     * Uses the binding component set as default through DataBindingUtil.
     */
    @NonNull
    public static InputViewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component, passed as an Object.
     */
    @Deprecated
    @NonNull
    public static InputViewMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and the result is not attached, so root layout attributes that need a
        // parent are not applied. The caller must add the returned root to a view hierarchy. The
        // cast holds only while input_view_main generates this binding class.
        return (InputViewMainBinding) ViewDataBinding.inflateInternal(inflater, com.zalrotia.lovevoice.R.layout.input_view_main, null, false, component);
    }
}
