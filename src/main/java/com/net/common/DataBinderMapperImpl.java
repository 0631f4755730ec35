/*
 * Maps Android layout resource ids and root-view tags to data-binding objects for the 133 layouts
 * of this module. A static table turns each layout resource id into a dense internal number from 1
 * to 133. getDataBinder splits that number into groups of 50 and passes it to one of three switch
 * methods, which check the root view's tag and construct the matching binding class. A second
 * static table maps each tag string back to its resource id, and a third maps binding-variable ids
 * to names. Layouts this mapper does not know give null or 0, and collectDependencies names the
 * mappers of other modules.
 */
package com.net.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrotia.lovevoice.R;
import com.net.common.databinding.ActivityAboutUsBindingImpl;
import com.net.common.databinding.ActivityBaseInfoBindingImpl;
import com.net.common.databinding.ActivityChatUseBindingImpl;
import com.net.common.databinding.ActivityDeleteAccountBindingImpl;
import com.net.common.databinding.ActivityFloatGuideBindingImpl;
import com.net.common.databinding.ActivityGuideBindingImpl;
import com.net.common.databinding.ActivityHelpChatBindingImpl;
import com.net.common.databinding.ActivityIntimacyBindingImpl;
import com.net.common.databinding.ActivityKeyboardBindingImpl;
import com.net.common.databinding.ActivityKeyboardSkinBindingImpl;
import com.net.common.databinding.ActivityKeyboardSkinDetailBindingImpl;
import com.net.common.databinding.ActivityKeyboardSkinMineBindingImpl;
import com.net.common.databinding.ActivityKeyboardSoundBindingImpl;
import com.net.common.databinding.ActivityLoginBindingImpl;
import com.net.common.databinding.ActivityLoveTalkBindingImpl;
import com.net.common.databinding.ActivityMainBindingImpl;
import com.net.common.databinding.ActivityMineBindingImpl;
import com.net.common.databinding.ActivityPayBindingImpl;
import com.net.common.databinding.ActivityPictureChatExampleBindingImpl;
import com.net.common.databinding.ActivityPictureChatRersultBindingImpl;
import com.net.common.databinding.ActivityPictureDynamicExampleBindingImpl;
import com.net.common.databinding.ActivityPictureDynamicRersultBindingImpl;
import com.net.common.databinding.ActivityReplayBindingImpl;
import com.net.common.databinding.ActivitySceneDetailBindingImpl;
import com.net.common.databinding.ActivitySearchBindingImpl;
import com.net.common.databinding.ActivitySecondSplashAdBindingImpl;
import com.net.common.databinding.ActivitySettingBindingImpl;
import com.net.common.databinding.ActivitySlangBindingImpl;
import com.net.common.databinding.ActivitySortToneBindingImpl;
import com.net.common.databinding.ActivitySplashBindingImpl;
import com.net.common.databinding.ActivityTeachArticleBindingImpl;
import com.net.common.databinding.DevelopToolBindingImpl;
import com.net.common.databinding.DialogAgreementBindingImpl;
import com.net.common.databinding.DialogAlbumSingleSelectBindingImpl;
import com.net.common.databinding.DialogBirthdateSelectBindingImpl;
import com.net.common.databinding.DialogChatChangeModeBindingImpl;
import com.net.common.databinding.DialogCopyClipboardTipsBindingImpl;
import com.net.common.databinding.DialogCopyNoFreeTimeBindingImpl;
import com.net.common.databinding.DialogCopySucceedTipsBindingImpl;
import com.net.common.databinding.DialogDeleteConfimBindingImpl;
import com.net.common.databinding.DialogFellingStageBindingImpl;
import com.net.common.databinding.DialogGainAdRewardBindingImpl;
import com.net.common.databinding.DialogImEnableTipsBindingImpl;
import com.net.common.databinding.DialogIntimacyTipBindingImpl;
import com.net.common.databinding.DialogKeyboardSoundTipBindingImpl;
import com.net.common.databinding.DialogMyStatueChooseBindingImpl;
import com.net.common.databinding.DialogNewVersionBindingImpl;
import com.net.common.databinding.DialogPictureSelectPermissionBindingImpl;
import com.net.common.databinding.DialogPrivacyPolicyBindingImpl;
import com.net.common.databinding.DialogPrivacyPolicyRemainBindingImpl;
import com.net.common.databinding.DialogQuiteAppBindingImpl;
import com.net.common.databinding.DialogSelectToneBindingImpl;
import com.net.common.databinding.DialogSetNicknameBindingImpl;
import com.net.common.databinding.DialogSettingSuccessTipsBindingImpl;
import com.net.common.databinding.DialogSexChangeBindingImpl;
import com.net.common.databinding.DialogShareBindingImpl;
import com.net.common.databinding.DialogUnpayTipBindingImpl;
import com.net.common.databinding.DialogWelfarePackBindingImpl;
import com.net.common.databinding.DialogYesOrChangeBindingImpl;
import com.net.common.databinding.FloatViewBindingImpl;
import com.net.common.databinding.FragmentArticleListBindingImpl;
import com.net.common.databinding.FragmentDialogPermissionBindingImpl;
import com.net.common.databinding.FragmentHomeArticleListBindingImpl;
import com.net.common.databinding.FragmentHomeBindingImpl;
import com.net.common.databinding.FragmentKeyboardBindingImpl;
import com.net.common.databinding.FragmentMainMineBindingImpl;
import com.net.common.databinding.FragmentOneKeyLoginBindingImpl;
import com.net.common.databinding.FragmentSceneBindingImpl;
import com.net.common.databinding.FragmentSearchArticleBindingImpl;
import com.net.common.databinding.FragmentSearchBlackBindingImpl;
import com.net.common.databinding.FragmentSearchTalkReplyBindingImpl;
import com.net.common.databinding.FragmentSearchTopicBindingImpl;
import com.net.common.databinding.FragmentTeachBindingImpl;
import com.net.common.databinding.FragmentTestTagBindingImpl;
import com.net.common.databinding.InputViewMainBindingImpl;
import com.net.common.databinding.ItemArticleListBindingImpl;
import com.net.common.databinding.ItemArticleTabBindingImpl;
import com.net.common.databinding.ItemChatFastTextBindingImpl;
import com.net.common.databinding.ItemChatReplyToneBindingImpl;
import com.net.common.databinding.ItemChatReplyToneSmallBindingImpl;
import com.net.common.databinding.ItemChatToneBindingImpl;
import com.net.common.databinding.ItemEmotionBindingImpl;
import com.net.common.databinding.ItemFeedAdBindingImpl;
import com.net.common.databinding.ItemFeedAdByMineBindingImpl;
import com.net.common.databinding.ItemFellingStageBindingImpl;
import com.net.common.databinding.ItemHomeHotSceneTagBindingImpl;
import com.net.common.databinding.ItemHomeSlangWordsBindingImpl;
import com.net.common.databinding.ItemImCanAlsoMsgBindingImpl;
import com.net.common.databinding.ItemImLeftAskMsgBindingImpl;
import com.net.common.databinding.ItemImLeftReplyMsgBindingImpl;
import com.net.common.databinding.ItemImRightReplyMsgBindingImpl;
import com.net.common.databinding.ItemImSystemMsgBindingImpl;
import com.net.common.databinding.ItemImTextMsgBindingImpl;
import com.net.common.databinding.ItemImTopTipsBindingImpl;
import com.net.common.databinding.ItemImWelcomeUseMsgBindingImpl;
import com.net.common.databinding.ItemKeyBoardRingToneBindingImpl;
import com.net.common.databinding.ItemKeyboardBindingImpl;
import com.net.common.databinding.ItemKeyboardSkinListBindingImpl;
import com.net.common.databinding.ItemKeyboardToneLabelBindingImpl;
import com.net.common.databinding.ItemLimBtnBindingImpl;
import com.net.common.databinding.ItemLimScriptTabBindingImpl;
import com.net.common.databinding.ItemLoveTalkBindingImpl;
import com.net.common.databinding.ItemLoveTalkMsgBindingImpl;
import com.net.common.databinding.ItemMemberPayBindingImpl;
import com.net.common.databinding.ItemPictureChatReplyBindingImpl;
import com.net.common.databinding.ItemPopUseChatBindingImpl;
import com.net.common.databinding.ItemQuestionBindingImpl;
import com.net.common.databinding.ItemSceneBindingImpl;
import com.net.common.databinding.ItemSceneDetailBindingImpl;
import com.net.common.databinding.ItemSceneHotBindingImpl;
import com.net.common.databinding.ItemSceneHotListBindingImpl;
import com.net.common.databinding.ItemSceneMsgBindingImpl;
import com.net.common.databinding.ItemSceneTagBindingImpl;
import com.net.common.databinding.ItemScriptChatCatPageBindingImpl;
import com.net.common.databinding.ItemSearchResultBlackBindingImpl;
import com.net.common.databinding.ItemSearchResultReplyBinderBindingImpl;
import com.net.common.databinding.ItemSearchResultReplyMoreBindingImpl;
import com.net.common.databinding.ItemSearchResultReplySecondBindingImpl;
import com.net.common.databinding.ItemSearchResultTopicBindingImpl;
import com.net.common.databinding.ItemSelectPayBindingImpl;
import com.net.common.databinding.ItemShareBindingImpl;
import com.net.common.databinding.ItemSkinDetailBannerBindingImpl;
import com.net.common.databinding.ItemSlangBindingImpl;
import com.net.common.databinding.ItemTabMineFuncInfoBindingImpl;
import com.net.common.databinding.ItemTimeShowBindingImpl;
import com.net.common.databinding.ItemWelfarePackListBindingImpl;
import com.net.common.databinding.PopWindowArticleTabBindingImpl;
import com.net.common.databinding.PopWindowUseChatBindingImpl;
import com.net.common.databinding.RcvItemLocalMediaBindingImpl;
import com.net.common.databinding.RcvItemLocalMediaFolderBindingImpl;
import com.net.common.databinding.TestBindingImpl;
import com.net.common.databinding.ViewCustomStarBindingImpl;
import com.net.common.databinding.ViewNetErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers only for the layouts listed here. All
 * state lives in static final tables filled once during class initialization, so instances carry
 * no fields and any number of them behave the same. Each layout needs four things that must agree:
 * a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its
 * group, and a tag entry in InnerLayoutIdLookup. Leaving out a table entry or a case makes that
 * layout come back as null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as an unknown layout. The numbers run without gaps
   * in the order of the layout file names. Their value alone picks the switch method through (n -
   * 1) / 50, so 1 to 50 go to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYBASEINFO = 2;

  private static final int LAYOUT_ACTIVITYCHATUSE = 3;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYFLOATGUIDE = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYHELPCHAT = 7;

  private static final int LAYOUT_ACTIVITYINTIMACY = 8;

  private static final int LAYOUT_ACTIVITYKEYBOARD = 9;

  private static final int LAYOUT_ACTIVITYKEYBOARDSKIN = 10;

  private static final int LAYOUT_ACTIVITYKEYBOARDSKINDETAIL = 11;

  private static final int LAYOUT_ACTIVITYKEYBOARDSKINMINE = 12;

  private static final int LAYOUT_ACTIVITYKEYBOARDSOUND = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYLOVETALK = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMINE = 17;

  private static final int LAYOUT_ACTIVITYPAY = 18;

  private static final int LAYOUT_ACTIVITYPICTURECHATEXAMPLE = 19;

  private static final int LAYOUT_ACTIVITYPICTURECHATRERSULT = 20;

  private static final int LAYOUT_ACTIVITYPICTUREDYNAMICEXAMPLE = 21;

  private static final int LAYOUT_ACTIVITYPICTUREDYNAMICRERSULT = 22;

  private static final int LAYOUT_ACTIVITYREPLAY = 23;

  private static final int LAYOUT_ACTIVITYSCENEDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSEARCH = 25;

  private static final int LAYOUT_ACTIVITYSECONDSPLASHAD = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSLANG = 28;

  private static final int LAYOUT_ACTIVITYSORTTONE = 29;

  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  private static final int LAYOUT_ACTIVITYTEACHARTICLE = 31;

  /**
   * develop_tool sorts between the activity_ and dialog_ file names, so its number 32 directly
   * follows the last activity layout. The numbering follows file names, not the kind of screen.
   */
  private static final int LAYOUT_DEVELOPTOOL = 32;

  /**
   * Number 33 starts the dialog_ layouts. They run to 59 and so span two switch methods: 33 to 50
   * are in the first and 51 to 59 in the second.
   */
  private static final int LAYOUT_DIALOGAGREEMENT = 33;

  private static final int LAYOUT_DIALOGALBUMSINGLESELECT = 34;

  private static final int LAYOUT_DIALOGBIRTHDATESELECT = 35;

  private static final int LAYOUT_DIALOGCHATCHANGEMODE = 36;

  private static final int LAYOUT_DIALOGCOPYCLIPBOARDTIPS = 37;

  private static final int LAYOUT_DIALOGCOPYNOFREETIME = 38;

  private static final int LAYOUT_DIALOGCOPYSUCCEEDTIPS = 39;

  private static final int LAYOUT_DIALOGDELETECONFIM = 40;

  private static final int LAYOUT_DIALOGFELLINGSTAGE = 41;

  private static final int LAYOUT_DIALOGGAINADREWARD = 42;

  private static final int LAYOUT_DIALOGIMENABLETIPS = 43;

  private static final int LAYOUT_DIALOGINTIMACYTIP = 44;

  private static final int LAYOUT_DIALOGKEYBOARDSOUNDTIP = 45;

  private static final int LAYOUT_DIALOGMYSTATUECHOOSE = 46;

  private static final int LAYOUT_DIALOGNEWVERSION = 47;

  private static final int LAYOUT_DIALOGPICTURESELECTPERMISSION = 48;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 49;

  /**
   * 50 is the last number of the first group, because (50 - 1) / 50 = 0 puts its case in
   * internalGetViewDataBinding0. If renumbering moves a layout across 50 or 100, its case must
   * also move into the other switch method. Otherwise getDataBinder routes it to a method with no
   * matching case and gets null.
   */
  private static final int LAYOUT_DIALOGPRIVACYPOLICYREMAIN = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1. That sends dialog_quite_app to
   * internalGetViewDataBinding1, even though the dialog layouts numbered just before it are
   * handled in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGQUITEAPP = 51;

  private static final int LAYOUT_DIALOGSELECTTONE = 52;

  private static final int LAYOUT_DIALOGSETNICKNAME = 53;

  private static final int LAYOUT_DIALOGSETTINGSUCCESSTIPS = 54;

  private static final int LAYOUT_DIALOGSEXCHANGE = 55;

  private static final int LAYOUT_DIALOGSHARE = 56;

  private static final int LAYOUT_DIALOGUNPAYTIP = 57;

  private static final int LAYOUT_DIALOGWELFAREPACK = 58;

  private static final int LAYOUT_DIALOGYESORCHANGE = 59;

  private static final int LAYOUT_FLOATVIEW = 60;

  /**
   * Fragment layouts occupy 61 to 74, all inside the second group.
   */
  private static final int LAYOUT_FRAGMENTARTICLELIST = 61;

  private static final int LAYOUT_FRAGMENTDIALOGPERMISSION = 62;

  /**
   * fragment_home gets 63 and fragment_home_article_list gets 64, because a name that is a prefix
   * of another sorts first. The import list above orders the two binding classes the other way
   * round, and only these numbers matter for dispatch.
   */
  private static final int LAYOUT_FRAGMENTHOME = 63;

  private static final int LAYOUT_FRAGMENTHOMEARTICLELIST = 64;

  private static final int LAYOUT_FRAGMENTKEYBOARD = 65;

  private static final int LAYOUT_FRAGMENTMAINMINE = 66;

  private static final int LAYOUT_FRAGMENTONEKEYLOGIN = 67;

  private static final int LAYOUT_FRAGMENTSCENE = 68;

  private static final int LAYOUT_FRAGMENTSEARCHARTICLE = 69;

  private static final int LAYOUT_FRAGMENTSEARCHBLACK = 70;

  private static final int LAYOUT_FRAGMENTSEARCHTALKREPLY = 71;

  private static final int LAYOUT_FRAGMENTSEARCHTOPIC = 72;

  private static final int LAYOUT_FRAGMENTTEACH = 73;

  private static final int LAYOUT_FRAGMENTTESTTAG = 74;

  private static final int LAYOUT_INPUTVIEWMAIN = 75;

  /**
   * Number 76 starts the item_ layouts. They run to 126 and span the second and third switch
   * methods.
   */
  private static final int LAYOUT_ITEMARTICLELIST = 76;

  private static final int LAYOUT_ITEMARTICLETAB = 77;

  private static final int LAYOUT_ITEMCHATFASTTEXT = 78;

  private static final int LAYOUT_ITEMCHATREPLYTONE = 79;

  private static final int LAYOUT_ITEMCHATREPLYTONESMALL = 80;

  private static final int LAYOUT_ITEMCHATTONE = 81;

  private static final int LAYOUT_ITEMEMOTION = 82;

  private static final int LAYOUT_ITEMFEEDAD = 83;

  private static final int LAYOUT_ITEMFEEDADBYMINE = 84;

  private static final int LAYOUT_ITEMFELLINGSTAGE = 85;

  private static final int LAYOUT_ITEMHOMEHOTSCENETAG = 86;

  private static final int LAYOUT_ITEMHOMESLANGWORDS = 87;

  private static final int LAYOUT_ITEMIMCANALSOMSG = 88;

  private static final int LAYOUT_ITEMIMLEFTASKMSG = 89;

  private static final int LAYOUT_ITEMIMLEFTREPLYMSG = 90;

  private static final int LAYOUT_ITEMIMRIGHTREPLYMSG = 91;

  private static final int LAYOUT_ITEMIMSYSTEMMSG = 92;

  private static final int LAYOUT_ITEMIMTEXTMSG = 93;

  private static final int LAYOUT_ITEMIMTOPTIPS = 94;

  private static final int LAYOUT_ITEMIMWELCOMEUSEMSG = 95;

  /**
   * item_key_board_ring_tone (96) comes before item_keyboard (97) because, in the file names, the
   * underscore after "key" sorts before the letter "b". The binding class
   * ItemKeyBoardRingToneBindingImpl keeps that split spelling.
   */
  private static final int LAYOUT_ITEMKEYBOARDRINGTONE = 96;

  private static final int LAYOUT_ITEMKEYBOARD = 97;

  private static final int LAYOUT_ITEMKEYBOARDSKINLIST = 98;

  private static final int LAYOUT_ITEMKEYBOARDTONELABEL = 99;

  /**
   * 100 closes the second group, since (100 - 1) / 50 = 1. The next number, 101, is the first one
   * handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMLIMBTN = 100;

  private static final int LAYOUT_ITEMLIMSCRIPTTAB = 101;

  private static final int LAYOUT_ITEMLOVETALK = 102;

  private static final int LAYOUT_ITEMLOVETALKMSG = 103;

  private static final int LAYOUT_ITEMMEMBERPAY = 104;

  private static final int LAYOUT_ITEMPICTURECHATREPLY = 105;

  private static final int LAYOUT_ITEMPOPUSECHAT = 106;

  private static final int LAYOUT_ITEMQUESTION = 107;

  private static final int LAYOUT_ITEMSCENE = 108;

  private static final int LAYOUT_ITEMSCENEDETAIL = 109;

  private static final int LAYOUT_ITEMSCENEHOT = 110;

  private static final int LAYOUT_ITEMSCENEHOTLIST = 111;

  private static final int LAYOUT_ITEMSCENEMSG = 112;

  private static final int LAYOUT_ITEMSCENETAG = 113;

  private static final int LAYOUT_ITEMSCRIPTCHATCATPAGE = 114;

  private static final int LAYOUT_ITEMSEARCHRESULTBLACK = 115;

  private static final int LAYOUT_ITEMSEARCHRESULTREPLYBINDER = 116;

  private static final int LAYOUT_ITEMSEARCHRESULTREPLYMORE = 117;

  private static final int LAYOUT_ITEMSEARCHRESULTREPLYSECOND = 118;

  private static final int LAYOUT_ITEMSEARCHRESULTTOPIC = 119;

  private static final int LAYOUT_ITEMSELECTPAY = 120;

  private static final int LAYOUT_ITEMSHARE = 121;

  private static final int LAYOUT_ITEMSKINDETAILBANNER = 122;

  private static final int LAYOUT_ITEMSLANG = 123;

  private static final int LAYOUT_ITEMTABMINEFUNCINFO = 124;

  private static final int LAYOUT_ITEMTIMESHOW = 125;

  private static final int LAYOUT_ITEMWELFAREPACKLIST = 126;

  /**
   * The pop_window_ layouts (127, 128), rcv_item_ layouts (129, 130), test (131) and view_ layouts
   * (132, 133) fill the rest of the third group.
   */
  private static final int LAYOUT_POPWINDOWARTICLETAB = 127;

  private static final int LAYOUT_POPWINDOWUSECHAT = 128;

  private static final int LAYOUT_RCVITEMLOCALMEDIA = 129;

  private static final int LAYOUT_RCVITEMLOCALMEDIAFOLDER = 130;

  private static final int LAYOUT_TEST = 131;

  private static final int LAYOUT_VIEWCUSTOMSTAR = 132;

  /**
   * 133 is both the highest internal number and the count of layouts, and the capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys use the same 133. Numbers up to 150
   * would still fall in group 2, but 151 would give (151 - 1) / 50 = 3, for which getDataBinder
   * has no branch.
   */
  private static final int LAYOUT_VIEWNETERROR = 133;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ numbers above. SparseIntArray stores
   * int keys and values without boxing. Its initial capacity of 133 equals the number of put calls
   * in the static block, so filling it needs no growth. The field is public, static and mutable,
   * and getDataBinder reads it on every call.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // Each put pairs a resource id from the R class with its internal number. The order of the
    // calls does not affect lookups, since SparseIntArray keeps its keys sorted for binary search
    // whatever order they arrive in. A resource id put twice would keep only the later number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_info, LAYOUT_ACTIVITYBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_use, LAYOUT_ACTIVITYCHATUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_float_guide, LAYOUT_ACTIVITYFLOATGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_chat, LAYOUT_ACTIVITYHELPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intimacy, LAYOUT_ACTIVITYINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard, LAYOUT_ACTIVITYKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_skin, LAYOUT_ACTIVITYKEYBOARDSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_skin_detail, LAYOUT_ACTIVITYKEYBOARDSKINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_skin_mine, LAYOUT_ACTIVITYKEYBOARDSKINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard_sound, LAYOUT_ACTIVITYKEYBOARDSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_talk, LAYOUT_ACTIVITYLOVETALK);
    // activity_main maps to 16. getDataBinder computes (16 - 1) / 50 = 0 for it and ends at the
    // LAYOUT_ACTIVITYMAIN case of internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_chat_example, LAYOUT_ACTIVITYPICTURECHATEXAMPLE);
    // The spelling activity_picture_chat_rersult recurs in the resource field, the constant, the
    // tag literal and the binding class name. The tag comparison is an exact string match, so the
    // tag literal must stay identical to the layout file name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_chat_rersult, LAYOUT_ACTIVITYPICTURECHATRERSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_dynamic_example, LAYOUT_ACTIVITYPICTUREDYNAMICEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_dynamic_rersult, LAYOUT_ACTIVITYPICTUREDYNAMICRERSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replay, LAYOUT_ACTIVITYREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scene_detail, LAYOUT_ACTIVITYSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_second_splash_ad, LAYOUT_ACTIVITYSECONDSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slang, LAYOUT_ACTIVITYSLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sort_tone, LAYOUT_ACTIVITYSORTTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teach_article, LAYOUT_ACTIVITYTEACHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.develop_tool, LAYOUT_DEVELOPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_album_single_select, LAYOUT_DIALOGALBUMSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_birthdate_select, LAYOUT_DIALOGBIRTHDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_change_mode, LAYOUT_DIALOGCHATCHANGEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_copy_clipboard_tips, LAYOUT_DIALOGCOPYCLIPBOARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_copy_no_free_time, LAYOUT_DIALOGCOPYNOFREETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_copy_succeed_tips, LAYOUT_DIALOGCOPYSUCCEEDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_confim, LAYOUT_DIALOGDELETECONFIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_felling_stage, LAYOUT_DIALOGFELLINGSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gain_ad_reward, LAYOUT_DIALOGGAINADREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_im_enable_tips, LAYOUT_DIALOGIMENABLETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_intimacy_tip, LAYOUT_DIALOGINTIMACYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_keyboard_sound_tip, LAYOUT_DIALOGKEYBOARDSOUNDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_statue_choose, LAYOUT_DIALOGMYSTATUECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picture_select_permission, LAYOUT_DIALOGPICTURESELECTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_policy_remain, LAYOUT_DIALOGPRIVACYPOLICYREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quite_app, LAYOUT_DIALOGQUITEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_tone, LAYOUT_DIALOGSELECTTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_nickname, LAYOUT_DIALOGSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_success_tips, LAYOUT_DIALOGSETTINGSUCCESSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex_change, LAYOUT_DIALOGSEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unpay_tip, LAYOUT_DIALOGUNPAYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_pack, LAYOUT_DIALOGWELFAREPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yes_or_change, LAYOUT_DIALOGYESORCHANGE);
    // float_view maps to 60, which lands in the second group: (60 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_view, LAYOUT_FLOATVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_permission, LAYOUT_FRAGMENTDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_article_list, LAYOUT_FRAGMENTHOMEARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyboard, LAYOUT_FRAGMENTKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_mine, LAYOUT_FRAGMENTMAINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_key_login, LAYOUT_FRAGMENTONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene, LAYOUT_FRAGMENTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_article, LAYOUT_FRAGMENTSEARCHARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_black, LAYOUT_FRAGMENTSEARCHBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_talk_reply, LAYOUT_FRAGMENTSEARCHTALKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_topic, LAYOUT_FRAGMENTSEARCHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teach, LAYOUT_FRAGMENTTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tag, LAYOUT_FRAGMENTTESTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_view_main, LAYOUT_INPUTVIEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list, LAYOUT_ITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_tab, LAYOUT_ITEMARTICLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_fast_text, LAYOUT_ITEMCHATFASTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_reply_tone, LAYOUT_ITEMCHATREPLYTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_reply_tone_small, LAYOUT_ITEMCHATREPLYTONESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_tone, LAYOUT_ITEMCHATTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emotion, LAYOUT_ITEMEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad, LAYOUT_ITEMFEEDAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_ad_by_mine, LAYOUT_ITEMFEEDADBYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_felling_stage, LAYOUT_ITEMFELLINGSTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_hot_scene_tag, LAYOUT_ITEMHOMEHOTSCENETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_slang_words, LAYOUT_ITEMHOMESLANGWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_can_also_msg, LAYOUT_ITEMIMCANALSOMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_left_ask_msg, LAYOUT_ITEMIMLEFTASKMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_left_reply_msg, LAYOUT_ITEMIMLEFTREPLYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_right_reply_msg, LAYOUT_ITEMIMRIGHTREPLYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_system_msg, LAYOUT_ITEMIMSYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_text_msg, LAYOUT_ITEMIMTEXTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_top_tips, LAYOUT_ITEMIMTOPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_welcome_use_msg, LAYOUT_ITEMIMWELCOMEUSEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_board_ring_tone, LAYOUT_ITEMKEYBOARDRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard, LAYOUT_ITEMKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard_skin_list, LAYOUT_ITEMKEYBOARDSKINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard_tone_label, LAYOUT_ITEMKEYBOARDTONELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lim_btn, LAYOUT_ITEMLIMBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lim_script_tab, LAYOUT_ITEMLIMSCRIPTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_love_talk, LAYOUT_ITEMLOVETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_love_talk_msg, LAYOUT_ITEMLOVETALKMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_pay, LAYOUT_ITEMMEMBERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_chat_reply, LAYOUT_ITEMPICTURECHATREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_use_chat, LAYOUT_ITEMPOPUSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene, LAYOUT_ITEMSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_detail, LAYOUT_ITEMSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_hot, LAYOUT_ITEMSCENEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_hot_list, LAYOUT_ITEMSCENEHOTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_msg, LAYOUT_ITEMSCENEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_tag, LAYOUT_ITEMSCENETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_script_chat_cat_page, LAYOUT_ITEMSCRIPTCHATCATPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_black, LAYOUT_ITEMSEARCHRESULTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_reply_binder, LAYOUT_ITEMSEARCHRESULTREPLYBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_reply_more, LAYOUT_ITEMSEARCHRESULTREPLYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_reply_second, LAYOUT_ITEMSEARCHRESULTREPLYSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_topic, LAYOUT_ITEMSEARCHRESULTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pay, LAYOUT_ITEMSELECTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skin_detail_banner, LAYOUT_ITEMSKINDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slang, LAYOUT_ITEMSLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_mine_func_info, LAYOUT_ITEMTABMINEFUNCINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_show, LAYOUT_ITEMTIMESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_pack_list, LAYOUT_ITEMWELFAREPACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_article_tab, LAYOUT_POPWINDOWARTICLETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_window_use_chat, LAYOUT_POPWINDOWUSECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_item_local_media, LAYOUT_RCVITEMLOCALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_item_local_media_folder, LAYOUT_RCVITEMLOCALMEDIAFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test, LAYOUT_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_star, LAYOUT_VIEWCUSTOMSTAR);
    // This is the last put, mapping view_net_error to 133. After this block the table holds
    // exactly 133 entries, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_net_error, LAYOUT_VIEWNETERROR);
  }

  /**
   * Handles internal numbers 1 to 50. For a number in its group it returns a new binding only when
   * the tag is exactly "layout/<name>_0" for that layout, and throws IllegalArgumentException for
   * any other tag. A number outside 1 to 50 matches no case and yields null, so a direct call
   * with, for example, 51 returns null instead of failing. The tag is expected to be non-null,
   * which getDataBinder checks first.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block either returns or throws, so no case can fall through into the next one.
    // The int switch dispatches on the compile-time LAYOUT_ constants.
    switch(internalId) {
      // Internal number 1. Its block shows the pattern every case follows: compare the tag, then
      // either construct the binding or report the tag that arrived.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Calling equals on the string literal rather than on tag means a tag of another type,
        // such as an Integer set with setTag, simply compares unequal and leads to the exception
        // below. It does not fail with a cast.
        if ("layout/activity_about_us_0".equals(tag)) {
          // A new binding object is built on every call, and nothing here caches it. The
          // constructor receives the DataBindingComponent, which may be null, and the root view
          // whose tag was just checked.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Reached when the root carries the tag of some other layout, or any other value. String
        // concatenation turns the tag into text with String.valueOf. For example, the message ends
        // in "Received: layout/activity_main_0" when a main-screen root is passed with the
        // about-us layout id.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // Same pattern for internal number 2. Only the tag literal, the binding class and the layout
      // name in the message change from case to case.
      case  LAYOUT_ACTIVITYBASEINFO: {
        if ("layout/activity_base_info_0".equals(tag)) {
          return new ActivityBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATUSE: {
        if ("layout/activity_chat_use_0".equals(tag)) {
          return new ActivityChatUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLOATGUIDE: {
        if ("layout/activity_float_guide_0".equals(tag)) {
          return new ActivityFloatGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_float_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCHAT: {
        if ("layout/activity_help_chat_0".equals(tag)) {
          return new ActivityHelpChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTIMACY: {
        if ("layout/activity_intimacy_0".equals(tag)) {
          return new ActivityIntimacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intimacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOARD: {
        if ("layout/activity_keyboard_0".equals(tag)) {
          return new ActivityKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOARDSKIN: {
        if ("layout/activity_keyboard_skin_0".equals(tag)) {
          return new ActivityKeyboardSkinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard_skin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOARDSKINDETAIL: {
        if ("layout/activity_keyboard_skin_detail_0".equals(tag)) {
          return new ActivityKeyboardSkinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard_skin_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOARDSKINMINE: {
        if ("layout/activity_keyboard_skin_mine_0".equals(tag)) {
          return new ActivityKeyboardSkinMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard_skin_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYBOARDSOUND: {
        if ("layout/activity_keyboard_sound_0".equals(tag)) {
          return new ActivityKeyboardSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_keyboard_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOVETALK: {
        if ("layout/activity_love_talk_0".equals(tag)) {
          return new ActivityLoveTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_love_talk is invalid. Received: " + tag);
      }
      // activity_main, number 16. A root tagged "layout/activity_main_0" yields an
      // ActivityMainBindingImpl. The same root offered with another layout id reaches that
      // layout's case and throws there, since each case accepts only its own tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINE: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAY: {
        if ("layout/activity_pay_0".equals(tag)) {
          return new ActivityPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURECHATEXAMPLE: {
        if ("layout/activity_picture_chat_example_0".equals(tag)) {
          return new ActivityPictureChatExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_chat_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTURECHATRERSULT: {
        if ("layout/activity_picture_chat_rersult_0".equals(tag)) {
          return new ActivityPictureChatRersultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_chat_rersult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTUREDYNAMICEXAMPLE: {
        if ("layout/activity_picture_dynamic_example_0".equals(tag)) {
          return new ActivityPictureDynamicExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_dynamic_example is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTUREDYNAMICRERSULT: {
        if ("layout/activity_picture_dynamic_rersult_0".equals(tag)) {
          return new ActivityPictureDynamicRersultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_dynamic_rersult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLAY: {
        if ("layout/activity_replay_0".equals(tag)) {
          return new ActivityReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCENEDETAIL: {
        if ("layout/activity_scene_detail_0".equals(tag)) {
          return new ActivitySceneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scene_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECONDSPLASHAD: {
        if ("layout/activity_second_splash_ad_0".equals(tag)) {
          return new ActivitySecondSplashAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLANG: {
        if ("layout/activity_slang_0".equals(tag)) {
          return new ActivitySlangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slang is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSORTTONE: {
        if ("layout/activity_sort_tone_0".equals(tag)) {
          return new ActivitySortToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sort_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHARTICLE: {
        if ("layout/activity_teach_article_0".equals(tag)) {
          return new ActivityTeachArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teach_article is invalid. Received: " + tag);
      }
      // develop_tool, number 32, is dispatched like any screen layout. Its binding is built
      // whenever its resource id and its tag arrive together, with no extra condition in this
      // mapper.
      case  LAYOUT_DEVELOPTOOL: {
        if ("layout/develop_tool_0".equals(tag)) {
          return new DevelopToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for develop_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEMENT: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALBUMSINGLESELECT: {
        if ("layout/dialog_album_single_select_0".equals(tag)) {
          return new DialogAlbumSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_album_single_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIRTHDATESELECT: {
        if ("layout/dialog_birthdate_select_0".equals(tag)) {
          return new DialogBirthdateSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_birthdate_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHATCHANGEMODE: {
        if ("layout/dialog_chat_change_mode_0".equals(tag)) {
          return new DialogChatChangeModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_change_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOPYCLIPBOARDTIPS: {
        if ("layout/dialog_copy_clipboard_tips_0".equals(tag)) {
          return new DialogCopyClipboardTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_copy_clipboard_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOPYNOFREETIME: {
        if ("layout/dialog_copy_no_free_time_0".equals(tag)) {
          return new DialogCopyNoFreeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_copy_no_free_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOPYSUCCEEDTIPS: {
        if ("layout/dialog_copy_succeed_tips_0".equals(tag)) {
          return new DialogCopySucceedTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_copy_succeed_tips is invalid. Received: " + tag);
      }
      // equals is case-sensitive and compares the whole string. The tag on the view must therefore
      // repeat dialog_delete_confim letter for letter, including the "layout/" prefix and the "_0"
      // suffix.
      case  LAYOUT_DIALOGDELETECONFIM: {
        if ("layout/dialog_delete_confim_0".equals(tag)) {
          return new DialogDeleteConfimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confim is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFELLINGSTAGE: {
        if ("layout/dialog_felling_stage_0".equals(tag)) {
          return new DialogFellingStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_felling_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAINADREWARD: {
        if ("layout/dialog_gain_ad_reward_0".equals(tag)) {
          return new DialogGainAdRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gain_ad_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMENABLETIPS: {
        if ("layout/dialog_im_enable_tips_0".equals(tag)) {
          return new DialogImEnableTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_enable_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINTIMACYTIP: {
        if ("layout/dialog_intimacy_tip_0".equals(tag)) {
          return new DialogIntimacyTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_intimacy_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKEYBOARDSOUNDTIP: {
        if ("layout/dialog_keyboard_sound_tip_0".equals(tag)) {
          return new DialogKeyboardSoundTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_keyboard_sound_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYSTATUECHOOSE: {
        if ("layout/dialog_my_statue_choose_0".equals(tag)) {
          return new DialogMyStatueChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_statue_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWVERSION: {
        if ("layout/dialog_new_version_0".equals(tag)) {
          return new DialogNewVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPICTURESELECTPERMISSION: {
        if ("layout/dialog_picture_select_permission_0".equals(tag)) {
          return new DialogPictureSelectPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_picture_select_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACYPOLICY: {
        if ("layout/dialog_privacy_policy_0".equals(tag)) {
          return new DialogPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
      }
      // Internal number 50, the last one this method accepts. The next layout, dialog_quite_app at
      // 51, is handled in internalGetViewDataBinding1.
      case  LAYOUT_DIALOGPRIVACYPOLICYREMAIN: {
        if ("layout/dialog_privacy_policy_remain_0".equals(tag)) {
          return new DialogPrivacyPolicyRemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_policy_remain is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 1 to 50, because every case above returns or throws.
    // getDataBinder never sends such a number here, but a direct caller gets null, the same answer
    // as for an unknown layout.
    return null;
  }

  /**
   * Second group, internal numbers 51 to 100, with the same tag check and exceptions as
   * internalGetViewDataBinding0. Each method holds at most 50 cases. The split is fixed by the
   * formula in getDataBinder, not by the type of layout.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // A number from another group, such as 16 or 101, matches nothing here and falls through to
    // the null at the end.
    switch(internalId) {
      // Number 51: (51 - 1) / 50 = 1 is why dialog_quite_app is the first case in this method.
      case  LAYOUT_DIALOGQUITEAPP: {
        if ("layout/dialog_quite_app_0".equals(tag)) {
          return new DialogQuiteAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quite_app is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTTONE: {
        if ("layout/dialog_select_tone_0".equals(tag)) {
          return new DialogSelectToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETNICKNAME: {
        if ("layout/dialog_set_nickname_0".equals(tag)) {
          return new DialogSetNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSUCCESSTIPS: {
        if ("layout/dialog_setting_success_tips_0".equals(tag)) {
          return new DialogSettingSuccessTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_success_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEXCHANGE: {
        if ("layout/dialog_sex_change_0".equals(tag)) {
          return new DialogSexChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sex_change is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNPAYTIP: {
        if ("layout/dialog_unpay_tip_0".equals(tag)) {
          return new DialogUnpayTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unpay_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWELFAREPACK: {
        if ("layout/dialog_welfare_pack_0".equals(tag)) {
          return new DialogWelfarePackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_welfare_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGYESORCHANGE: {
        if ("layout/dialog_yes_or_change_0".equals(tag)) {
          return new DialogYesOrChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_yes_or_change is invalid. Received: " + tag);
      }
      // float_view, number 60, is the first layout in this group whose name does not start with
      // dialog_. The cases follow the numbering, not the kind of view.
      case  LAYOUT_FLOATVIEW: {
        if ("layout/float_view_0".equals(tag)) {
          return new FloatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLELIST: {
        if ("layout/fragment_article_list_0".equals(tag)) {
          return new FragmentArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPERMISSION: {
        if ("layout/fragment_dialog_permission_0".equals(tag)) {
          return new FragmentDialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEARTICLELIST: {
        if ("layout/fragment_home_article_list_0".equals(tag)) {
          return new FragmentHomeArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYBOARD: {
        if ("layout/fragment_keyboard_0".equals(tag)) {
          return new FragmentKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINMINE: {
        if ("layout/fragment_main_mine_0".equals(tag)) {
          return new FragmentMainMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONEKEYLOGIN: {
        if ("layout/fragment_one_key_login_0".equals(tag)) {
          return new FragmentOneKeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_one_key_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENE: {
        if ("layout/fragment_scene_0".equals(tag)) {
          return new FragmentSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHARTICLE: {
        if ("layout/fragment_search_article_0".equals(tag)) {
          return new FragmentSearchArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHBLACK: {
        if ("layout/fragment_search_black_0".equals(tag)) {
          return new FragmentSearchBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_black is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTALKREPLY: {
        if ("layout/fragment_search_talk_reply_0".equals(tag)) {
          return new FragmentSearchTalkReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_talk_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTOPIC: {
        if ("layout/fragment_search_topic_0".equals(tag)) {
          return new FragmentSearchTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACH: {
        if ("layout/fragment_teach_0".equals(tag)) {
          return new FragmentTeachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teach is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTESTTAG: {
        if ("layout/fragment_test_tag_0".equals(tag)) {
          return new FragmentTestTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_tag is invalid. Received: " + tag);
      }
      // input_view_main, number 75, is handled like every other case. Any string other than its
      // exact "layout/input_view_main_0" is rejected with the layout name in the message.
      case  LAYOUT_INPUTVIEWMAIN: {
        if ("layout/input_view_main_0".equals(tag)) {
          return new InputViewMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_view_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLELIST: {
        if ("layout/item_article_list_0".equals(tag)) {
          return new ItemArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMARTICLETAB: {
        if ("layout/item_article_tab_0".equals(tag)) {
          return new ItemArticleTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_article_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATFASTTEXT: {
        if ("layout/item_chat_fast_text_0".equals(tag)) {
          return new ItemChatFastTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_fast_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATREPLYTONE: {
        if ("layout/item_chat_reply_tone_0".equals(tag)) {
          return new ItemChatReplyToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_reply_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATREPLYTONESMALL: {
        if ("layout/item_chat_reply_tone_small_0".equals(tag)) {
          return new ItemChatReplyToneSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_reply_tone_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATTONE: {
        if ("layout/item_chat_tone_0".equals(tag)) {
          return new ItemChatToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_tone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMOTION: {
        if ("layout/item_emotion_0".equals(tag)) {
          return new ItemEmotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDAD: {
        if ("layout/item_feed_ad_0".equals(tag)) {
          return new ItemFeedAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDADBYMINE: {
        if ("layout/item_feed_ad_by_mine_0".equals(tag)) {
          return new ItemFeedAdByMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_ad_by_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFELLINGSTAGE: {
        if ("layout/item_felling_stage_0".equals(tag)) {
          return new ItemFellingStageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_felling_stage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEHOTSCENETAG: {
        if ("layout/item_home_hot_scene_tag_0".equals(tag)) {
          return new ItemHomeHotSceneTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_hot_scene_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESLANGWORDS: {
        if ("layout/item_home_slang_words_0".equals(tag)) {
          return new ItemHomeSlangWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_slang_words is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMCANALSOMSG: {
        if ("layout/item_im_can_also_msg_0".equals(tag)) {
          return new ItemImCanAlsoMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_can_also_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMLEFTASKMSG: {
        if ("layout/item_im_left_ask_msg_0".equals(tag)) {
          return new ItemImLeftAskMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_left_ask_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMLEFTREPLYMSG: {
        if ("layout/item_im_left_reply_msg_0".equals(tag)) {
          return new ItemImLeftReplyMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_left_reply_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMRIGHTREPLYMSG: {
        if ("layout/item_im_right_reply_msg_0".equals(tag)) {
          return new ItemImRightReplyMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_right_reply_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMSYSTEMMSG: {
        if ("layout/item_im_system_msg_0".equals(tag)) {
          return new ItemImSystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_system_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMTEXTMSG: {
        if ("layout/item_im_text_msg_0".equals(tag)) {
          return new ItemImTextMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_text_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMTOPTIPS: {
        if ("layout/item_im_top_tips_0".equals(tag)) {
          return new ItemImTopTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_top_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMWELCOMEUSEMSG: {
        if ("layout/item_im_welcome_use_msg_0".equals(tag)) {
          return new ItemImWelcomeUseMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_im_welcome_use_msg is invalid. Received: " + tag);
      }
      // Number 96. The tag literal uses the file name item_key_board_ring_tone, while the constant
      // drops the underscores as LAYOUT_ITEMKEYBOARDRINGTONE. The tag literal, not the constant
      // name, is what must match the view.
      case  LAYOUT_ITEMKEYBOARDRINGTONE: {
        if ("layout/item_key_board_ring_tone_0".equals(tag)) {
          return new ItemKeyBoardRingToneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_key_board_ring_tone is invalid. Received: " + tag);
      }
      // item_keyboard, number 97, is a separate layout from item_key_board_ring_tone despite the
      // similar constant names. Passing one layout's id with the other's root reaches the wrong
      // case and throws on the tag.
      case  LAYOUT_ITEMKEYBOARD: {
        if ("layout/item_keyboard_0".equals(tag)) {
          return new ItemKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDSKINLIST: {
        if ("layout/item_keyboard_skin_list_0".equals(tag)) {
          return new ItemKeyboardSkinListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_skin_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMKEYBOARDTONELABEL: {
        if ("layout/item_keyboard_tone_label_0".equals(tag)) {
          return new ItemKeyboardToneLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_keyboard_tone_label is invalid. Received: " + tag);
      }
      // Number 100, the last case of this group, since (100 - 1) / 50 = 1.
      case  LAYOUT_ITEMLIMBTN: {
        if ("layout/item_lim_btn_0".equals(tag)) {
          return new ItemLimBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lim_btn is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 100, because the cases above always return or throw.
    return null;
  }

  /**
   * Third group, internal numbers 101 to 133. getDataBinder would also route numbers 134 to 150
   * here, and with no case they would return null. From 151 on, getDataBinder has no branch at
   * all.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Numbers from the first two groups match nothing here and reach the null below.
    switch(internalId) {
      // Number 101: (101 - 1) / 50 = 2. So item_lim_script_tab opens this method, although
      // item_lim_btn, one number earlier, is handled in internalGetViewDataBinding1.
      case  LAYOUT_ITEMLIMSCRIPTTAB: {
        if ("layout/item_lim_script_tab_0".equals(tag)) {
          return new ItemLimScriptTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lim_script_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOVETALK: {
        if ("layout/item_love_talk_0".equals(tag)) {
          return new ItemLoveTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_love_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOVETALKMSG: {
        if ("layout/item_love_talk_msg_0".equals(tag)) {
          return new ItemLoveTalkMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_love_talk_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBERPAY: {
        if ("layout/item_member_pay_0".equals(tag)) {
          return new ItemMemberPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICTURECHATREPLY: {
        if ("layout/item_picture_chat_reply_0".equals(tag)) {
          return new ItemPictureChatReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picture_chat_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPUSECHAT: {
        if ("layout/item_pop_use_chat_0".equals(tag)) {
          return new ItemPopUseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_use_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new ItemQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENE: {
        if ("layout/item_scene_0".equals(tag)) {
          return new ItemSceneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEDETAIL: {
        if ("layout/item_scene_detail_0".equals(tag)) {
          return new ItemSceneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEHOT: {
        if ("layout/item_scene_hot_0".equals(tag)) {
          return new ItemSceneHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEHOTLIST: {
        if ("layout/item_scene_hot_list_0".equals(tag)) {
          return new ItemSceneHotListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_hot_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENEMSG: {
        if ("layout/item_scene_msg_0".equals(tag)) {
          return new ItemSceneMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCENETAG: {
        if ("layout/item_scene_tag_0".equals(tag)) {
          return new ItemSceneTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scene_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCRIPTCHATCATPAGE: {
        if ("layout/item_script_chat_cat_page_0".equals(tag)) {
          return new ItemScriptChatCatPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_script_chat_cat_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTBLACK: {
        if ("layout/item_search_result_black_0".equals(tag)) {
          return new ItemSearchResultBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_black is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTREPLYBINDER: {
        if ("layout/item_search_result_reply_binder_0".equals(tag)) {
          return new ItemSearchResultReplyBinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_reply_binder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTREPLYMORE: {
        if ("layout/item_search_result_reply_more_0".equals(tag)) {
          return new ItemSearchResultReplyMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_reply_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTREPLYSECOND: {
        if ("layout/item_search_result_reply_second_0".equals(tag)) {
          return new ItemSearchResultReplySecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_reply_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESULTTOPIC: {
        if ("layout/item_search_result_topic_0".equals(tag)) {
          return new ItemSearchResultTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_result_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTPAY: {
        if ("layout/item_select_pay_0".equals(tag)) {
          return new ItemSelectPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHARE: {
        if ("layout/item_share_0".equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSKINDETAILBANNER: {
        if ("layout/item_skin_detail_banner_0".equals(tag)) {
          return new ItemSkinDetailBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_skin_detail_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSLANG: {
        if ("layout/item_slang_0".equals(tag)) {
          return new ItemSlangBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_slang is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTABMINEFUNCINFO: {
        if ("layout/item_tab_mine_func_info_0".equals(tag)) {
          return new ItemTabMineFuncInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_mine_func_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESHOW: {
        if ("layout/item_time_show_0".equals(tag)) {
          return new ItemTimeShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFAREPACKLIST: {
        if ("layout/item_welfare_pack_list_0".equals(tag)) {
          return new ItemWelfarePackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_pack_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWARTICLETAB: {
        if ("layout/pop_window_article_tab_0".equals(tag)) {
          return new PopWindowArticleTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_article_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_POPWINDOWUSECHAT: {
        if ("layout/pop_window_use_chat_0".equals(tag)) {
          return new PopWindowUseChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_window_use_chat is invalid. Received: " + tag);
      }
      // rcv_item_local_media (129) and rcv_item_local_media_folder (130) are distinct layouts
      // whose tags differ only by the _folder part. equals compares whole strings, so neither case
      // accepts the other layout's tag.
      case  LAYOUT_RCVITEMLOCALMEDIA: {
        if ("layout/rcv_item_local_media_0".equals(tag)) {
          return new RcvItemLocalMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_item_local_media is invalid. Received: " + tag);
      }
      case  LAYOUT_RCVITEMLOCALMEDIAFOLDER: {
        if ("layout/rcv_item_local_media_folder_0".equals(tag)) {
          return new RcvItemLocalMediaFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rcv_item_local_media_folder is invalid. Received: " + tag);
      }
      // The layout named test is number 131. Its tag is "layout/test_0", and it is resolved like
      // the other layouts.
      case  LAYOUT_TEST: {
        if ("layout/test_0".equals(tag)) {
          return new TestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMSTAR: {
        if ("layout/view_custom_star_0".equals(tag)) {
          return new ViewCustomStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_star is invalid. Received: " + tag);
      }
      // Number 133 is the highest in the table and the last case any method handles.
      case  LAYOUT_VIEWNETERROR: {
        if ("layout/view_net_error_0".equals(tag)) {
          return new ViewNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 133.
    return null;
  }

  /**
   * Entry point for a single root view. It looks up the internal number for layoutId, requires a
   * tag on the root, picks the switch method from the number and returns that method's result. An
   * unknown layoutId yields null without touching the view. With a known layoutId, a null view
   * fails at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, and no entry in the table maps to 0. So
    // 0 marks a layout id this table does not list.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored number is 1 to 133, so only the 0 from a miss takes the skip path. The > 0 test
    // would also turn away a negative value.
    if (internalId > 0) {
      // The tag is read once here and passed down, so the switch methods compare the same object
      // that was null-checked.
      Object tag = view.getTag();
      // A root without any tag cannot be matched against the expected "layout/<name>_0" string.
      // That case throws a plain RuntimeException, whereas a tag with the wrong value reaches a
      // switch method and throws IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division maps 1 to 50 to group 0, 51 to 100 to group 1, and 101 to 150 to group 2.
      // For example, item_scene at 108 gives 107 / 50 = 2 and goes to internalGetViewDataBinding2,
      // and dialog_share at 56 gives 55 / 50 = 1.
      switch ((internalId - 1) / 50) {
        case 0: {
          // Group 0 covers the activity layouts, develop_tool and the dialogs up to
          // dialog_privacy_policy_remain.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Group 1 covers dialog_quite_app through item_lim_btn.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Group 2 covers item_lim_script_tab through view_net_error. No case 3 is reachable,
          // because the highest number, 133, gives 132 / 50 = 2.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layout ids. It would also be reached for a group index outside 0 to 2,
    // which the current numbers cannot produce.
    return null;
  }

  /**
   * Variant for a binding built from several root views. For this module it never builds a
   * binding: every path returns null. Its only effect is the RuntimeException thrown when the
   * first view has no tag and the layout id is listed in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant. A layout id not in the table returns null without
    // any view being read.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Same grouping formula, (internalId - 1) / 50, computed once into index. The three cases
      // below differ only in the value they match.
      int index = (internalId - 1) / 50;
      switch (index) {
        case 0: {
          // Only the first view's tag is checked; the other views in the array are not examined.
          Object tag = views[0].getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // None of the group-0 layouts is bound from several roots here. Once the tag check
          // passes, a caller gets the same null as for an unknown layout.
          return null;
        }
        case 1: {
          Object tag = views[0].getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Group 1 likewise returns null once the first view has a tag.
          return null;
        }
        case 2: {
          Object tag = views[0].getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Group 2 also ends in null after the tag check.
          return null;
        }
      }
    }
    // Unknown layout ids and any other group index end here.
    return null;
  }

  /**
   * Turns a view tag such as "layout/activity_main_0" back into the layout resource id
   * R.layout.activity_main, using the static HashMap in InnerLayoutIdLookup. Its keys are the tags
   * the switch methods accept. Passing its result to getDataBinder with the same view therefore
   * reaches the case that accepts that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is stored in the map, so HashMap.get(null) would also miss. The early return
    // gives the same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // A miss returns null from the map. Examples are a tag from another module's layout or a tag
    // with a suffix other than _0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer, so a miss becomes 0 instead of a
    // NullPointerException. Android resource ids are never 0, so 0 cannot be confused with a real
    // layout and matches the "unknown" value getDataBinder uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Only ids 0, 1 and 2 are known.
   * Any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 1 gives "viewModel", 2 gives "vm", 0 gives "_all" and 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, null included. A null here means an id this module gives no
    // name to.
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules, which are consulted for layout ids and tags this mapper
   * answers with null or 0. Each call builds a new list with new mapper instances. The capacity of
   * 3 equals the number of add calls below (BRVAH and PictureSelector as served have no mapper, and
   * no binding-collection adapter is used). A library module that uses data binding but is missing
   * from this list cannot have its bindings resolved through this chain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The three mappers are constructed directly by class name. Each referenced class must
    // therefore be on the compile classpath for this class to compile at all.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalrotia.xtheme.DataBinderMapperImpl());
    result.add(new com.xy.xframework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder of the binding-variable names. As a nested static class, its table is filled only when
   * it is first touched, which is the first convertBrIdToString call, not when the outer mapper
   * class loads.
   */
  public static class InnerBrLookup {
    /**
     * The SparseArray capacity of 3 matches the three put calls below. Its int keys need no
     * boxing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is stored with the name "_all" like any other variable, so convertBrIdToString(0)
      // returns that string rather than null.
      sKeys.put(0, "_all");
      // "viewModel" and "vm" are separate entries under ids 1 and 2. A lookup by one id never
      // returns the other name.
      sKeys.put(1, "viewModel");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Its keys are the same literals the switch
   * methods compare against. Its values are the same R.layout ids that key
   * INTERNAL_LAYOUT_ID_LOOKUP, so tags and ids stay consistent only if both tables are edited
   * together. Like InnerBrLookup, it is filled lazily on the first getLayoutId call.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds a capacity of 133 up to a 256-slot table. At the default 0.75 load factor the
     * resize threshold is 192, so all 133 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(133);

    static {
      // Every tag has the form "layout/" + file name + "_0". R is written with its full package
      // name here, but it is the same R class imported at the top.
      sKeys.put("layout/activity_about_us_0", com.zalrotia.lovevoice.R.layout.activity_about_us);
      sKeys.put("layout/activity_base_info_0", com.zalrotia.lovevoice.R.layout.activity_base_info);
      sKeys.put("layout/activity_chat_use_0", com.zalrotia.lovevoice.R.layout.activity_chat_use);
      sKeys.put("layout/activity_delete_account_0", com.zalrotia.lovevoice.R.layout.activity_delete_account);
      sKeys.put("layout/activity_float_guide_0", com.zalrotia.lovevoice.R.layout.activity_float_guide);
      sKeys.put("layout/activity_guide_0", com.zalrotia.lovevoice.R.layout.activity_guide);
      sKeys.put("layout/activity_help_chat_0", com.zalrotia.lovevoice.R.layout.activity_help_chat);
      sKeys.put("layout/activity_intimacy_0", com.zalrotia.lovevoice.R.layout.activity_intimacy);
      sKeys.put("layout/activity_keyboard_0", com.zalrotia.lovevoice.R.layout.activity_keyboard);
      sKeys.put("layout/activity_keyboard_skin_0", com.zalrotia.lovevoice.R.layout.activity_keyboard_skin);
      sKeys.put("layout/activity_keyboard_skin_detail_0", com.zalrotia.lovevoice.R.layout.activity_keyboard_skin_detail);
      sKeys.put("layout/activity_keyboard_skin_mine_0", com.zalrotia.lovevoice.R.layout.activity_keyboard_skin_mine);
      sKeys.put("layout/activity_keyboard_sound_0", com.zalrotia.lovevoice.R.layout.activity_keyboard_sound);
      sKeys.put("layout/activity_login_0", com.zalrotia.lovevoice.R.layout.activity_login);
      sKeys.put("layout/activity_love_talk_0", com.zalrotia.lovevoice.R.layout.activity_love_talk);
      sKeys.put("layout/activity_main_0", com.zalrotia.lovevoice.R.layout.activity_main);
      sKeys.put("layout/activity_mine_0", com.zalrotia.lovevoice.R.layout.activity_mine);
      sKeys.put("layout/activity_pay_0", com.zalrotia.lovevoice.R.layout.activity_pay);
      sKeys.put("layout/activity_picture_chat_example_0", com.zalrotia.lovevoice.R.layout.activity_picture_chat_example);
      sKeys.put("layout/activity_picture_chat_rersult_0", com.zalrotia.lovevoice.R.layout.activity_picture_chat_rersult);
      sKeys.put("layout/activity_picture_dynamic_example_0", com.zalrotia.lovevoice.R.layout.activity_picture_dynamic_example);
      sKeys.put("layout/activity_picture_dynamic_rersult_0", com.zalrotia.lovevoice.R.layout.activity_picture_dynamic_rersult);
      sKeys.put("layout/activity_replay_0", com.zalrotia.lovevoice.R.layout.activity_replay);
      sKeys.put("layout/activity_scene_detail_0", com.zalrotia.lovevoice.R.layout.activity_scene_detail);
      sKeys.put("layout/activity_search_0", com.zalrotia.lovevoice.R.layout.activity_search);
      sKeys.put("layout/activity_second_splash_ad_0", com.zalrotia.lovevoice.R.layout.activity_second_splash_ad);
      sKeys.put("layout/activity_setting_0", com.zalrotia.lovevoice.R.layout.activity_setting);
      sKeys.put("layout/activity_slang_0", com.zalrotia.lovevoice.R.layout.activity_slang);
      sKeys.put("layout/activity_sort_tone_0", com.zalrotia.lovevoice.R.layout.activity_sort_tone);
      sKeys.put("layout/activity_splash_0", com.zalrotia.lovevoice.R.layout.activity_splash);
      sKeys.put("layout/activity_teach_article_0", com.zalrotia.lovevoice.R.layout.activity_teach_article);
      sKeys.put("layout/develop_tool_0", com.zalrotia.lovevoice.R.layout.develop_tool);
      sKeys.put("layout/dialog_agreement_0", com.zalrotia.lovevoice.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_album_single_select_0", com.zalrotia.lovevoice.R.layout.dialog_album_single_select);
      sKeys.put("layout/dialog_birthdate_select_0", com.zalrotia.lovevoice.R.layout.dialog_birthdate_select);
      sKeys.put("layout/dialog_chat_change_mode_0", com.zalrotia.lovevoice.R.layout.dialog_chat_change_mode);
      sKeys.put("layout/dialog_copy_clipboard_tips_0", com.zalrotia.lovevoice.R.layout.dialog_copy_clipboard_tips);
      sKeys.put("layout/dialog_copy_no_free_time_0", com.zalrotia.lovevoice.R.layout.dialog_copy_no_free_time);
      sKeys.put("layout/dialog_copy_succeed_tips_0", com.zalrotia.lovevoice.R.layout.dialog_copy_succeed_tips);
      sKeys.put("layout/dialog_delete_confim_0", com.zalrotia.lovevoice.R.layout.dialog_delete_confim);
      sKeys.put("layout/dialog_felling_stage_0", com.zalrotia.lovevoice.R.layout.dialog_felling_stage);
      sKeys.put("layout/dialog_gain_ad_reward_0", com.zalrotia.lovevoice.R.layout.dialog_gain_ad_reward);
      sKeys.put("layout/dialog_im_enable_tips_0", com.zalrotia.lovevoice.R.layout.dialog_im_enable_tips);
      sKeys.put("layout/dialog_intimacy_tip_0", com.zalrotia.lovevoice.R.layout.dialog_intimacy_tip);
      sKeys.put("layout/dialog_keyboard_sound_tip_0", com.zalrotia.lovevoice.R.layout.dialog_keyboard_sound_tip);
      sKeys.put("layout/dialog_my_statue_choose_0", com.zalrotia.lovevoice.R.layout.dialog_my_statue_choose);
      sKeys.put("layout/dialog_new_version_0", com.zalrotia.lovevoice.R.layout.dialog_new_version);
      sKeys.put("layout/dialog_picture_select_permission_0", com.zalrotia.lovevoice.R.layout.dialog_picture_select_permission);
      sKeys.put("layout/dialog_privacy_policy_0", com.zalrotia.lovevoice.R.layout.dialog_privacy_policy);
      // dialog_privacy_policy_remain ends the layouts that dispatch through
      // internalGetViewDataBinding0. The grouping by 50 plays no part in this map, where insertion
      // order has no effect on lookups.
      sKeys.put("layout/dialog_privacy_policy_remain_0", com.zalrotia.lovevoice.R.layout.dialog_privacy_policy_remain);
      sKeys.put("layout/dialog_quite_app_0", com.zalrotia.lovevoice.R.layout.dialog_quite_app);
      sKeys.put("layout/dialog_select_tone_0", com.zalrotia.lovevoice.R.layout.dialog_select_tone);
      sKeys.put("layout/dialog_set_nickname_0", com.zalrotia.lovevoice.R.layout.dialog_set_nickname);
      sKeys.put("layout/dialog_setting_success_tips_0", com.zalrotia.lovevoice.R.layout.dialog_setting_success_tips);
      sKeys.put("layout/dialog_sex_change_0", com.zalrotia.lovevoice.R.layout.dialog_sex_change);
      sKeys.put("layout/dialog_share_0", com.zalrotia.lovevoice.R.layout.dialog_share);
      sKeys.put("layout/dialog_unpay_tip_0", com.zalrotia.lovevoice.R.layout.dialog_unpay_tip);
      sKeys.put("layout/dialog_welfare_pack_0", com.zalrotia.lovevoice.R.layout.dialog_welfare_pack);
      sKeys.put("layout/dialog_yes_or_change_0", com.zalrotia.lovevoice.R.layout.dialog_yes_or_change);
      sKeys.put("layout/float_view_0", com.zalrotia.lovevoice.R.layout.float_view);
      sKeys.put("layout/fragment_article_list_0", com.zalrotia.lovevoice.R.layout.fragment_article_list);
      sKeys.put("layout/fragment_dialog_permission_0", com.zalrotia.lovevoice.R.layout.fragment_dialog_permission);
      sKeys.put("layout/fragment_home_0", com.zalrotia.lovevoice.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_article_list_0", com.zalrotia.lovevoice.R.layout.fragment_home_article_list);
      sKeys.put("layout/fragment_keyboard_0", com.zalrotia.lovevoice.R.layout.fragment_keyboard);
      sKeys.put("layout/fragment_main_mine_0", com.zalrotia.lovevoice.R.layout.fragment_main_mine);
      sKeys.put("layout/fragment_one_key_login_0", com.zalrotia.lovevoice.R.layout.fragment_one_key_login);
      sKeys.put("layout/fragment_scene_0", com.zalrotia.lovevoice.R.layout.fragment_scene);
      sKeys.put("layout/fragment_search_article_0", com.zalrotia.lovevoice.R.layout.fragment_search_article);
      sKeys.put("layout/fragment_search_black_0", com.zalrotia.lovevoice.R.layout.fragment_search_black);
      sKeys.put("layout/fragment_search_talk_reply_0", com.zalrotia.lovevoice.R.layout.fragment_search_talk_reply);
      sKeys.put("layout/fragment_search_topic_0", com.zalrotia.lovevoice.R.layout.fragment_search_topic);
      sKeys.put("layout/fragment_teach_0", com.zalrotia.lovevoice.R.layout.fragment_teach);
      sKeys.put("layout/fragment_test_tag_0", com.zalrotia.lovevoice.R.layout.fragment_test_tag);
      sKeys.put("layout/input_view_main_0", com.zalrotia.lovevoice.R.layout.input_view_main);
      sKeys.put("layout/item_article_list_0", com.zalrotia.lovevoice.R.layout.item_article_list);
      sKeys.put("layout/item_article_tab_0", com.zalrotia.lovevoice.R.layout.item_article_tab);
      sKeys.put("layout/item_chat_fast_text_0", com.zalrotia.lovevoice.R.layout.item_chat_fast_text);
      sKeys.put("layout/item_chat_reply_tone_0", com.zalrotia.lovevoice.R.layout.item_chat_reply_tone);
      sKeys.put("layout/item_chat_reply_tone_small_0", com.zalrotia.lovevoice.R.layout.item_chat_reply_tone_small);
      sKeys.put("layout/item_chat_tone_0", com.zalrotia.lovevoice.R.layout.item_chat_tone);
      sKeys.put("layout/item_emotion_0", com.zalrotia.lovevoice.R.layout.item_emotion);
      sKeys.put("layout/item_feed_ad_0", com.zalrotia.lovevoice.R.layout.item_feed_ad);
      sKeys.put("layout/item_feed_ad_by_mine_0", com.zalrotia.lovevoice.R.layout.item_feed_ad_by_mine);
      sKeys.put("layout/item_felling_stage_0", com.zalrotia.lovevoice.R.layout.item_felling_stage);
      sKeys.put("layout/item_home_hot_scene_tag_0", com.zalrotia.lovevoice.R.layout.item_home_hot_scene_tag);
      sKeys.put("layout/item_home_slang_words_0", com.zalrotia.lovevoice.R.layout.item_home_slang_words);
      sKeys.put("layout/item_im_can_also_msg_0", com.zalrotia.lovevoice.R.layout.item_im_can_also_msg);
      sKeys.put("layout/item_im_left_ask_msg_0", com.zalrotia.lovevoice.R.layout.item_im_left_ask_msg);
      sKeys.put("layout/item_im_left_reply_msg_0", com.zalrotia.lovevoice.R.layout.item_im_left_reply_msg);
      sKeys.put("layout/item_im_right_reply_msg_0", com.zalrotia.lovevoice.R.layout.item_im_right_reply_msg);
      sKeys.put("layout/item_im_system_msg_0", com.zalrotia.lovevoice.R.layout.item_im_system_msg);
      sKeys.put("layout/item_im_text_msg_0", com.zalrotia.lovevoice.R.layout.item_im_text_msg);
      sKeys.put("layout/item_im_top_tips_0", com.zalrotia.lovevoice.R.layout.item_im_top_tips);
      sKeys.put("layout/item_im_welcome_use_msg_0", com.zalrotia.lovevoice.R.layout.item_im_welcome_use_msg);
      sKeys.put("layout/item_key_board_ring_tone_0", com.zalrotia.lovevoice.R.layout.item_key_board_ring_tone);
      sKeys.put("layout/item_keyboard_0", com.zalrotia.lovevoice.R.layout.item_keyboard);
      sKeys.put("layout/item_keyboard_skin_list_0", com.zalrotia.lovevoice.R.layout.item_keyboard_skin_list);
      sKeys.put("layout/item_keyboard_tone_label_0", com.zalrotia.lovevoice.R.layout.item_keyboard_tone_label);
      // item_lim_btn and item_lim_script_tab sit on either side of the boundary between the second
      // and third switch methods. In this map they are ordinary neighbouring entries.
      sKeys.put("layout/item_lim_btn_0", com.zalrotia.lovevoice.R.layout.item_lim_btn);
      sKeys.put("layout/item_lim_script_tab_0", com.zalrotia.lovevoice.R.layout.item_lim_script_tab);
      sKeys.put("layout/item_love_talk_0", com.zalrotia.lovevoice.R.layout.item_love_talk);
      sKeys.put("layout/item_love_talk_msg_0", com.zalrotia.lovevoice.R.layout.item_love_talk_msg);
      sKeys.put("layout/item_member_pay_0", com.zalrotia.lovevoice.R.layout.item_member_pay);
      sKeys.put("layout/item_picture_chat_reply_0", com.zalrotia.lovevoice.R.layout.item_picture_chat_reply);
      sKeys.put("layout/item_pop_use_chat_0", com.zalrotia.lovevoice.R.layout.item_pop_use_chat);
      sKeys.put("layout/item_question_0", com.zalrotia.lovevoice.R.layout.item_question);
      sKeys.put("layout/item_scene_0", com.zalrotia.lovevoice.R.layout.item_scene);
      sKeys.put("layout/item_scene_detail_0", com.zalrotia.lovevoice.R.layout.item_scene_detail);
      sKeys.put("layout/item_scene_hot_0", com.zalrotia.lovevoice.R.layout.item_scene_hot);
      sKeys.put("layout/item_scene_hot_list_0", com.zalrotia.lovevoice.R.layout.item_scene_hot_list);
      sKeys.put("layout/item_scene_msg_0", com.zalrotia.lovevoice.R.layout.item_scene_msg);
      sKeys.put("layout/item_scene_tag_0", com.zalrotia.lovevoice.R.layout.item_scene_tag);
      sKeys.put("layout/item_script_chat_cat_page_0", com.zalrotia.lovevoice.R.layout.item_script_chat_cat_page);
      sKeys.put("layout/item_search_result_black_0", com.zalrotia.lovevoice.R.layout.item_search_result_black);
      sKeys.put("layout/item_search_result_reply_binder_0", com.zalrotia.lovevoice.R.layout.item_search_result_reply_binder);
      sKeys.put("layout/item_search_result_reply_more_0", com.zalrotia.lovevoice.R.layout.item_search_result_reply_more);
      sKeys.put("layout/item_search_result_reply_second_0", com.zalrotia.lovevoice.R.layout.item_search_result_reply_second);
      sKeys.put("layout/item_search_result_topic_0", com.zalrotia.lovevoice.R.layout.item_search_result_topic);
      sKeys.put("layout/item_select_pay_0", com.zalrotia.lovevoice.R.layout.item_select_pay);
      sKeys.put("layout/item_share_0", com.zalrotia.lovevoice.R.layout.item_share);
      sKeys.put("layout/item_skin_detail_banner_0", com.zalrotia.lovevoice.R.layout.item_skin_detail_banner);
      sKeys.put("layout/item_slang_0", com.zalrotia.lovevoice.R.layout.item_slang);
      sKeys.put("layout/item_tab_mine_func_info_0", com.zalrotia.lovevoice.R.layout.item_tab_mine_func_info);
      sKeys.put("layout/item_time_show_0", com.zalrotia.lovevoice.R.layout.item_time_show);
      sKeys.put("layout/item_welfare_pack_list_0", com.zalrotia.lovevoice.R.layout.item_welfare_pack_list);
      sKeys.put("layout/pop_window_article_tab_0", com.zalrotia.lovevoice.R.layout.pop_window_article_tab);
      sKeys.put("layout/pop_window_use_chat_0", com.zalrotia.lovevoice.R.layout.pop_window_use_chat);
      sKeys.put("layout/rcv_item_local_media_0", com.zalrotia.lovevoice.R.layout.rcv_item_local_media);
      sKeys.put("layout/rcv_item_local_media_folder_0", com.zalrotia.lovevoice.R.layout.rcv_item_local_media_folder);
      // The tag "layout/test_0" maps back to R.layout.test, which getDataBinder turns into 131 and
      // the LAYOUT_TEST case.
      sKeys.put("layout/test_0", com.zalrotia.lovevoice.R.layout.test);
      sKeys.put("layout/view_custom_star_0", com.zalrotia.lovevoice.R.layout.view_custom_star);
      // This is the last entry. With it the map holds 133 keys, the same as the number of cases
      // across the three switch methods: 50 + 50 + 33.
      sKeys.put("layout/view_net_error_0", com.zalrotia.lovevoice.R.layout.view_net_error);
    }
  }
}
