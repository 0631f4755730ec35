/*
 * Runs a custom keyboard whose view has two modes: a reply panel and a polish panel. Both fill a
 * text area from the clipboard and turn tone, polish and topic-script button taps into text
 * written through the current input connection. The keyboard also has topic, settings and intimacy
 * panels and an in-keyboard member purchase flow. onCreate starts business init; onCreateInputView
 * inflates the binding, applies any cached skin, wires clicks, sets up payment, selects reply mode
 * and registers observers. onStartInputView reapplies a changed skin, reloads tones after a
 * finished session and restores or hides payment popups. State shared across these paths includes
 * curViewMode, the skin fields, payCheck and unPayParams, and keyed event channels reached through
 * get, getBoolean and getString.
 */
package com.net.common.ui.im

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.lovevoice.R
import com.zalrotia.pay.PayManager
import com.zalrotia.pay.PayParams
import com.net.common.MyApplication
import com.net.common.bean.AMSecondLevel
import com.net.common.bean.IntimacyBean
import com.net.common.bean.LimSkin
import com.net.common.bean.MemberPayBean
import com.net.common.bean.MemberPriceBean
import com.net.common.bean.PayTypeBean
import com.net.common.bean.PolishApiData
import com.net.common.bean.ScriptApiDataList
import com.net.common.bean.ScriptItem
import com.net.common.bean.ToneItem
import com.net.common.databinding.InputViewMainBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.appContext
import com.net.common.ext.clipboardManager
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.ext.getString
import com.net.common.ext.inputMethodManager
import com.net.common.ext.isMainThread
import com.net.common.ext.navigation
import com.net.common.ext.pageRouter
import com.net.common.ext.removeSelfFromParent
import com.net.common.ext.request
import com.net.common.ext.withParams
import com.cyvozo.ext.loadImage
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.network.Request
import com.net.common.ui.chat.binder.CopyGuideBean
import com.net.common.ui.im.adapter.LimBtnAdapter
import com.net.common.ui.im.adapter.MemberPayAdapter
import com.net.common.ui.im.adapter.ScriptApiDataPageAdapter
import com.net.common.ui.im.adapter.SelectPayAdapter
import com.net.common.ui.pay.PayActivity
import com.net.common.ui.pay.PayResultEvent
import com.net.common.util.AnimatorUtil
import com.net.common.util.ClipboardUtil
import com.net.common.util.KBVibSoundUtil
import com.net.common.util.TrackUtil
import com.net.common.util.itemClick
import com.net.common.util.itemShow
import com.net.common.util.postEvent
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebViewClient
import com.cyvozo.base.loadBgDrawable
import com.cyvozo.ext.addRouterParam
import com.xy.xframework.extensions.isNull
import com.cyvozo.ext.loadPagFromAsset
import com.cyvozo.ext.marginLayoutParams
import com.cyvozo.manager.XThemeAgreementManager
import com.cyvozo.util.ColorUtil
import com.xy.awake.recall.utils.DeviceUtil
import com.xy.common.dataStore.DataStoreLiveData
import com.xy.common.dataStore.DataStoreTypeLiveData
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.format2F
import com.xy.xframework.extensions.setOnItemSingleClick
import com.xy.xframework.extensions.setSelfSingleClick
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One instance is both the keyboard service and the click listener that onCreateInputView
 * registers on the paste, delete, clear and send views, so onClick tells the buttons apart by view
 * id.
 */
class LIMService : LifecycleInputMethodService(), View.OnClickListener {
    /**
     * Assigned only in onCreateInputView. Every handler, observer and skin method below reads it,
     * so they all assume the input view has already been created.
     */
    lateinit var binding: InputViewMainBinding

    internal val logTagName = "@LIM"
    /**
     * Set in onStartInputView and cleared in onFinishInputView. Its packageName is compared with
     * this app's package to decide whether a guided send really sends and which
     * keyboard_environment is tracked.
     */
    internal var curEditorInfo: EditorInfo? = null
    /**
     * When a send succeeds and this is non-null, it is posted as board_send and then set to null,
     * so each value is reported at most once.
     */
    internal var mAMSecondLevel: AMSecondLevel? = null

    /**
     * Payment parameters kept after a cancelled payment result. startPay reuses them in place of
     * building fresh ones. While they are set, the price observer does not replace the selected
     * item. They are cleared by any payment result, by startPay, by the retention cancel button
     * and when the input view finishes.
     */
    private var unPayParams: PayParams? = null

    /**
     * Chooses between the skin tab images and the built-in tab drawables in changeViewMode.
     * applyTheme sets it and skinClear resets it.
     */
    private var hasSkin = false
    /**
     * Unselected and selected tab images for the reply tab (Tab1) and the polish tab (Tab2). They
     * stay null when no skin is loaded.
     */
    private var skinTab1: String? = null
    private var skinTab2: String? = null
    private var skinTab1Sel: String? = null
    private var skinTab2Sel: String? = null
    /**
     * Last-modified time of the skin cache file that was last applied. The theme event and
     * onStartInputView re-parse the file only when its current time differs, so an unchanged skin
     * is not applied again on every show.
     */
    var skinModifTime = 0L

    /**
     * Whether the agreement checkbox is ticked. An auto-renew product cannot go on to payment
     * while this is false. It is reset from the function switch each time member price data
     * arrives.
     */
    private var payCheck = false
    /**
     * Makes keyboard_show get tracked once per service instance. Only onDestroy resets it.
     */
    private var trackShowed = false

    internal val bizType = 10

    /**
     * Intimacy value chosen on the slider, 30 until a value is selected. The save button sends it.
     * The user info observer calls onValueSelected with the stored value, which overwrites this
     * field.
     */
    private var intimacy = 30

    /**
     * Topic categories and their scripts from the server. Observing them rebuilds both the
     * category tabs and the script pages.
     */
    private val mCategoryScriptData = DataStoreLiveData(ScriptApiDataList())

    /**
     * Member price list from the server. Its observer preselects an item and resets payCheck.
     */
    private val mMemberPayBeanData = DataStoreLiveData(MemberPayBean())

    /**
     * Set when an input view finishes, so that the next onStartInputView reloads the tone list
     * once. It starts false because the first show is covered by the INIT_BUSINESS reload.
     */
    private var needRequestApi = false

    /**
     * Sends new clipboard text to whichever panel is showing. In polish mode nothing else happens.
     * In reply mode the copy-guide tip is hidden after the text is placed.
     */
    private val clipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {
        if (curViewMode == 1) {
            showClipboardTextRuns {}
        } else {
            showClipboardText {
                hideClipboardTips()
            }
        }
    }

    /**
     * 3 sets both bits of requestData, so business init reloads the tone list and also the
     * scripts, prices, intimacy bands and polish buttons.
     */
    private val initBusinessObserver = Observer<String> {
        requestData(3)
    }

    /**
     * Intimacy bands, persisted under the key given here. The current value is matched against
     * them with valueMatch to pick the title shown above the slider.
     */
    private val mIntimacyConfig =
        DataStoreTypeLiveData(object : TypeReference<List<IntimacyBean>>() {}, "mIntimacyConfig")

    /**
     * Polish button definitions. Observing them refills the polish button row.
     */
    private val mPolishApiData =
        DataStoreTypeLiveData(object : TypeReference<List<PolishApiData>>() {}, "mPolishApiData")


    /**
     * The adapters are lazy, but applyTheme and skinClear write their style fields before the
     * lists are filled, so each one is created on first use there or in the setup code.
     */
    internal val mMemberPayAdapter by lazy {
        MemberPayAdapter()
    }

    private val mSelectPayAdapter by lazy {
        SelectPayAdapter()
    }

    /**
     * Reply-mode tone buttons shown in rvTone. The guide code refreshes position 0 after guide
     * steps.
     */
    internal val mLimBtnAdapter1: LimBtnAdapter by lazy {
        LimBtnAdapter(this)
    }
    /**
     * Polish-mode buttons shown in rvPolish.
     */
    private val mLimBtnAdapter2: LimBtnAdapter by lazy {
        LimBtnAdapter(this)
    }
    /**
     * Topic category tabs. A tap goes to ScriptTabClick with the current category list.
     */
    internal val mScriptTabAdapter: LimBtnAdapter by lazy {
        LimBtnAdapter(this)
    }

    /**
     * One page per topic category, shown in vpScript.
     */
    private val mScriptApiDataPageAdapter: ScriptApiDataPageAdapter by lazy {
        ScriptApiDataPageAdapter(this)
    }


