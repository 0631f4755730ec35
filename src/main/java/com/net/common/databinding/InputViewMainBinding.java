/*
 * Holds a public final reference to each view of the input_view_main layout. The views are typed
 * as ConstraintLayout panels, RecyclerViews, a ViewPager2, PAGView animation views, a
 * HighLightView, a HorizontalNumberLineSelectView, two ChatHotMainViews and the imported SDK's
 * WebView. The class is abstract, so a binding comes from the static inflate methods, which hand
 * the layout to ViewDataBinding.inflateInternal and cast the result. The constructor stores each
 * argument in the field of the same name and nothing more. No listener, adapter, text or
 * visibility is set here; code that reads these fields does all of that.
 */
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
 * The base class for the 'input_view_main' layout, the keyboard service's view. The constructor
 * takes the views in the order InputViewMainBindingImpl passes them. Each field is named as
 * LIMService reads it; a view LIMService does not read keeps the name of its id. Where the two
 * differ, the id is named here: clReply is clDef, rvTone and rvPolish are rcvDef and rcvRuns,
 * rvScriptTab and vpScript are scriptRcv and viewPagerHi, hotValueView and hotSetValueView are
 * vChatHot and chmSet, hotSelectView is hnsvSet, vKeyboardBlank is clickIntercepter,
 * vGuideModeAClick is disableClick, tvSet1..4 are tvIcon1..4, highLightView is mHighLightView,
 * and the pay panels' views keep their panel in the name (webPay is payWebview, rvMemberPay is
 * rvMember, ivMemberPayClose is ivPayClose, tvPayCheckTip is tvPayCheck; in the picker
 * ivPaySelectClose, rvPayType, tvPaySelectConfirm are ivSelectClose, rvSelect, btnSelectPay;
 * tvPayCancelLeave/Continue are btnCancel1/2; tvPayExitContinue/Cancel are tvExitPay/tvExitCancel;
 * tvProtocolAutoRenew/Member are tvPayProtocol1/2, tvProtocolCancel/Agree are btnPayProtocol1/2;
 * tvPayWebTitle, ivPayWebBack, tvPayWebClose are tvWebTitle, ivWebClose, tvWebBtn). The eight
 * tag-located views (clickGuidePag1..3, pagClipTips, pagClipTipsRuns, tvHotValue, tvHotSetValue,
 * tvPayPrice) have no id in the map.
 */
public abstract class InputViewMainBinding extends ViewDataBinding {

    @NonNull
    public final MediumBoldTextView tvPayCancelLeave;
    @NonNull
    public final MediumBoldTextView tvPayCancelContinue;
    @NonNull
    public final MediumBoldTextView tvProtocolCancel;
    @NonNull
    public final MediumBoldTextView tvProtocolAgree;
    @NonNull
    public final MediumBoldTextView tvPaySelectConfirm;
    /**
     * hotSetValueView and hotValueView are two separate ChatHotMainView fields. hotSetValueView is
     * the sixth view argument and hotValueView comes near the end, so only their argument
     * positions tell them apart.
     */
    @NonNull
    public final ChatHotMainView hotSetValueView;
    /**
     * The panels from clCenterMain to clSetting are held as ConstraintLayout, so a ConstraintSet
     * can be applied to them directly.
     */
    @NonNull
    public final ConstraintLayout clCenterMain;
    @NonNull
    public final ConstraintLayout clReply;
    @NonNull
    public final ConstraintLayout clFunTop;
    /**
     * clGuideModeA, clGuideModeA2 and clGuideModeB are independent containers; nothing in this
     * class shows one or hides another.
     */
    @NonNull
    public final ConstraintLayout clGuideModeA;
    @NonNull
    public final ConstraintLayout clGuideModeA2;
    @NonNull
    public final ConstraintLayout clGuideModeB;
    @NonNull
    public final ConstraintLayout clHi;
    @NonNull
    public final ConstraintLayout clHotSet;
    /**
     * clMemberPay through clPayWeb are six separate panels. This class sets no visibility, so each
     * starts in whatever state the layout declares.
     */
    @NonNull
    public final ConstraintLayout clMemberPay;
    @NonNull
    public final ConstraintLayout clPayCancel;
    @NonNull
    public final ConstraintLayout clPayExit;
    @NonNull
    public final ConstraintLayout clPayProtocol;
    @NonNull
    public final ConstraintLayout clPaySelect;
    @NonNull
    public final ConstraintLayout clPayWeb;
    @NonNull
    public final ConstraintLayout clRootBg;
    @NonNull
    public final ConstraintLayout clRuns;
    @NonNull
    public final ConstraintLayout clSetting;
    /**
     * clickGuidePag1 to 3, pagClipTips and pagClipTipsRuns are PAGView instances. This binding
     * neither loads a file into them nor starts playback.
     */
    @NonNull
    public final PAGView clickGuidePag1;
    @NonNull
    public final PAGView clickGuidePag2;
    @NonNull
    public final PAGView clickGuidePag3;
    /**
     * Typed as plain View, so only View methods such as visibility and click listeners are
     * available without a cast.
     */
    @NonNull
    public final View vKeyboardBlank;
    @NonNull
    public final View vGuideModeAClick;
    /**
     * Each plain and Runs pair here has the same type (flParse and flParseRuns, flTvParse and
     * flTvParseRuns, as with tvParse and tvParseRuns), so helper code typed on these classes can
     * serve both members of a pair.
     */
    @NonNull
    public final FrameLayout flParse;
    @NonNull
    public final FrameLayout flParseRuns;
    @NonNull
    public final FrameLayout flTvParse;
    @NonNull
    public final FrameLayout flTvParseRuns;
    @NonNull
    public final View guideMask;
    /**
     * The only HorizontalNumberLineSelectView in the binding.
     */
    @NonNull
    public final HorizontalNumberLineSelectView hotSelectView;
    /**
     * imBackHi and imSetBack are typed View, unlike the ImageView fields ivPayCheck to
     * ivPayWebBack below, so image setters on them need a cast.
     */
    @NonNull
    public final View imBackHi;
    @NonNull
    public final View imSetBack;
    @NonNull
    public final ImageView ivPayCheck;
    @NonNull
    public final ImageView ivMemberPayClose;
    @NonNull
    public final ImageView ivPaySelectClose;
    @NonNull
    public final ImageView ivPayWebBack;
    /**
     * lyFun, lyFunHi, lyFunRuns and lyTab are LinearLayouts, so the order of their children sets
     * the layout order along their orientation.
     */
    @NonNull
    public final LinearLayout lyFun;
    @NonNull
    public final LinearLayout lyFunHi;
    @NonNull
    public final LinearLayout lyFunRuns;
    @NonNull
    public final LinearLayout lySet1;
    /**
     * lySet2 is a ConstraintLayout while lySet1, lySet3 and lySet4 are LinearLayout. Code that
     * treats the four alike must use their common ViewGroup type.
     */
    @NonNull
    public final ConstraintLayout lySet2;
    @NonNull
    public final LinearLayout lySet3;
    @NonNull
    public final LinearLayout lySet4;
    @NonNull
    public final LinearLayout lyTab;
    /**
     * The only HighLightView in the binding; nothing here sizes or positions it.
     */
    @NonNull
    public final HighLightView highLightView;
    @NonNull
    public final PAGView pagClipTips;
    @NonNull
    public final PAGView pagClipTipsRuns;
    /**
     * webPay is the imported SDK's WebView class, not android.webkit.WebView, so code must use
     * that class's own methods and settings.
     */
    @NonNull
    public final WebView webPay;
    /**
     * The five RecyclerViews get no adapter or layout manager here. Both must be set before any of
     * them shows items.
     */
    @NonNull
    public final RecyclerView rvTone;
    @NonNull
    public final RecyclerView rvPolish;
    @NonNull
    public final RecyclerView rvMemberPay;
    @NonNull
    public final RecyclerView rvPayType;
    @NonNull
    public final RecyclerView rvScriptTab;
    @NonNull
    public final View tab1;
    @NonNull
    public final View tab2;
    @NonNull
    public final TextView tvHotValue;
    /**
     * tvDefParse and tvParseFunRuns are typed View even though their names start with tv, so text
     * setters need a cast. tvParse and tvParseRuns, by contrast, are MediumBoldTextView.
     */
    @NonNull
    public final View tvDefParse;
    @NonNull
    public final MediumBoldTextView tvPayExitCancel;
    @NonNull
    public final MediumBoldTextView tvPayExitContinue;
    /**
     * tvHotSetSave, tvHotTitle, tvTitle and tvTitleHi are likewise typed View, not TextView.
     */
    @NonNull
    public final View tvHotSetSave;
    @NonNull
    public final TextView tvHotSetTitle;
    @NonNull
    public final TextView tvHotSetValue;
    @NonNull
    public final View tvHotTitle;
    /**
     * tvSet1 to tvSet4 share one type and sit in consecutive parameter slots. A swap in the
     * argument order would still compile and would mislabel them.
     */
    @NonNull
    public final MediumBoldTextView tvSet1;
    @NonNull
    public final MediumBoldTextView tvSet2;
    @NonNull
    public final MediumBoldTextView tvSet3;
    @NonNull
    public final MediumBoldTextView tvSet4;
    @NonNull
    public final TextView tvMemberProtocol1;
    @NonNull
    public final TextView tvMemberProtocol2;
    @NonNull
    public final TextView tvMemeberSetTime;
    @NonNull
    public final MediumBoldTextView tvParse;
    @NonNull
    public final View tvParseFunRuns;
    @NonNull
    public final MediumBoldTextView tvParseRuns;
    @NonNull
    public final MediumBoldTextView tvPayBtn;
    @NonNull
    public final TextView tvPayCheckTip;
    @NonNull
    public final TextView tvPayProtocol;
    @NonNull
    public final TextView tvProtocolAutoRenew;
    @NonNull
    public final TextView tvProtocolMember;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final MediumBoldTextView tvSelectTag;
    @NonNull
    public final View tvTitle;
    @NonNull
    public final View tvTitleHi;
    @NonNull
    public final TextView tvToast;
    /**
     * tvPayWebClose is a MediumBoldTextView, while tvPayWebTitle beside it is a plain TextView.
     */
    @NonNull
    public final MediumBoldTextView tvPayWebClose;
    @NonNull
    public final TextView tvPayWebTitle;
    @NonNull
    public final View vBackHotSet;
    @NonNull
    public final ChatHotMainView hotValueView;
    /**
     * The fields from vClear to viewGuideB3 are all typed View. Several come as plain, 2 and Runs
     * variants (vClear, vClear2 and vClearRuns, and likewise vDel and vSend), plus vTapClear and
     * vTapClearRuns. Each is a separate view and must be updated on its own.
     */
    @NonNull
    public final View vClear;
    @NonNull
    public final View vClear2;
    @NonNull
    public final View vClearRuns;
    @NonNull
    public final View vDel;
    @NonNull
    public final View vDel2;
    @NonNull
    public final View vDelRuns;
    @NonNull
    public final View vDot;
    @NonNull
    public final View vDq;
    @NonNull
    public final View vHi;
    /**
     * vIcon1 to vIcon4 occupy consecutive View slots in the constructor, as tvSet1 to tvSet4 do in
     * MediumBoldTextView slots.
     */
    @NonNull
    public final View vIcon1;
    @NonNull
    public final View vIcon2;
    @NonNull
    public final View vIcon3;
    @NonNull
    public final View vIcon4;
    @NonNull
    public final View vSend;
    @NonNull
    public final View vSend2;
    @NonNull
    public final View vSendRuns;
    @NonNull
    public final View vSet;
    @NonNull
    public final View vTabBgHi;
    @NonNull
    public final View vTapClear;
    @NonNull
    public final View vTapClearRuns;
    @NonNull
    public final View vUnit;
    @NonNull
    public final View vid2432;
    @NonNull
    public final View vid24322;
    @NonNull
    public final View viewApplogo;
    @NonNull
    public final View viewGuideB2;
    @NonNull
    public final View viewGuideB3;
    /**
     * vpScript is the last constructor argument and gets no adapter here.
     */
    @NonNull
    public final ViewPager2 vpScript;