    /**
     * Copies every image and colour of a parsed skin onto the views and adapters. A null skin
     * changes nothing, so hasSkin keeps its old value. type 1 means a skin that changes while the
     * keyboard is alive: the paste panels are emptied and the adapters refreshed.
     * onCreateInputView passes 0 because its views are new.
     */
    private fun applyTheme(mLimSkin: LimSkin?, type: Int) {
        debugLog("applyTheme $mLimSkin", logTagName)
        if (mLimSkin != null) {
            hasSkin = true
            binding.clRootBg.loadBgDrawable(mLimSkin.one_level_background)  //根布局
            binding.clHi.loadBgDrawable(mLimSkin.two_level_background)  //话题布局
            binding.clSetting.loadBgDrawable(mLimSkin.two_level_background)//设置
            binding.clHotSet.loadBgDrawable(mLimSkin.two_level_background)  //热度

            binding.vHi.loadBgDrawable(mLimSkin.topic_icon)   //话题
            binding.vSet.loadBgDrawable(mLimSkin.setting_icon)  //设置
            binding.vDq.loadBgDrawable(mLimSkin.input_method_icon)  //切换输入法

            skinTab1Sel = mLimSkin.help_reply_choose_yes
            skinTab1 = mLimSkin.help_reply_choose_no
            skinTab2Sel = mLimSkin.help_polish_choose_yes
            skinTab2 = mLimSkin.help_polish_choose_no
            // Must follow the four tab assignments so the tab images pick up the new skin. On the
            // first call curViewMode is still -1, so only the field is rewritten, and the
            // changeViewMode(0) at the end of onCreateInputView draws the tabs.
            changeViewMode(curViewMode)

            //回复区按钮字颜色
            mLimBtnAdapter1.chat_style_font_color = mLimSkin.chat_style_font_color
            //回复区按钮背景颜色
            mLimBtnAdapter1.chat_style_lock_background = mLimSkin.chat_style_lock_background
            mLimBtnAdapter1.chat_style_font_color_background =
                mLimSkin.chat_style_font_color_background
            //润色区按钮字颜色
            mLimBtnAdapter2.chat_style_font_color = mLimSkin.chat_style_font_color
            mLimBtnAdapter2.chat_style_font_color_background =
                mLimSkin.chat_style_font_color_background //润色区按钮背景颜色
            binding.pagClipTips.loadImage(mLimSkin.help_reply_paste_dynamic, 1, -1, true) //粘贴流光背景 回复区
            binding.pagClipTipsRuns.loadImage(mLimSkin.help_polish_paste_dynamic, 1, -1, true) // 粘贴流光背景 润色区


            mLimBtnAdapter1.help_reply_add_button = mLimSkin.help_reply_add_button

            //话题item的背景和字体
            mScriptApiDataPageAdapter.topic_option_font_color =
                mLimSkin.topic_option_font_color
            mScriptApiDataPageAdapter.topic_option_background =
                mLimSkin.topic_option_background

            binding.vDel.loadBgDrawable(mLimSkin.delete_button_icon) //回复区 删除icon
            binding.vDel2.loadBgDrawable(mLimSkin.delete_button_icon) //话题区 删除icon
            binding.vDelRuns.loadBgDrawable(mLimSkin.delete_button_icon) //润色区 删除icon

            binding.vClear.loadBgDrawable(mLimSkin.clear_button_icon)  //回复区 清屏
            binding.vClear2.loadBgDrawable(mLimSkin.clear_button_icon)  //话题区 清屏
            binding.vClearRuns.loadBgDrawable(mLimSkin.clear_button_icon)  //润色区 清屏

            binding.vSend.loadBgDrawable(mLimSkin.help_send_button)   //回复区 发送
            binding.vSend2.loadBgDrawable(mLimSkin.topic_send_button)  //话题区 发送
            binding.vSendRuns.loadBgDrawable(mLimSkin.help_send_button)  //润色区 发送

            binding.tvDefParse.loadBgDrawable(mLimSkin.help_reply_paste_button)  //回复区 进入粘贴
            binding.tvParseFunRuns.loadBgDrawable(mLimSkin.help_polish_paste_button)  //润色区 进入粘贴

            binding.tvTitle.loadBgDrawable(mLimSkin.two_level_title_setting_image)   //设置标题
            binding.tvTitleHi.loadBgDrawable(mLimSkin.two_level_title_topic_image)   //话题标题
            binding.tvHotTitle.loadBgDrawable(mLimSkin.two_level_title_hot_image) //热度标题
            binding.vTabBgHi.loadBgDrawable(mLimSkin.topic_cate_font_background) //话题分类背景

            mScriptTabAdapter.topic_cate_font_choose_background =
                mLimSkin.topic_cate_font_choose_background  //话题分类选中背景
            mScriptTabAdapter.topic_cate_font_color = mLimSkin.topic_cate_font_color  //话题分类字体颜色
            mScriptTabAdapter.topic_cate_choose_font_color =
                mLimSkin.topic_cate_choose_font_color // 话题分类选中字体颜色

            binding.imBackHi.loadBgDrawable(mLimSkin.two_level_back_icon)   //话题返回
            binding.imSetBack.loadBgDrawable(mLimSkin.two_level_back_icon)   //设置返回
            binding.vBackHotSet.loadBgDrawable(mLimSkin.two_level_back_icon)   //强度返回
            binding.tvHotSetSave.loadBgDrawable(mLimSkin.hot_save_button)  //强度保存
            // The same background view was loaded from two_level_background above. This later call
            // is the one that stays on clHotSet.
            binding.clHotSet.loadBgDrawable(mLimSkin.hot_background_image) //强度设置插画
            binding.hotSelectView.setColorLeft(mLimSkin.hot_scale_left_right_color)//选中 未选中的初始颜色
            binding.hotSelectView.setColorTheme(mLimSkin.hot_scale_choose_color)//选中的颜色
            binding.hotSelectView.setCenterDrawableUrl(mLimSkin.hot_scale_choose_icon)//选中的图片

            binding.vIcon1.loadBgDrawable(mLimSkin.setting_chat_style_icon) //风格设置
            binding.vIcon2.loadBgDrawable(mLimSkin.setting_member_icon) //会员设置
            binding.vIcon3.loadBgDrawable(mLimSkin.setting_my_style_icon) //我的风格
            binding.vIcon4.loadBgDrawable(mLimSkin.setting_sound_icon) //音效

            //设置项文字颜色
            binding.tvSet1.setTextColor(
                ColorUtil.parseColor(
                    mLimSkin.setting_option_font_color,
                    "#333333"
                )
            )
            binding.tvSet2.setTextColor(
                ColorUtil.parseColor(
                    mLimSkin.setting_option_font_color,
                    "#333333"
                )
            )
            binding.tvSet3.setTextColor(
                ColorUtil.parseColor(
                    mLimSkin.setting_option_font_color,
                    "#333333"
                )
            )
            binding.tvSet4.setTextColor(
                ColorUtil.parseColor(
                    mLimSkin.setting_option_font_color,
                    "#333333"
                )
            )

            //设置项背景
            binding.lySet1.loadBgDrawable(mLimSkin.setting_option_background)
            binding.lySet2.loadBgDrawable(mLimSkin.setting_option_background)
            binding.lySet3.loadBgDrawable(mLimSkin.setting_option_background)
            binding.lySet4.loadBgDrawable(mLimSkin.setting_option_background)

            binding.flTvParse.loadBgDrawable(mLimSkin.help_reply_paste_background) //回复区粘贴板背景
            binding.flTvParseRuns.loadBgDrawable(mLimSkin.help_polish_paste_background) //润色区粘贴板背景

            binding.vTapClear.loadBgDrawable(mLimSkin.help_reply_polish_delete_icon) //回复区删除icon
            binding.vTapClearRuns.loadBgDrawable(mLimSkin.help_reply_polish_delete_icon) // 润色区删除icon

            //粘贴板文案颜色
            binding.tvParse.setTextColor(
                ColorUtil.parseColor(
                    mLimSkin.help_reply_paste_font_color,
                    "#333333"
                )
            )
            binding.tvParseRuns.setTextColor(
                ColorUtil.parseColor(
                    mLimSkin.help_polish_paste_font_color,
                    "#333333"
                )
            )

            // The adapters hold skin values only as fields, so rows already bound keep their old
            // look until notifyDataSetChanged rebinds them. The paste panels are cleared and
            // hidden here, and their text has to be pasted again.
            if(type == 1) {
                //粘贴板
                binding.tvParse.text = null
                binding.flTvParse.visibility = View.GONE
                binding.tvParseRuns.text = null
                binding.flTvParseRuns.visibility = View.GONE

                mLimBtnAdapter1.notifyDataSetChanged()
                mLimBtnAdapter2.notifyDataSetChanged()
                mScriptTabAdapter.notifyDataSetChanged()
                mScriptApiDataPageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 0 回复界面  1 润色界面
     */
    private var curViewMode = -1

    /**
     * Swaps the tab images, shows one of clReply or clRuns, and restarts that panel's shimmer tip
     * if it has stopped. Values other than 0 and 1 only overwrite curViewMode.
     */
    private fun changeViewMode(mode: Int) {
        when (mode) {
            0 -> {
                if (hasSkin) {
                    binding.tab1.loadBgDrawable(skinTab1Sel)
                    binding.tab2.loadBgDrawable(skinTab2)
                } else {
                    binding.tab1.setBackgroundResource(R.drawable.bq01_x)
                    binding.tab2.setBackgroundResource(R.drawable.bq02)
                }

                binding.clRuns.isVisible = false
                binding.clReply.isVisible = true
                if (binding.pagClipTips.isPlaying().not())
                    binding.pagClipTips.play()
                // 粘贴板与流光提示只保留一个
                binding.clReply.post {
                    if (
                        binding.pagClipTips.isVisible &&
                        binding.flTvParse.isVisible
                    ) {
                        if (binding.tvParse.text.isNullOrBlank())
                            binding.flTvParse.isVisible = false
                        else
                            binding.pagClipTips.isVisible = false
                    }
                }
            }
            1 -> {
                if (hasSkin) {
                    binding.tab1.loadBgDrawable(skinTab1)
                    binding.tab2.loadBgDrawable(skinTab2Sel)
                } else {
                    binding.tab1.setBackgroundResource(R.drawable.bq01)
                    binding.tab2.setBackgroundResource(R.drawable.bq02_x)
                }

                binding.clRuns.isVisible = true
                binding.clReply.isVisible = false
                if (binding.pagClipTipsRuns.isPlaying().not())
                    binding.pagClipTipsRuns.play()
                // 粘贴板与流光提示只保留一个
                binding.clRuns.post {
                    if (
                        binding.pagClipTipsRuns.isVisible &&
                        binding.flTvParseRuns.isVisible
                    ) {
                        if (binding.tvParseRuns.text.isNullOrBlank())
                            binding.flTvParseRuns.isVisible = false
                        else
                            binding.pagClipTipsRuns.isVisible = false
                    }
                }
            }
        }
        curViewMode = mode
    }

    /**
     * Opens the member H5 page through the route stored under the agreement key. item_id is "3"
     * when the app is in the foreground and "15" when it is not. productId and payType are added
     * only when non-null, and finishExit is always "1". If no agreement route exists, the ?. chain
     * stops and nothing opens.
     */
    internal fun goH5Pay(
        productId: String? = null,
        payType: String? = null,
    ) {
        XThemeAgreementManager.getAgreement("memberPageH5LinkV1")
            ?.addRouterParam(buildMap {
                put("item_id", if (DeviceUtil.isRunningForeground(MyApplication.instance)) "3" else "15")
                if (productId.isNull().not()) put("productId", productId!!)
                if (payType.isNull().not()) put("payType", payType!!)
            })?.withParams("finishExit", "1")
            ?.let { router0 ->
                router0.navigation()
            }
    }

    /**
     * Opens the given router string through the app's router page as its url parameter. A null
     * router does nothing.
     */
    private fun goPage(router: String?) {
        router?.run {
            "/app/RouterActivity".pageRouter(buildMap<String, Any> {
                put("url", this@run)
            }).navigation()
        }
    }

    /**
     * Acts only when the first-guide type is 1 and guide overlay A is showing. It posts a disabled
     * CopyGuideBean, and the SHOW_COPY_GUIDE_MODE_BASE observer in initViewObservable then hides
     * clGuideModeA.
     */
    private fun hideClipboardTips() {
        val isShowCopy = XConfig.sys.keyboard_first_guide_type_config == 1

        if (
            binding.clGuideModeA.visibility == View.VISIBLE &&
            isShowCopy
        ) {
            get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_BASE).post(
                CopyGuideBean(Rect(), "").apply {
                    enable = false
                }
            )
        }
    }

    /**
     * Wires the member purchase panel. The pay button leads to the protocol check, then the
     * pay-type request, then showSelectPay, then startPay. The popups for cancel confirmation,
     * retention and protocol pages can each end by calling startPay again.
     */
    private fun initMemberPay() {

        // Choosing a product in the list calls setMemberItem, which updates the checkbox, the
        // protocol link and the button text for that product.
        mMemberPayAdapter.block = ::setMemberItem
        binding.rvMemberPay.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvMemberPay.adapter = mMemberPayAdapter
        AnimatorUtil.scaleAnimForever(
            binding.tvPayBtn,
            0.9f,
            1f,
            0.9f,
            800
        ).start()

        binding.rvPayType.layoutManager = LinearLayoutManager(this)
        binding.rvPayType.adapter = mSelectPayAdapter
        binding.ivMemberPayClose.setSingleClick {
            binding.clMemberPay.isVisible = false
        }
        // The click is tracked before any check, so a tap that only opens the protocol dialog is
        // still reported.
        binding.tvPayBtn.setSingleClick {
            val selectItem = mMemberPayAdapter.selectItem
            TrackUtil.payClick(
                selectItem?.id,
                selectItem?.memberDataPackId,
                "4",
                selectItem?.salePrice,
                selectItem?.name,
                if (DeviceUtil.isRunningForeground(MyApplication.instance)) "3" else "15"
            )
            // 自动续费商品需先勾选协议
            if (!payCheck && selectItem?.memberRenewFlag == 1) {
                binding.clPayProtocol.isVisible = true
                // Stops before the pay-type request. tvProtocolAgree runs the same request after
                // ticking the box.
                return@setSingleClick
            }
            Request.getPayTypeList(selectItem?.id).request { list ->
                showSelectPay(list)
            }
        }
        // The checkbox icon and its tip text toggle the same payCheck state and image.
        binding.ivPayCheck.setSingleClick {
            if (payCheck) {
                payCheck = false
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check1)
            } else {
                payCheck = true
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check2)
            }
        }
        binding.tvPayCheckTip.setSingleClick {
            if (payCheck) {
                payCheck = false
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check1)
            } else {
                payCheck = true
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check2)
            }
        }
        // The four protocol links open one shared web overlay. Only the title text and the loaded
        // page change.
        binding.tvMemberProtocol1.setSingleClick {
            binding.tvPayWebTitle.text = "自动续费协议"
            binding.webPay.loadUrl("https://docs.example/cfsy7a.html")
            binding.clPayWeb.isVisible = true
        }
        binding.tvMemberProtocol2.setSingleClick {
            binding.tvPayWebTitle.text = "会员协议"
            binding.webPay.loadUrl("https://docs.example/mikzwp.html")
            binding.clPayWeb.isVisible = true
        }
        binding.tvProtocolAutoRenew.setSingleClick {
            binding.tvPayWebTitle.text = "自动续费协议"
            binding.webPay.loadUrl("https://docs.example/cfsy7a.html")
            binding.clPayWeb.isVisible = true
        }
        binding.tvProtocolMember.setSingleClick {
            binding.tvPayWebTitle.text = "会员协议"
            binding.webPay.loadUrl("https://docs.example/mikzwp.html")
            binding.clPayWeb.isVisible = true
        }
        binding.tvProtocolCancel.setSingleClick {
            binding.clPayProtocol.isVisible = false
        }
        // Agreeing ticks the box and goes straight to the pay-type request for the item selected
        // at that moment, as if the pay button had been pressed again.
        binding.tvProtocolAgree.setSingleClick {
            binding.clPayProtocol.isVisible = false
            binding.ivPayCheck.setImageResource(R.drawable.member_pay_check2)
            payCheck = true
            Request.getPayTypeList(mMemberPayAdapter.selectItem?.id).request { list ->
                showSelectPay(list)
            }
        }
        val settings = binding.webPay.settings
        settings.setSupportZoom(false)
        settings.setBuiltInZoomControls(false)
        settings.setUseWideViewPort(true)
        settings.setAllowFileAccess(true)
        settings.setLoadWithOverviewMode(true)
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setDefaultTextEncodingName("utf-8")
        settings.setMediaPlaybackRequiresUserGesture(false)
        // Default clients are set so the protocol pages load inside this WebView.
        binding.webPay.setWebViewClient(WebViewClient())
        binding.webPay.setWebChromeClient(WebChromeClient())
        binding.tvPayWebClose.setSingleClick {
            binding.clPayWeb.isVisible = false
        }
        binding.ivPayWebBack.setSingleClick {
            binding.clPayWeb.isVisible = false
        }
        // Closing the pay-type chooser does not close it. It opens the clPayCancel confirmation,
        // whose buttons either close both popups or go on to pay.
        binding.ivPaySelectClose.setSingleClick {
            binding.clPayCancel.isVisible = true
            TrackUtil.payTypeClick(
                "支付方式弹窗",
                mMemberPayAdapter.selectItem?.memberDataPackId,
                "关闭",
                mSelectPayAdapter.selectType.toString()
            )
        }
        binding.tvPaySelectConfirm.setSingleClick {
            binding.clPaySelect.isVisible = false
            TrackUtil.payTypeClick(
                "支付方式弹窗",
                mMemberPayAdapter.selectItem?.memberDataPackId,
                "确认支付",
                mSelectPayAdapter.selectType.toString()
            )
            startPay()
        }
        binding.tvPayCancelLeave.setSingleClick {
            binding.clPayCancel.isVisible = false
            binding.clPaySelect.isVisible = false
        }
        binding.tvPayCancelContinue.setSingleClick {
            binding.clPayCancel.isVisible = false
            binding.clPaySelect.isVisible = false
            startPay()
        }
        // Continuing from the retention popup calls startPay, which reuses unPayParams from the
        // cancelled attempt when they are set.
        binding.tvPayExitContinue.setSingleClick {
            binding.clPayExit.isVisible = false
            binding.clPaySelect.isVisible = false
            startPay()
            TrackUtil.memberRetainClick(
                "会员挽留弹窗",
                mMemberPayAdapter.selectItem?.memberDataPackId,
                "继续支付"
            )
        }
        // Dropping unPayParams makes the next payment build fresh parameters and lets the price
        // observer preselect again.
        binding.tvPayExitCancel.setSingleClick {
            binding.clPayExit.isVisible = false
            binding.clPaySelect.isVisible = false
            unPayParams = null
            TrackUtil.memberRetainClick(
                "会员挽留弹窗",
                mMemberPayAdapter.selectItem?.memberDataPackId,
                "取消"
            )
        }
    }

    /**
     * Registers the clipboard listener and every event observer. Removing the listener before
     * adding it keeps a repeated call from registering it twice. The observers take this service
     * as their lifecycle owner. Called once per onCreateInputView.
     */
    fun initViewObservable() {
        appContext.clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
        appContext.clipboardManager.addPrimaryClipChangedListener(clipChangedListener)
        // Calling onValueSelected runs the slider callback set in onCreateInputView, so the
        // intimacy field and the hot-set views follow the stored value (30 when absent).
        // memberFlag other than 1 shows the join label; memberType 99 shows the permanent label;
        // any other member gets the renewal label and a formatted expiry.
        UserManager.userInfoLiveData.observe(this) { info ->
            val intimacyValue = info.intimacy ?: 30
            binding.hotValueView.hotValue = intimacyValue
            binding.tvHotValue.text = intimacyValue.toString()
            binding.hotSelectView.onValueSelected?.invoke(intimacyValue)
            binding.tvMemeberSetTime.isVisible = false
            if (info.memberFlag != 1) {
                binding.tvSet2.text = "成为会员"
            } else if (info.memberType != 99) {
                binding.tvSet2.text = "续费会员"
                binding.tvMemeberSetTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(info.memberExpiryDate) + " 到期"
                binding.tvMemeberSetTime.isVisible = true
            } else {
                binding.tvSet2.text = "永久会员"
            }
        }
        // Each theme event re-reads the skin cache file, but only a changed modification time
        // leads to a reparse. A parse failure is printed and leaves the old look in place. A
        // missing file restores the defaults. restartInput on the root view runs after every
        // event, whether or not the skin changed.
        getBoolean(LiveEventBusKey.APPLY_LIM_THEME_UI).observe(this) {
            val file = File(appContext.cacheDir, "keys_skin_87xx")
            if (file.exists()) {
                if (skinModifTime != file.lastModified()) {
                    skinModifTime = file.lastModified()
                    try {
                        applyTheme(JSON.parseObject(file.readText(), LimSkin::class.java), 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                skinClear(1)
            }
            inputMethodManager.restartInput(binding.root)
        }
        binding.rvTone.adapter = mLimBtnAdapter1
        binding.rvPolish.adapter = mLimBtnAdapter2
        // A null list is skipped, so the row keeps its previous buttons. A copy is made so the
        // extra item with specialType 1 is appended after the received tones and not added to the
        // list that was observed.
        UserManager.mLabelKyToneData.observe(this) { list ->
            if (list == null) return@observe
            val toneList = ArrayList<ToneItem>()
            toneList.addAll(list)
            // 末尾追加一个特殊按钮
            toneList.add(ToneItem().apply { specialType = 1 })
            mLimBtnAdapter1.setList(toneList)
        }
        mPolishApiData.observe(this) { list ->
            mLimBtnAdapter2.setList(list)
        }
        // Marks the first category selected, stores each category's index in localPosition and
        // copies its title into every script's localTitle. The script tap handler reads localTitle
        // as the request title.
        mCategoryScriptData.observe(this) { list ->
            val data = list.data
            data.firstOrNull()?.selected = true
            data.forEachIndexed { index, scriptApiData ->
                scriptApiData.localPosition = index
                scriptApiData.scriptDetailListV2?.forEach { item ->
                    item.localTitle = scriptApiData.title
                }
            }
            // Swiping is disabled, so pages change only through the category tabs.
            binding.vpScript.isUserInputEnabled = false
            mScriptApiDataPageAdapter.setList(data)
            binding.vpScript.adapter = mScriptApiDataPageAdapter
            // ViewPager2 accepts only limits of 1 or more (or its default constant), so an empty
            // list keeps the old limit. With 5 categories the limit is 5 and every page stays
            // attached.
            if (data.isNotEmpty()) {
                binding.vpScript.offscreenPageLimit = data.size
            }
            binding.rvScriptTab.adapter = mScriptTabAdapter
            binding.rvScriptTab.itemAnimator = null
            mScriptTabAdapter.setList(data)
            mScriptTabAdapter.setOnItemSingleClick { _, _, position ->
                ScriptTabClick(this, data)(position)
            }
        }
        // Runs only when there is an input connection. In reply mode, pasted text starts
        // LoveReplySearchTask with the tone id and title. Blank text dismisses the tap animation
        // after 100 ms, shows a toast and replays the paste shimmer from the start. In polish mode
        // the animation is only dismissed.
        get<ToneItem>(LiveEventBusKey.TONE_BTN_KEYBOARD_TAP).observe(this) { item ->
            val inputConnection = currentInputConnection ?: return@observe
            hideClipboardTips()
            if (curViewMode == 0) {
                val content = binding.tvParse.text.toString().trim()
                val title = item.title?.trim()
                val toneId = item.id
                if (content.isNotBlank()) {
                    lifecycleScope.launchWhenStarted {
                        LoveReplySearchTask(this@LIMService, content, toneId, title.orEmpty(), inputConnection)()
                    }
                } else {
                    getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).postDelay(true, 100L)
                    showToast("请先复制Ta说的话")
                    binding.pagClipTips.setProgress(0.0)
                    binding.pagClipTips.play()
                }
            } else {
                getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).postDelay(true, 100L)
            }
        }
        // Mirrors the tone handler for polish buttons: it acts only in polish mode, reads the
        // polish paste panel and calls launchToneReply with the polish id and title.
        get<PolishApiData>(LiveEventBusKey.POLISH_BTN_KEYBOARD_TAP).observe(this) { data ->
            val inputConnection = currentInputConnection ?: return@observe
            if (curViewMode == 1) {
                val content = binding.tvParseRuns.text.toString().trim()
                val title = data.title?.trim()
                val polishId = data.id
                if (content.isNotBlank()) {
                    lifecycleScope.launchWhenStarted {
                        launchToneReply(content, polishId, title.orEmpty(), inputConnection)
                    }
                } else {
                    getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).postDelay(true, 100L)
                    showToast("请先复制要润色的话")
                    binding.pagClipTipsRuns.setProgress(0.0)
                    binding.pagClipTipsRuns.play()
                }
            } else {
                getBoolean(LiveEventBusKey.CHAT_BTN_TAP_TONE_ANIM_DISMISS).postDelay(true, 100L)
            }
        }
        // Unlike tone and polish taps, this does not check curViewMode. The title comes from the
        // localTitle set when the categories were loaded.
        get<ScriptItem>(LiveEventBusKey.HI_BTN_KEYBOARD_TAP).observe(this) { item ->
            val inputConnection = currentInputConnection ?: return@observe
            val title = item.localTitle?.trim()
            val content = item.contentText?.trim()
            val scriptId = item.id
            lifecycleScope.launchWhenStarted {
                debugLog("script $scriptId $title", logTagName)
                // A null script content asks for nothing. Whitespace is trimmed before the request.
                if (content != null) requestScriptReply(content, scriptId, title.orEmpty(), inputConnection)
            }
        }
        // The first price item is preselected only when the list is non-empty and no payment is
        // pending. With a pending payment, the product chosen by the result handler stays
        // selected. payCheck is then reset from the function switch, and the checkbox image
        // follows it.
        mMemberPayBeanData.observe(this) { bean ->
            if (!(bean?.priceVoList).isNullOrEmpty() && unPayParams == null) {
                val first = bean?.priceVoList?.get(0)
                mMemberPayAdapter.selectItem = first
                setMemberItem(first)
            }
            mMemberPayAdapter.setList(bean?.priceVoList)
            payCheck = DataStoreManager.functionSwitchBean.examine_member_renew_auto_check == 1
            if (payCheck) {
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check2)
            } else {
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check1)
            }
        }
        // Every result drops the pending payment first. Status "1" closes the panel and tracks the
        // recharge. Status "-1" reopens the panel with the retention popup, keeps the cancelled
        // params and restores their pay type and product. The product is found by matching its id
        // in the cached price list; with no match the old selection stays. Other statuses change
        // nothing further.
        get<PayResultEvent>(LiveEventBusKey.KEYBOARD_PAY_RESULT).observe(this) { event ->
            unPayParams = null
            if (event.status == "1") {
                binding.clMemberPay.isVisible = false
                TrackUtil.rechargeSuccess(
                    mMemberPayAdapter.selectItem?.salePrice,
                    "4",
                    event.tradeNo,
                    if (DeviceUtil.isRunningForeground(MyApplication.instance)) "3" else "15",
                    mMemberPayAdapter.selectItem?.id,
                    mMemberPayAdapter.selectItem?.memberDataPackId,
                    mMemberPayAdapter.selectItem?.name
                )
            } else if (event.status == "-1") {
                // 支付取消，弹出挽留弹窗
                binding.clMemberPay.isVisible = true
                binding.clPayExit.isVisible = true
                unPayParams = event.payParams
                mSelectPayAdapter.selectType = event.payParams?.payType
                val priceVoList = mMemberPayBeanData.value?.priceVoList
                if (!priceVoList.isNullOrEmpty()) {
                    for (bean in priceVoList) {
                        if (bean.id == event.payParams?.productId) {
                            mMemberPayAdapter.selectItem = bean
                            break
                        }
                    }
                }
                TrackUtil.memberRetainShow(
                    "会员挽留弹窗",
                    mMemberPayAdapter.selectItem?.memberDataPackId
                )
            }
        }
        // Opens the member panel whenever a locked chat label is tapped.
        getBoolean(LiveEventBusKey.LOCK_VIP_SHOW).observe(this) {
            binding.clMemberPay.isVisible = true
            o.i("该聊天标签需开通会员后使用")
        }
        // Guide A places its finger animation 51 dp left of the target rect's right edge. Example:
        // right = 900 px at density 3 gives 900 - 153 = 747 px marginStart. A disabled bean, such
        // as the one from hideClipboardTips, hides the overlay.
        get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_BASE).observe(this) { bean ->
            if (bean.enable) {
                binding.clGuideModeA.isVisible = true
                binding.clickGuidePag2.play()
                binding.clickGuidePag2.marginLayoutParams?.let { params ->
                    params.marginStart = bean.r.right - 51.dpToPx()
                    binding.clickGuidePag2.layoutParams = params
                }
            } else {
                binding.clGuideModeA.isVisible = false
            }
        }
        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP1_HIDE).observe(this) {
            mLimBtnAdapter1.notifyItemChanged(0)
        }
        // Step 2 of guide A needs pasted text in the reply panel. The show is tracked only when
        // the overlay becomes visible, and vGuideModeAClick swallows taps. guideModeAStep becomes
        // 3; vTapClear or switching to polish moves it to 4; step 3 sets 5; the send button moves
        // 5 to 6.
        get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP2).observe(this) { bean ->
            if (bean.enable) {
                if (binding.tvParse.text.isNullOrBlank()) return@observe
                if (!binding.clGuideModeA.isVisible) {
                    val level = AMSecondLevel()
                    level.guide_name = "生成引导"
                    level.itemShow("keyboard_first_guide_show")
                }
                binding.clGuideModeA.isVisible = true
                binding.vGuideModeAClick.setSingleClick { }
                binding.clickGuidePag2.play()
                binding.clickGuidePag2.marginLayoutParams?.let { params ->
                    params.marginStart = bean.r.right - 51.dpToPx()
                    binding.clickGuidePag2.layoutParams = params
                }
                DataStoreManager.guideModeAStep = 3
            } else {
                binding.clGuideModeA.isVisible = false
            }
        }
        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP3).observe(this) {
            binding.clGuideModeA2.isVisible = true
            binding.clickGuidePag3.play()
            DataStoreManager.guideModeAStep = 5
            val level = AMSecondLevel()
            level.guide_name = "发送引导"
            level.itemShow("keyboard_first_guide_show")
        }
        // Sticky, so a bean posted before this observer was registered is still delivered when the
        // keyboard view appears.
        get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1).observeSticky(this) { bean ->
            if (bean.enable) {
                binding.guideMask.isVisible = true
                binding.guideMask.setSingleClick(clickCallback = GuideCopyClick)
            } else {
                binding.guideMask.isVisible = false
            }
        }
        // Hides the guide B mask and rebinds tone position 0.
        getString(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1_HIDE).observe(this) {
            binding.guideMask.isVisible = false
            mLimBtnAdapter1.notifyItemChanged(0)
        }
        // Guide B step 2 fills the reply panel from the clipboard and highlights the posted rect
        // with an 8 dp value. Tapping the overlay sets guideModeBStep to 2 and posts STEP2_CLICK,
        // whose observer hides the overlay and stops its animation.
        get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP2).observe(this) { bean ->
            if (bean.enable) {
                binding.tvParse.text = ClipboardUtil.getClipboardString()
                if (!binding.clGuideModeB.isVisible) {
                    val level = AMSecondLevel()
                    level.guide_name = "生成引导"
                    level.itemShow("keyboard_first_guide_show")
                }
                binding.clGuideModeB.isVisible = true
                binding.viewGuideB2.isVisible = true
                binding.viewGuideB3.isVisible = false
                binding.clickGuidePag1.isVisible = true
                binding.clickGuidePag1.play()
                binding.highLightView.updateValue(RectF(bean.r), 8f.dpToPx())
                binding.clickGuidePag1.marginLayoutParams?.let { params ->
                    params.marginStart = bean.r.right - 51.dpToPx()
                    binding.clickGuidePag1.layoutParams = params
                }
                binding.clGuideModeB.setOnClickListener {
                    DataStoreManager.guideModeBStep = 2
                    getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP2_CLICK).post(true)
                    val level = AMSecondLevel()
                    level.guide_name = "生成引导"
                    level.itemClick("keyboard_first_guide_click")
                }
            } else {
                binding.clickGuidePag1.stop()
                binding.clGuideModeB.isVisible = false
            }
        }
        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP2_CLICK).observe(this) {
            binding.clGuideModeB.isVisible = false
            binding.clickGuidePag1.stop()
        }
        // Step 3 moves the highlight onto the reply send button, using that button's on-screen
        // rect. Tapping sets step 3, sends only when the focused editor belongs to this app, and
        // removes the overlay from its parent so it cannot show again in this view.
        getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP3).observe(this) {
            binding.clGuideModeB.isVisible = true
            binding.viewGuideB2.isVisible = false
            binding.viewGuideB3.isVisible = true
            binding.clickGuidePag1.isVisible = false
            binding.clickGuidePag1.stop()
            // 高亮发送按钮
            val rect = Rect()
            binding.vSend.getGlobalVisibleRect(rect)
            binding.highLightView.updateValue(RectF(rect), 8f.dpToPx())
            binding.clGuideModeB.setOnClickListener {
                DataStoreManager.guideModeBStep = 3
                binding.clGuideModeB.isVisible = false
                if (curEditorInfo?.packageName == packageName) {
                    binding.vSend.performClick()
                }
                binding.clGuideModeB.removeSelfFromParent()
                val level = AMSecondLevel()
                level.guide_name = "发送引导"
                level.itemClick("keyboard_first_guide_click")
            }
            val level = AMSecondLevel()
            level.guide_name = "发送引导"
            level.itemShow("keyboard_first_guide_show")
        }
    }

    /**
     * Starts a direct payment with the given params. The LIMServiceLocalPay1 callback receives the
     * same params.
     */
    private fun localPay(payParams: PayParams) {
        debugLog("localPay", "PayManager")
        PayManager.startSimplePay(payParams, LIMServiceLocalPay1(payParams))
    }

    /**
     * code is a bit set. Bit 1 reloads the tone list through UserManager. Bit 2 reloads the
     * scripts, member prices, intimacy bands and polish buttons. So 1 loads tones only, 3 loads
     * everything and 0 loads nothing. A null response leaves the cached value in place.
     */
    private fun requestData(code: Int = 0) {
        if ((code and 1) == 1) {
            UserManager.getMyKeyBoardToneList()
        }
        if ((code and 2) == 2) {
            Request.keyBoardScriptList().request { list ->
                if (list != null) {
                    mCategoryScriptData.value = ScriptApiDataList(list.toMutableList())
                }
            }
            Request.memberDataPriceList("keyBoardPage").request { bean ->
                if (bean != null) {
                    mMemberPayBeanData.value = bean
                }
            }
            Request.getEmotionIntimacyConfig().request { list ->
                if (list != null) {
                    mIntimacyConfig.value = list
                }
            }
            Request.polishKeyBoardList().request { list ->
                if (list != null) {
                    mPolishApiData.value = list
                }
            }
        }
    }

    /**
     * Only auto-renew products (memberRenewFlag 1) show the checkbox and the renewal protocol
     * link, with its image matching payCheck. Other products and a null item hide both and use the
     * wording where paying implies consent. A null buttonContent falls back to the default unlock
     * text.
     */
    private fun setMemberItem(item: MemberPriceBean?) {
        if (item?.memberRenewFlag == 1) {
            binding.ivPayCheck.isVisible = true
            binding.tvMemberProtocol1.isVisible = true
            binding.tvPayCheckTip.text = "我已阅读并同意"
            if (payCheck) {
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check2)
            } else {
                binding.ivPayCheck.setImageResource(R.drawable.member_pay_check1)
            }
        } else {
            binding.ivPayCheck.isVisible = false
            binding.tvMemberProtocol1.isVisible = false
            binding.tvPayCheckTip.text = "点击支付即表示已阅读并同意"
        }
        if ((item?.buttonContent).isNull()) {
            binding.tvPayBtn.text = "立即解锁"
        } else {
            binding.tvPayBtn.text = item?.buttonContent
        }
    }

    /**
     * Puts non-blank clipboard text into the reply panel and hides the shimmer tip. A blank or
     * null clipboard does nothing, and block is not called. Work is posted to the root view when
     * called off the main thread, and block runs after the panel is updated.
     */
    private fun showClipboardText(block: () -> Unit) {
        val clipboardString = ClipboardUtil.getClipboardString()
        if (!clipboardString.isNullOrBlank()) {
            val uiRun = {
                // 首次出现粘贴内容时展示新手引导
                if (XConfig.sys.keyboard_first_guide_type_config == 1) {
                    // The first-show flag is cleared right away, so a delayed guide still fires
                    // only once. The delay defaults to 0 when not configured. The posted rect is
                    // rvTone's visible area at the moment the guide is shown, not when it was
                    // scheduled.
                    if (DataStoreManager.isFirstShowClipboardTextFlag) {
                        val delay = XConfig.sys.guide_delay_milliseconds ?: 0
                        val show = {
                            val rect = Rect()
                            binding.rvTone.getGlobalVisibleRect(rect)
                            get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP2).post(CopyGuideBean(rect, ""))
                        }
                        if (delay > 0) {
                            binding.root.postDelayed({ show() }, delay.toLong())
                        } else {
                            show()
                        }
                        DataStoreManager.isFirstShowClipboardTextFlag = false
                    }
                }
                binding.flTvParse.visibility = View.VISIBLE
                binding.tvParse.text = clipboardString
                binding.pagClipTips.isVisible = false
                block()
            }
            if (isMainThread()) {
                uiRun()
            } else {
                binding.root.post { uiRun() }
            }
        }
    }

    /**
     * Same as showClipboardText for the polish panel, without any first-time guide.
     */
    private fun showClipboardTextRuns(block: () -> Unit) {
        val clipboardString = ClipboardUtil.getClipboardString()
        if (!clipboardString.isNullOrBlank()) {
            val uiRun = {
                binding.flTvParseRuns.visibility = View.VISIBLE
                binding.tvParseRuns.text = clipboardString
                binding.pagClipTipsRuns.isVisible = false
                block()
            }
            if (isMainThread()) {
                uiRun()
            } else {
                binding.root.post { uiRun() }
            }
        }
    }

    /**
     * The first type is selected by default, and the first type with defaultFlag 1 replaces it.
     * Example: [A, B(defaultFlag 1), C(defaultFlag 1)] selects B. With more than one type the
     * chooser opens. With one type, none, or a null list, payment starts at once; for an empty
     * list selectType keeps its previous value.
     */
    internal fun showSelectPay(list: List<PayTypeBean>?) {
        val size = list?.size ?: 0
        if (size > 0) {
            mSelectPayAdapter.selectType = list?.get(0)?.type
            for (bean in list!!) {
                if (bean.defaultFlag == 1) {
                    mSelectPayAdapter.selectType = bean.type
                    break
                }
            }
        }
        binding.tvPayPrice.text = (mMemberPayAdapter.selectItem?.salePrice).format2F()
        mSelectPayAdapter.setList(list)
        if (size > 1) {
            binding.clPaySelect.isVisible = true
            TrackUtil.payTypeShow("支付方式弹窗", mMemberPayAdapter.selectItem?.memberDataPackId)
        } else {
            binding.clPaySelect.isVisible = false
            startPay()
        }
    }

    /**
     * Restores the built-in look, mirroring applyTheme field by field, and reloads the default
     * shimmer assets. type has the same meaning as in applyTheme: 1 also refreshes the adapters,
     * but unlike applyTheme it leaves the paste panels as they are.
     */
    private fun skinClear(type: Int) {
        hasSkin = false
        binding.clRootBg.setBackgroundResource(R.drawable.keyboard_bg)
        binding.clHi.setBackgroundResource(R.drawable.keyboard_bg02)
        binding.clSetting.setBackgroundResource(R.drawable.keyboard_bg02)
        binding.clHotSet.setBackgroundResource(R.drawable.keyboard_bg02)
        binding.vHi.setBackgroundResource(R.drawable.ic_im_hi)
        binding.vSet.setBackgroundResource(R.drawable.ic_im_set)
        binding.vDq.setBackgroundResource(R.drawable.ic_im_dq)
        skinTab1Sel = null
        skinTab1 = null
        skinTab2Sel = null
        skinTab2 = null
        // Runs after the tab images are nulled and hasSkin is false, so the current tab gets its
        // built-in drawables again.
        changeViewMode(curViewMode)
        mLimBtnAdapter1.chat_style_font_color = null
        mLimBtnAdapter1.chat_style_lock_background = null
        mLimBtnAdapter1.chat_style_font_color_background = null
        mLimBtnAdapter2.chat_style_font_color = null
        mLimBtnAdapter2.chat_style_font_color_background = null
        binding.pagClipTips.loadPagFromAsset("pag/文字粘贴处_帮回.pag", true, 1, -1)
        binding.pagClipTipsRuns.loadPagFromAsset("pag/文字粘贴处_润色.pag", true, 1, -1)
        mLimBtnAdapter1.help_reply_add_button = null
        mScriptApiDataPageAdapter.topic_option_font_color = null
        mScriptApiDataPageAdapter.topic_option_background = null
        binding.vDel.setBackgroundResource(R.drawable.lim_fun_btn_del)
        binding.vDel2.setBackgroundResource(R.drawable.lim_fun_btn_del)
        binding.vDelRuns.setBackgroundResource(R.drawable.lim_fun_btn_del)
        binding.vClear.setBackgroundResource(R.drawable.lim_fun_btn_clear)
        binding.vClear2.setBackgroundResource(R.drawable.lim_fun_btn_clear)
        binding.vClearRuns.setBackgroundResource(R.drawable.lim_fun_btn_clear)
        binding.vSend.setBackgroundResource(R.drawable.lim_fun_btn_send)
        binding.vSend2.setBackgroundResource(R.drawable.lim_fun_btn_send_hi)
        binding.vSendRuns.setBackgroundResource(R.drawable.lim_fun_btn_send)
        binding.tvDefParse.setBackgroundResource(R.drawable.help_reply_paste_button)
        binding.tvParseFunRuns.setBackgroundResource(R.drawable.help_polish_paste_button)
        binding.tvTitle.setBackgroundResource(R.drawable.two_level_title_setting_image)
        binding.tvTitleHi.setBackgroundResource(R.drawable.two_level_title_topic_image)
        binding.tvHotTitle.setBackgroundResource(R.drawable.two_level_title_hot_image)
        binding.vTabBgHi.setBackgroundResource(com.zalrotia.xtheme.R.drawable.shape_white_8)
        mScriptTabAdapter.topic_cate_font_choose_background = null
        mScriptTabAdapter.topic_cate_font_color = null
        mScriptTabAdapter.topic_cate_choose_font_color = null
        binding.imBackHi.setBackgroundResource(R.drawable.ic_back_black2)
        binding.imSetBack.setBackgroundResource(R.drawable.ic_back_black2)
        binding.vBackHotSet.setBackgroundResource(R.drawable.ic_back_black2)
        binding.tvHotSetSave.setBackgroundResource(R.drawable.hot_save_button)
        binding.clHotSet.setBackgroundResource(R.drawable.keyboard_bg02)
        binding.hotSelectView.setColorLeft(null)
        binding.hotSelectView.setColorTheme(null)
        binding.hotSelectView.setCenterDrawableUrl(null)
        binding.vIcon1.setBackgroundResource(R.drawable.ic_lim_ltrs)
        binding.vIcon2.setBackgroundResource(R.drawable.ic_lim_hy)
        binding.vIcon3.setBackgroundResource(R.drawable.ic_lim_wdrs)
        binding.vIcon4.setBackgroundResource(R.drawable.ic_lim_dzzs)
        binding.tvSet1.setTextColor(ColorUtil.parseColor(null, "#333333"))
        binding.tvSet2.setTextColor(ColorUtil.parseColor(null, "#333333"))
        binding.tvSet3.setTextColor(ColorUtil.parseColor(null, "#333333"))
        binding.tvSet4.setTextColor(ColorUtil.parseColor(null, "#333333"))
        binding.lySet1.setBackgroundResource(R.drawable.shape_white_20)
        binding.lySet2.setBackgroundResource(R.drawable.shape_white_20)
        binding.lySet3.setBackgroundResource(R.drawable.shape_white_20)
        binding.lySet4.setBackgroundResource(R.drawable.shape_white_20)
        binding.flTvParse.setBackgroundResource(R.drawable.help_reply_paste_background)
        binding.flTvParseRuns.setBackgroundResource(R.drawable.help_polish_paste_background)
        binding.vTapClear.setBackgroundResource(R.drawable.im_delete_icon)
        binding.vTapClearRuns.setBackgroundResource(R.drawable.im_delete_icon)
        binding.tvParse.setTextColor(ColorUtil.parseColor(null, "#333333"))
        binding.tvParseRuns.setTextColor(ColorUtil.parseColor(null, "#333333"))
        if (type == 1) {
            mLimBtnAdapter1.notifyDataSetChanged()
            mLimBtnAdapter2.notifyDataSetChanged()
            mScriptTabAdapter.notifyDataSetChanged()
            mScriptApiDataPageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Reuses the pending params when set. Otherwise it builds params for the selected product,
     * using the chosen pay type, its renew flag, price, quantity 1 and the data-pack id in
     * bizParams. Link type "2" opens the H5 page with only the product id and pay type. A
     * foreground app pays in place. Otherwise PayActivity starts in a new cleared task, because a
     * service has no task of its own.
     */
    private fun startPay() {
        val selectItem = mMemberPayAdapter.selectItem
        // 优先继续上次未完成的支付
        val payParams = unPayParams ?: PayParams().apply {
            productId = selectItem?.id
            businessType = 1
            payType = mSelectPayAdapter.selectType
            autoRenewFlag = selectItem?.memberRenewFlag
            amount = selectItem?.salePrice
            productNum = 1
            bizParams = "memberDataPackId=" + selectItem?.memberDataPackId
        }
        if (DataStoreManager.globalConfig.member_pay_link_type == "2") {
            goH5Pay(selectItem?.id, mSelectPayAdapter.selectType.toString())
        } else if (DeviceUtil.isRunningForeground(MyApplication.instance)) {
            localPay(payParams)
        } else {
            val intent = Intent(this, PayActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("payParams", payParams.toJsonString())
            startActivity(intent)
        }
        // Whichever route was taken, the payment popups are closed and the pending params dropped.
        // A later cancel result puts them back through the result observer.
        binding.clPaySelect.isVisible = false
        binding.clPayWeb.isVisible = false
        binding.clPayCancel.isVisible = false
        binding.clPayProtocol.isVisible = false
        binding.clPayExit.isVisible = false
        unPayParams = null
    }

    /**
     * Without an input connection no button does anything, not even the ones that only touch the
     * keyboard's own panels. canSend stays true except during guide step 5.
     */
    override fun onClick(v: View) {
        val inputConnection = currentInputConnection ?: return
        var canSend = true
        when (v.id) {
            R.id.flParse, R.id.pagClipTips, R.id.tvDefParse, R.id.tvParse -> {
                KBVibSoundUtil.playTogether()
                showClipboardText(PasteClickTrack)
            }
            R.id.flParseRuns, R.id.pagClipTipsRuns, R.id.tvParseFunRuns, R.id.tvParseRuns -> {
                KBVibSoundUtil.playTogether()
                showClipboardTextRuns(PasteRunsClickTrack)
            }
            R.id.vClear, R.id.vClear2, R.id.vClearRuns -> {
                KBVibSoundUtil.playTogether()
                try {
                    // Deletes up to Int.MAX_VALUE characters on both sides of the cursor, which
                    // empties the field. onUpdateSelection with zeros then tells this service the
                    // cursor is at 0. Failures are printed and the click is still tracked.
                    inputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
                    onUpdateSelection(0, 0, 0, 0, 0, 0)
                    inputConnection.commitText("", 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val level = AMSecondLevel()
                level.button_type = "清空"
                level.button_name = "清空"
                level.itemClick("keyboard_button_click")
            }
            R.id.vDel, R.id.vDel2, R.id.vDelRuns -> {
                KBVibSoundUtil.playTogether()
                // Delete is sent as a key down then key up pair, so the editor handles it as a
                // normal backspace.
                inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                val level = AMSecondLevel()
                level.button_type = "删除"
                level.button_name = "删除"
                level.itemClick("keyboard_button_click")
            }
            R.id.vSend, R.id.vSend2, R.id.vSendRuns -> {
                // Finishing guide A moves step 5 to 6, removes its overlay, and sends only when
                // the editor is in this app. Elsewhere the tap just ends the guide.
                if (DataStoreManager.guideModeAStep == 5) {
                    DataStoreManager.guideModeAStep = 6
                    binding.clGuideModeA2.isVisible = false
                    binding.clickGuidePag3.stop()
                    binding.clGuideModeA2.removeSelfFromParent()
                    // 引导中只在本应用内真正发送
                    canSend = curEditorInfo?.packageName == packageName
                    val level = AMSecondLevel()
                    level.guide_name = "发送引导"
                    level.itemClick("keyboard_first_guide_click")
                }
                if (canSend) {
                    KBVibSoundUtil.playTogether()
                    // board_send is posted only when the editor accepts the send action, so a
                    // rejected send keeps mAMSecondLevel for the next attempt.
                    if (inputConnection.performEditorAction(EditorInfo.IME_ACTION_SEND)) {
                        mAMSecondLevel?.postEvent("board_send")
                        mAMSecondLevel = null
                    }
                }
                val level = AMSecondLevel()
                level.button_type = "发送"
                level.button_name = "发送"
                level.itemClick("keyboard_button_click")
            }
            // Empties the reply paste panel and brings back the shimmer tip. During guide A step 3
            // this tap also moves the guide to step 4 and hides its overlay.
            R.id.vTapClear -> {
                KBVibSoundUtil.playTogether()
                binding.flTvParse.visibility = View.GONE
                binding.tvParse.text = null
                binding.pagClipTips.isVisible = true
                if (!binding.pagClipTips.isPlaying()) {
                    binding.pagClipTips.play()
                }
                hideClipboardTips()
                if (DataStoreManager.guideModeAStep == 3) {
                    val level = AMSecondLevel()
                    level.guide_name = "生成引导"
                    level.itemClick("keyboard_first_guide_click")
                    DataStoreManager.guideModeAStep = 4
                    binding.clGuideModeA.isVisible = false
                }
            }
            // Polish counterpart of vTapClear, without any guide steps.
            R.id.vTapClearRuns -> {
                KBVibSoundUtil.playTogether()
                binding.flTvParseRuns.visibility = View.GONE
                binding.tvParseRuns.text = null
                binding.pagClipTipsRuns.isVisible = true
                if (!binding.pagClipTipsRuns.isPlaying()) {
                    binding.pagClipTipsRuns.play()
                }
            }
        }
    }

    /**
     * Business init is triggered before the observer is attached. Because the observer is sticky,
     * the reload still runs if init has already posted its event.
     */
    override fun onCreate() {
        super.onCreate()
        debugLog("onCreate", "@CQM")
        MyApplication.instance.realInitBusiness()
        // Sticky and forever: the full reload runs even if business init finished before this
        // service was created. It is not tied to any lifecycle; onDestroy removes it.
        getString(LiveEventBusKey.INIT_BUSINESS).observeStickyForever(initBusinessObserver)
    }

    /**
     * The order matters. The cached skin is applied before changeViewMode(0) so the tabs use it.
     * onValueSelected is assigned before initViewObservable, so the user-info observer's ?.invoke
     * reaches it. initMemberPay runs before the observers that show payment popups.
     */
    override fun onCreateInputView(): View {
        debugLog("onCreateInputView", logTagName)
        debugLog("onCreateInputView", "@CQM")
        serviceInUse = true
        binding = InputViewMainBinding.inflate(layoutInflater)
        // 皮肤配置缓存文件
        val file = File(appContext.cacheDir, "keys_skin_87xx")
        // A parse failure is printed and the built-in drawables from the layout stay, but
        // skinModifTime already holds the file time, so that same file is not retried while its
        // time is unchanged.
        if (file.exists()) {
            skinModifTime = file.lastModified()
            try {
                applyTheme(JSON.parseObject(file.readText(), LimSkin::class.java), 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each tab reacts only when switching away from the other mode, so tapping the active tab
        // neither tracks nor vibrates.
        binding.tab1.setOnClickListener {
            if (curViewMode == 1) {
                changeViewMode(0)
                val level = AMSecondLevel()
                level.function_name = "帮你回复"
                level.itemClick("keyboard_function_click")
                KBVibSoundUtil.playTogether()
            }
        }
        binding.tab2.setOnClickListener {
            if (curViewMode == 0) {
                changeViewMode(1)
                val level = AMSecondLevel()
                level.function_name = "帮你润色"
                level.itemClick("keyboard_function_click")
                KBVibSoundUtil.playTogether()
                // Leaving reply mode during guide A step 3 counts as a guide click and moves it to
                // step 4.
                if (DataStoreManager.guideModeAStep == 3) {
                    val guideLevel = AMSecondLevel()
                    guideLevel.guide_name = "生成引导"
                    guideLevel.itemClick("keyboard_first_guide_click")
                    DataStoreManager.guideModeAStep = 4
                    binding.clGuideModeA.isVisible = false
                }
            }
        }
        binding.vDq.setOnClickListener {
            inputMethodManager.showInputMethodPicker()
            val level = AMSecondLevel()
            level.function_name = "切换输入法"
            level.itemClick("keyboard_function_click")
            KBVibSoundUtil.playTogether()
        }
        binding.tvDefParse.setOnClickListener(this)
        binding.tvParseFunRuns.setOnClickListener(this)
        binding.tvParse.setOnClickListener(this)
        binding.vTapClear.setOnClickListener(this)
        binding.vTapClearRuns.setOnClickListener(this)
        binding.vDel.setOnClickListener(this)
        binding.vDelRuns.setOnClickListener(this)
        binding.vClear.setOnClickListener(this)
        binding.vClearRuns.setOnClickListener(this)
        binding.vSend.setOnClickListener(this)
        binding.vSendRuns.setOnClickListener(this)
        binding.vDel2.setOnClickListener(this)
        binding.vClear2.setOnClickListener(this)
        binding.vSend2.setOnClickListener(this)
        binding.flParse.setOnClickListener(this)
        binding.flParseRuns.setOnClickListener(this)
        binding.pagClipTips.setOnClickListener(this)
        binding.clHi.setOnClickListener(this)
        binding.clReply.setOnClickListener(this)
        // The topic panel is shown here and hidden by imBackHi as INVISIBLE, not GONE.
        binding.vHi.setOnClickListener {
            binding.clHi.isVisible = true
            val level = AMSecondLevel()
            level.function_name = "话题"
            level.itemClick("keyboard_function_click")
            KBVibSoundUtil.playTogether()
        }
        // An empty listener makes the blank strip consume taps.
        binding.vKeyboardBlank.setOnClickListener { }
        binding.vSet.setSelfSingleClick {
            binding.clSetting.isVisible = true
            val level = AMSecondLevel()
            level.function_name = "应用icon"
            level.itemClick("keyboard_function_click")
            KBVibSoundUtil.playTogether()
        }
        binding.imBackHi.setOnClickListener {
            binding.clHi.visibility = View.INVISIBLE
        }
        binding.imSetBack.setOnClickListener {
            binding.clSetting.isVisible = false
        }
        binding.lySet1.setSingleClick(clickCallback = SortToneClick)
        // The label here comes from memberFlag other than 0, then memberType 99, and is tracked
        // twice, once as a settings click and once as a function click.
        binding.lySet2.setSingleClick {
            binding.clMemberPay.isVisible = true
            val userInfo = UserManager.userInfo
            val memberText = if (userInfo.memberFlag != 0) {
                if (userInfo.memberType != 99) "续费会员" else "永久会员"
            } else {
                "成为会员"
            }
            val level = AMSecondLevel()
            level.click_code = memberText
            level.itemClick("keyboard_set_click")
            val functionLevel = AMSecondLevel()
            functionLevel.function_name = memberText
            functionLevel.itemClick("keyboard_function_click")
        }
        binding.lySet3.setSingleClick(clickCallback = KeyboardSkinClick)
        binding.lySet4.setSingleClick(clickCallback = KeyboardSoundClick)
        // Uses the stored user intimacy (30 when absent) to pick the first matching band for the
        // title. With no match the old title stays, while the value label and both value views are
        // updated anyway.
        mIntimacyConfig.observe(this) { list ->
            val intimacyValue = UserManager.userInfo.intimacy ?: 30
            val bean = list.firstOrNull { it.valueMatch(intimacyValue) }
            if (bean != null) {
                binding.tvHotSetTitle.text = bean.title
            }
            binding.tvHotSetValue.text = intimacyValue.toString()
            binding.hotSetValueView.hotValue = intimacyValue
            binding.hotSelectView.value = intimacyValue
        }
        // Fires when the user picks a value, and from the user-info observer. It keeps the
        // intimacy field, the preview view and the slider in step. The title is looked up in the
        // cached bands, and an empty cache leaves the old title.
        binding.hotSelectView.onValueSelected = { value: Int ->
            intimacy = value
            binding.hotSetValueView.hotValue = value
            binding.hotSelectView.value = value
            val bean = (mIntimacyConfig.value ?: ArrayList()).firstOrNull { it.valueMatch(intimacy) }
            if (bean != null) {
                binding.tvHotSetTitle.text = bean.title
            }
            binding.tvHotSetValue.text = value.toString()
        }
        // While dragging, only the number label follows the finger. The field and the title change
        // when a value is selected.
        binding.hotSelectView.onValueChangeing = { value: Int ->
            binding.tvHotSetValue.text = value.toString()
        }
        binding.hotValueView.setSingleClick {
            binding.clHotSet.isVisible = true
            val level = AMSecondLevel()
            level.function_name = "聊天亲密度"
            level.itemClick("keyboard_function_click")
            KBVibSoundUtil.playTogether()
        }
        binding.vBackHotSet.setOnClickListener {
            binding.clHotSet.isVisible = false
        }
        // Sends the last selected intimacy under the key intimacy and passes the response to
        // onUserExtendInfo.
        binding.tvHotSetSave.setSingleClick {
            val level = AMSecondLevel()
            level.intimacy_level = intimacy.toString()
            level.itemClick("intimacy_level_save_click")
            val map = LinkedHashMap<String, String>()
            map["intimacy"] = intimacy.toString()
            Request.saveUserInfo(map).request {
                onUserExtendInfo(it)
            }
        }
        // 拦截面板上的点击，避免穿透到下层
        binding.clHi.setSingleClick { }
        binding.clSetting.setSingleClick { }
        binding.clHotSet.setSingleClick { }
        binding.clMemberPay.setSingleClick { }
        // A long press on any delete button clicks the reply clear button, which empties the whole
        // field through onClick.
        mutableListOf<View>(binding.vDel, binding.vDel2, binding.vDelRuns).forEach { view ->
            // 长按删除即清空
            view.setOnLongClickListener {
                binding.vClear.performClick()
                true
            }
        }
        initMemberPay()
        // Reply mode is selected here, after the skin has been applied, so curViewMode is 0 before
        // any clipboard or tap event can arrive.
        changeViewMode(0)
        initViewObservable()
        return binding.root
    }

    /**
     * Removes the two registrations that are not tied to a lifecycle, the clipboard listener and
     * the forever init observer. It also resets the shared flags.
     */
    override fun onDestroy() {
        super.onDestroy()
        debugLog("onDestroy", logTagName)
        appContext.clipboardManager.removePrimaryClipChangedListener(clipChangedListener)
        getString(LiveEventBusKey.INIT_BUSINESS).removeObserver(initBusinessObserver)
        serviceInUse = false
        trackShowed = false
    }

    override fun onFinishInput() {
        super.onFinishInput()
        debugLog("onFinishInput", logTagName)
    }

    /**
     * Each finished session clears the editor info, marks tones for a reload at the next start,
     * resets the shared request flag and drops any pending payment. A cancel result that arrives
     * after this, for example from PayActivity, sets unPayParams again for the next
     * onStartInputView.
     */
    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        curEditorInfo = null
        needRequestApi = true
        apiRequest = false
        unPayParams = null
        debugLog("onFinishInputView", logTagName)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        debugLog("onKeyDown keyCode=$keyCode event=${event?.keyCode}", logTagName)
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        debugLog("onKeyUp keyCode=$keyCode event=${event?.keyCode}", logTagName)
        return super.onKeyUp(keyCode, event)
    }

    /**
     * The tone list reloads only after an earlier view has finished. The skin is checked on every
     * start, just as in the theme event.
     */
    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        curEditorInfo = info
        if (needRequestApi) {
            needRequestApi = false
            requestData(1)
        }
        debugLog("onStartInputView", logTagName)
        val file = File(appContext.cacheDir, "keys_skin_87xx")
        if (file.exists()) {
            if (skinModifTime != file.lastModified()) {
                skinModifTime = file.lastModified()
                try {
                    applyTheme(JSON.parseObject(file.readText(), LimSkin::class.java), 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            skinClear(1)
        }
        // A pending payment reopens the panel with only the retention popup. Otherwise every popup
        // closes unless the retention popup is already up and the user is still not a member, in
        // which case the panels are left as they are.
        if (unPayParams != null) {
            binding.clMemberPay.isVisible = true
            binding.clPayExit.isVisible = true
            binding.clPaySelect.isVisible = false
            binding.clPayWeb.isVisible = false
            binding.clPayCancel.isVisible = false
            binding.clPayProtocol.isVisible = false
        } else if (!binding.clPayExit.isVisible || UserManager.isVipMember()) {
            binding.clMemberPay.isVisible = false
            binding.clPaySelect.isVisible = false
            binding.clPayWeb.isVisible = false
            binding.clPayCancel.isVisible = false
            binding.clPayProtocol.isVisible = false
        }
        // The reply panel is filled from the clipboard only when typing in another app.
        if (info?.packageName != packageName) {
            showClipboardText {}
        }
        // Tracked once per service instance. The environment is 1 inside this app and 2 elsewhere.
        if (!trackShowed) {
            val level = AMSecondLevel()
            level.keyboard_source = DataStoreManager.keyboardSource
            level.keyboard_environment = if (info?.packageName == packageName) 1 else 2
            level.itemShow("keyboard_show")
            trackShowed = true
        }
    }

    /**
     * Fades the toast in over 300 ms and schedules a 300 ms fade-out 2 s later. Each call
     * schedules its own fade-out, so an earlier call's fade can hide a newer message early. Off
     * the main thread the work is posted to the root view.
     */
    fun showToast(text: String) {
        val uiRun = {
            binding.tvToast.text = text
            binding.tvToast.animate().alpha(1f).setDuration(300L).start()
            binding.tvToast.postDelayed({
                binding.tvToast.animate().alpha(0f).setDuration(300L).start()
            }, 2000L)
        }
        if (isMainThread()) {
            uiRun()
        } else {
            binding.root.post { uiRun() }
        }
    }

    /**
     * Companion fields are shared by every instance. serviceInUse is true from onCreateInputView
     * until onDestroy. apiRequest is reset to false when an input view finishes.
     */
    companion object {
        var apiRequest = false
        var serviceInUse = false
    }
}