    /**
     * Every argument goes to the field of the same name, and neighbouring arguments often share a
     * type: the five leading MediumBoldTextViews, the run of ConstraintLayouts, and the run of
     * Views at the end. The call site must therefore keep this exact order, because the compiler
     * catches only type mismatches.
     */
    public InputViewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MediumBoldTextView tvPayCancelLeave,
        MediumBoldTextView tvPayCancelContinue,
        MediumBoldTextView tvProtocolCancel,
        MediumBoldTextView tvProtocolAgree,
        MediumBoldTextView tvPaySelectConfirm,
        ChatHotMainView hotSetValueView,
        ConstraintLayout clCenterMain,
        ConstraintLayout clReply,
        ConstraintLayout clFunTop,
        ConstraintLayout clGuideModeA,
        ConstraintLayout clGuideModeA2,
        ConstraintLayout clGuideModeB,
        ConstraintLayout clHi,
        ConstraintLayout clHotSet,
        ConstraintLayout clMemberPay,
        ConstraintLayout clPayCancel,
        ConstraintLayout clPayExit,
        ConstraintLayout clPayProtocol,
        ConstraintLayout clPaySelect,
        ConstraintLayout clPayWeb,
        ConstraintLayout clRootBg,
        ConstraintLayout clRuns,
        ConstraintLayout clSetting,
        PAGView clickGuidePag1,
        PAGView clickGuidePag2,
        PAGView clickGuidePag3,
        View vKeyboardBlank,
        View vGuideModeAClick,
        FrameLayout flParse,
        FrameLayout flParseRuns,
        FrameLayout flTvParse,
        FrameLayout flTvParseRuns,
        View guideMask,
        HorizontalNumberLineSelectView hotSelectView,
        View imBackHi,
        View imSetBack,
        ImageView ivPayCheck,
        ImageView ivMemberPayClose,
        ImageView ivPaySelectClose,
        ImageView ivPayWebBack,
        LinearLayout lyFun,
        LinearLayout lyFunHi,
        LinearLayout lyFunRuns,
        LinearLayout lySet1,
        ConstraintLayout lySet2,
        LinearLayout lySet3,
        LinearLayout lySet4,
        LinearLayout lyTab,
        HighLightView highLightView,
        PAGView pagClipTips,
        PAGView pagClipTipsRuns,
        WebView webPay,
        RecyclerView rvTone,
        RecyclerView rvPolish,
        RecyclerView rvMemberPay,
        RecyclerView rvPayType,
        RecyclerView rvScriptTab,
        View tab1,
        View tab2,
        TextView tvHotValue,
        View tvDefParse,
        MediumBoldTextView tvPayExitCancel,
        MediumBoldTextView tvPayExitContinue,
        View tvHotSetSave,
        TextView tvHotSetTitle,
        TextView tvHotSetValue,
        View tvHotTitle,
        MediumBoldTextView tvSet1,
        MediumBoldTextView tvSet2,
        MediumBoldTextView tvSet3,
        MediumBoldTextView tvSet4,
        TextView tvMemberProtocol1,
        TextView tvMemberProtocol2,
        TextView tvMemeberSetTime,
        MediumBoldTextView tvParse,
        View tvParseFunRuns,
        MediumBoldTextView tvParseRuns,
        MediumBoldTextView tvPayBtn,
        TextView tvPayCheckTip,
        TextView tvPayProtocol,
        TextView tvProtocolAutoRenew,
        TextView tvProtocolMember,
        TextView tvPayPrice,
        MediumBoldTextView tvSelectTag,
        View tvTitle,
        View tvTitleHi,
        TextView tvToast,
        MediumBoldTextView tvPayWebClose,
        TextView tvPayWebTitle,
        View vBackHotSet,
        ChatHotMainView hotValueView,
        View vClear,
        View vClear2,
        View vClearRuns,
        View vDel,
        View vDel2,
        View vDelRuns,
        View vDot,
        View vDq,
        View vHi,
        View vIcon1,
        View vIcon2,
        View vIcon3,
        View vIcon4,
        View vSend,
        View vSend2,
        View vSendRuns,
        View vSet,
        View vTabBgHi,
        View vTapClear,
        View vTapClearRuns,
        View vUnit,
        View vid2432,
        View vid24322,
        View viewApplogo,
        View viewGuideB2,
        View viewGuideB3,
        ViewPager2 vpScript) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed-field
        // listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        // These assignments run after super returns; since the fields are final, this is the only
        // place each one is set.
        this.tvPayCancelLeave = tvPayCancelLeave;
        this.tvPayCancelContinue = tvPayCancelContinue;
        this.tvProtocolCancel = tvProtocolCancel;
        this.tvProtocolAgree = tvProtocolAgree;
        this.tvPaySelectConfirm = tvPaySelectConfirm;
        this.hotSetValueView = hotSetValueView;
        this.clCenterMain = clCenterMain;
        this.clReply = clReply;
        this.clFunTop = clFunTop;
        this.clGuideModeA = clGuideModeA;
        this.clGuideModeA2 = clGuideModeA2;
        this.clGuideModeB = clGuideModeB;
        this.clHi = clHi;
        this.clHotSet = clHotSet;
        this.clMemberPay = clMemberPay;
        this.clPayCancel = clPayCancel;
        this.clPayExit = clPayExit;
        this.clPayProtocol = clPayProtocol;
        this.clPaySelect = clPaySelect;
        this.clPayWeb = clPayWeb;
        this.clRootBg = clRootBg;
        this.clRuns = clRuns;
        this.clSetting = clSetting;
        this.clickGuidePag1 = clickGuidePag1;
        this.clickGuidePag2 = clickGuidePag2;
        this.clickGuidePag3 = clickGuidePag3;
        this.vKeyboardBlank = vKeyboardBlank;
        this.vGuideModeAClick = vGuideModeAClick;
        this.flParse = flParse;
        this.flParseRuns = flParseRuns;
        this.flTvParse = flTvParse;
        this.flTvParseRuns = flTvParseRuns;
        this.guideMask = guideMask;
        this.hotSelectView = hotSelectView;
        this.imBackHi = imBackHi;
        this.imSetBack = imSetBack;
        this.ivPayCheck = ivPayCheck;
        this.ivMemberPayClose = ivMemberPayClose;
        this.ivPaySelectClose = ivPaySelectClose;
        this.ivPayWebBack = ivPayWebBack;
        this.lyFun = lyFun;
        this.lyFunHi = lyFunHi;
        this.lyFunRuns = lyFunRuns;
        this.lySet1 = lySet1;
        this.lySet2 = lySet2;
        this.lySet3 = lySet3;
        this.lySet4 = lySet4;
        this.lyTab = lyTab;
        this.highLightView = highLightView;
        this.pagClipTips = pagClipTips;
        this.pagClipTipsRuns = pagClipTipsRuns;
        this.webPay = webPay;
        this.rvTone = rvTone;
        this.rvPolish = rvPolish;
        this.rvMemberPay = rvMemberPay;
        this.rvPayType = rvPayType;
        this.rvScriptTab = rvScriptTab;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tvHotValue = tvHotValue;
        this.tvDefParse = tvDefParse;
        this.tvPayExitCancel = tvPayExitCancel;
        this.tvPayExitContinue = tvPayExitContinue;
        this.tvHotSetSave = tvHotSetSave;
        this.tvHotSetTitle = tvHotSetTitle;
        this.tvHotSetValue = tvHotSetValue;
        this.tvHotTitle = tvHotTitle;
        this.tvSet1 = tvSet1;
        this.tvSet2 = tvSet2;
        this.tvSet3 = tvSet3;
        this.tvSet4 = tvSet4;
        this.tvMemberProtocol1 = tvMemberProtocol1;
        this.tvMemberProtocol2 = tvMemberProtocol2;
        this.tvMemeberSetTime = tvMemeberSetTime;
        this.tvParse = tvParse;
        this.tvParseFunRuns = tvParseFunRuns;
        this.tvParseRuns = tvParseRuns;
        this.tvPayBtn = tvPayBtn;
        this.tvPayCheckTip = tvPayCheckTip;
        this.tvPayProtocol = tvPayProtocol;
        this.tvProtocolAutoRenew = tvProtocolAutoRenew;
        this.tvProtocolMember = tvProtocolMember;
        this.tvPayPrice = tvPayPrice;
        this.tvSelectTag = tvSelectTag;
        this.tvTitle = tvTitle;
        this.tvTitleHi = tvTitleHi;
        this.tvToast = tvToast;
        this.tvPayWebClose = tvPayWebClose;
        this.tvPayWebTitle = tvPayWebTitle;
        this.vBackHotSet = vBackHotSet;
        this.hotValueView = hotValueView;
        this.vClear = vClear;
        this.vClear2 = vClear2;
        this.vClearRuns = vClearRuns;
        this.vDel = vDel;
        this.vDel2 = vDel2;
        this.vDelRuns = vDelRuns;
        this.vDot = vDot;
        this.vDq = vDq;
        this.vHi = vHi;
        this.vIcon1 = vIcon1;
        this.vIcon2 = vIcon2;
        this.vIcon3 = vIcon3;
        this.vIcon4 = vIcon4;
        this.vSend = vSend;
        this.vSend2 = vSend2;
        this.vSendRuns = vSendRuns;
        this.vSet = vSet;
        this.vTabBgHi = vTabBgHi;
        this.vTapClear = vTapClear;
        this.vTapClearRuns = vTapClearRuns;
        this.vUnit = vUnit;
        this.vid2432 = vid2432;
        this.vid24322 = vid24322;
        this.viewApplogo = viewApplogo;
        this.viewGuideB2 = viewGuideB2;
        this.viewGuideB3 = viewGuideB3;
        this.vpScript = vpScript;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one.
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
        // Inflates with a null parent and attachToRoot false, so the root view comes back detached
        // and without parent layout params; the caller must add it to a window or container
        // itself. The cast holds because inflateInternal returns the binding created for this
        // layout.
        return (InputViewMainBinding) ViewDataBinding.inflateInternal(inflater, com.zalrotia.lovevoice.R.layout.input_view_main, null, false, component);
    }
}
