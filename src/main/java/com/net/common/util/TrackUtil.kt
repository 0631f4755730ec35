/*
 * Builds analytics events and sends them. Most helpers fill an AMSecondLevel with event fields,
 * then wrap it in an AMFirstLevel that getFirstLevel stamps with the current page and an item
 * code. The result is serialized with fastjson into a JSONObject and posted through TrackManager
 * under a fixed event name. getFirstLevel reads the page from the current activity or its current
 * fragment when the caller leaves the name or code out. It sends fixed off-app values when the app
 * is not in the foreground. A few helpers skip the page and send a plain map or JSONObject
 * instead. The object also keeps mutable fields about the current work, goods and source. Setting
 * event_source, resource_id or resource_name pushes all three values to NedBaseInfoConfig.
 */
package com.net.common.util

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.net.common.MyApplication
import com.net.common.bean.AMFirstLevel
import com.net.common.bean.AMSecondLevel
import com.net.common.ui.main.MainActivity
import com.tornenia.basead.AdShowInfo
import com.xy.analytics.sdk.AnalysisManager
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.awake.recall.utils.DeviceUtil
import com.xy.common.ext.debugLog
import com.xy.track.TrackManager
import com.xy.track.ui.IActivityPoint
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState
import com.xy.xframework.lifecycle.ActivityManager
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import org.json.JSONObject

/**
 * These extension forms let a caller write level.itemClick(code) or level.itemShow(code). They
 * forward to TrackUtil with this level as item_attr.
 */
fun AMSecondLevel.itemClick(itemCode: String) = TrackUtil.itemClick(itemCode, this)

fun AMSecondLevel.itemShow(itemCode: String) = TrackUtil.itemShow(itemCode, this)

/**
 * Posts an AMSecondLevel under any event name. A null itemCode becomes an empty item_code. The
 * page comes from getFirstLevel, and the level is attached as item_attr before serializing.
 */
fun AMSecondLevel.postEvent(eventName: String, itemCode: String? = null) {
    TrackUtil.getFirstLevel(itemCode ?: "").apply {
        item_attr = this@postEvent
        val jsonString = JSON.toJSONString(this)
        TrackManager.post(eventName, JSONObject(jsonString))
    }
}

/** The same events in the call form (level, code) that many callers use. */
@JvmName("itemClickOf") fun itemClick(level: AMSecondLevel, itemCode: String) = level.itemClick(itemCode)

@JvmName("itemShowOf") fun itemShow(level: AMSecondLevel, itemCode: String) = level.itemShow(itemCode)

@JvmName("postEventOf") fun postEvent(level: AMSecondLevel, eventName: String, itemCode: String? = null) = level.postEvent(eventName, itemCode)

object TrackUtil {

    /**
     * 作品id
     */
    var skits_id: String? = null
    /**
     * 作品名称
     */
    var skits_name: String? = null
    /**
     * 作品来源
     */
    var skits_source: String? = null
    /**
     * 作品期数
     */
    var part_no: String? = null
    /**
     * 商品id
     */
    var item_id: String? = null

    /**
     * 资源id
     */
    var resource_id: String? = null
        set(value) {
            // Each of the three setters stores its field first and then sends all three current
            // values. NedBaseInfoConfig therefore always gets the latest combination, whichever
            // value changed.
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source, value, resource_name)
        }
    /**
     * 资源名称
     */
    var resource_name: String? = null
        set(value) {
            field = value
            NedBaseInfoConfig.getInstance().updateResource(event_source, resource_id, value)
        }
    /**
     * 来源
     */
    var event_source: String? = null
        set(value) {
            // "push" and "eckpy" are kept whatever screen is showing. Any other value, null
            // included, is kept only while the current activity is MainActivity. Example: setting
            // "banner" on another screen stores "", while null on MainActivity stores null.
            field = if (value == "push" || value == "eckpy" || ActivityManager.getCurrentActivity() is MainActivity) {
                value
            } else {
                ""
            }
            // Sends the filtered field, not the raw value, so the config always holds the same
            // source this object stores.
            NedBaseInfoConfig.getInstance().updateResource(field, resource_id, resource_name)
        }

    /**
     * 绑定失败上报 binding_fail
     * @param bindSource 绑定渠道
     * @param bindType 绑定类型
     * @param reason 原因
     */
    private fun authBindFail(bindSource: String? = null, bindType: String? = null, reason: String? = null) {
        // Null arguments stay in the map as null entries. fastjson's toJSONString leaves null map
        // values out by default, so a missing argument is simply absent from binding_fail.
        val map = mutableMapOf<String, String?>()
        map["bind_source"] = bindSource
        map["bind_type"] = bindType
        map["reason"] = reason
        TrackManager.post("binding_fail", JSONObject(JSON.toJSONString(map)))
        debugLog("TrackUtil authFail 上报", "authFail")
    }

    /**
     * 清除记录的来源
     */
    fun cleanEventSource() {
        // Each assignment goes through its setter, so event_source is filtered and every step
        // pushes an update. The final call then resets the config to empty strings, whatever the
        // setters sent on the way.
        event_source = null
        resource_id = null
        resource_name = null
        NedBaseInfoConfig.getInstance().updateResource("", "", "")
    }

    // Adds page, page_code and page_password either to the caller's map, changed in place, or to a
    // new map when none is given. Keys of the same name that the caller set are overwritten. Only
    // these page keys come from getFirstLevel; item_code is not added to the map.
    fun trackPost(eventName: String, itemCode: String? = null, map: MutableMap<String, Any?>? = null) {
        val firstLevel = getFirstLevel(itemCode ?: "")
        val mapRes = map ?: mutableMapOf()
        mapRes["page"] = firstLevel.page
        mapRes["page_code"] = firstLevel.page_code
        mapRes["page_password"] = firstLevel.page_password
        TrackManager.post(eventName, JSONObject(JSON.toJSONString(mapRes)))
    }

    // Shared by most show helpers below. The page comes from getFirstLevel, the given code becomes
    // item_code and the level becomes item_attr. The event name is always item_show, so the
    // specific code travels only as item_code. The object is logged under the item_show tag before
    // posting.
    fun itemShow(itemCode: String, secondLevel: AMSecondLevel) {
        val firstLevel = getFirstLevel(itemCode)
        firstLevel.item_attr = secondLevel
        Log.d("item_show", firstLevel.toString())
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(firstLevel)))
    }

    // Click counterpart of itemShow, posted and logged as item_click. The helpers below pick
    // between the two by the kind of action, not by which fields they fill.
    fun itemClick(itemCode: String, secondLevel: AMSecondLevel) {
        val firstLevel = getFirstLevel(itemCode)
        firstLevel.item_attr = secondLevel
        Log.d("item_click", firstLevel.toString())
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(firstLevel)))
    }

    // Map form for callers that have no AMSecondLevel. It builds the page keys, item_code and a
    // nested item_attr by hand, using the same names as the AMFirstLevel fields set above.
    fun itemShow(itemCode: String, itemAttr: MutableMap<String, Any?>) {
        val firstLevel = getFirstLevel(itemCode)
        val map = mutableMapOf<String, Any?>()
        map["page"] = firstLevel.page
        map["page_code"] = firstLevel.page_code
        map["page_password"] = firstLevel.page_password
        map["item_code"] = itemCode
        map["item_attr"] = itemAttr
        TrackManager.post("item_show", JSONObject(JSON.toJSONString(map)))
    }

    // Click form of the map overload, posted as item_click. It builds the same keys as the show
    // form.
    fun itemClick(itemCode: String, itemAttr: MutableMap<String, Any?>) {
        val firstLevel = getFirstLevel(itemCode)
        val map = mutableMapOf<String, Any?>()
        map["page"] = firstLevel.page
        map["page_code"] = firstLevel.page_code
        map["page_password"] = firstLevel.page_password
        map["item_code"] = itemCode
        map["item_attr"] = itemAttr
        TrackManager.post("item_click", JSONObject(JSON.toJSONString(map)))
    }

    /**
     *  剪贴板弹窗展示	clipboard_show	剪贴板弹窗展示
     */
    fun clipboardShow() {
        // Goes out as an item_show event with item_code clipboard_show. pop_name is a fixed label.
        val secondLevel = AMSecondLevel()
        secondLevel.pop_name = "剪贴板弹窗"
        itemShow("clipboard_show", secondLevel)
    }

    /**
     *  剪贴板弹窗点击	clipboard_click	剪贴板弹窗点击
     *   @param clickCode 点击按钮
     */
    fun clipboardClick(clickCode: String?) {
        // Goes out as item_click with item_code clipboard_click. A null clickCode leaves
        // click_code out of the event.
        val secondLevel = AMSecondLevel()
        secondLevel.pop_name = "剪贴板弹窗"
        secondLevel.click_code = clickCode
        itemClick("clipboard_click", secondLevel)
    }

    /**
     * 新人礼包弹窗显示
     *  new_pack	新人礼包弹窗展示
     */
    fun welfarePackDialogShow() {
        // Same pattern as the clipboard dialog: posted as item_show, with new_pack only as the
        // item_code.
        val secondLevel = AMSecondLevel()
        secondLevel.pop_name = "新人礼包弹窗"
        itemShow("new_pack", secondLevel)
    }

    /**
     * 新人礼包弹窗点击
     *  new_pack_click	新人礼包弹窗点击
     *   @param clickCode 新人礼包弹窗按钮
     */
    fun welfarePackDialogClick(clickCode: String?) {
        // Posted as item_click with item_code new_pack_click. The fixed pop_name matches the one
        // the show event sends.
        val secondLevel = AMSecondLevel()
        secondLevel.pop_name = "新人礼包弹窗"
        secondLevel.click_code = clickCode
        itemClick("new_pack_click", secondLevel)
    }

    /**
     * 内容点击op
     *
     * @param type 1 点赞 2 收藏 3 取消点赞 4 取消收藏 其他 分享
     */
    fun contentOp(id: String?, name: String?, type: Int) {
        // Uses an empty item_code and posts directly under the event chosen by type. content_type
        // is always the fixed scene label.
        val firstLevel = getFirstLevel("")
        val secondLevel = AMSecondLevel()
        secondLevel.scene_id = id
        secondLevel.scene_name = name
        secondLevel.content_type = "场景"
        firstLevel.item_attr = secondLevel
        // 1 gives content_up, 2 content_collect, 3 content_cancel_up and 4 content_cancel_collect.
        // Any other value, such as 0 or 7, falls to content_share.
        val trackPoint = when (type) {
            1 -> "content_up"
            2 -> "content_collect"
            3 -> "content_cancel_up"
            4 -> "content_cancel_collect"
            else -> "content_share"
        }
        TrackManager.post(trackPoint, JSONObject(JSON.toJSONString(firstLevel)))
    }

    //场景相关埋点
    /**
     * 场景列表展示
     * scene_show	入场景列表页
     */
    fun sceneListShow(sceneId: String?, sceneName: String?, sceneTopic: String? = null) {
        // The topic is optional; when it is null the event carries only the scene id and name.
        val secondLevel = AMSecondLevel()
        secondLevel.scene_id = sceneId
        secondLevel.scene_name = sceneName
        secondLevel.scene_topic = sceneTopic
        itemShow("scene_show", secondLevel)
    }

    /**
     * 场景详情展示
     * scene_detail_show	入场景详情页
     */
    fun sceneDetailShow(sceneId: String?, sceneName: String?, sceneTopic: String? = null, itemId: String? = null, isFree: String? = null) {
        val secondLevel = AMSecondLevel()
        secondLevel.scene_id = sceneId
        secondLevel.scene_name = sceneName
        secondLevel.scene_topic = sceneTopic
        secondLevel.item_id = itemId
        // is_free is sent as a number. "1" becomes 1, while null or a non-numeric string such as
        // "yes" becomes null and is left out.
        secondLevel.is_free = isFree?.toIntOrNull()
        itemShow("scene_detail_show", secondLevel)
    }

    /**
     * 场景复制
     * scene_copy	场景复制
     */
    fun sceneCopy(id: String?, name: String?) {
        // Posted as a click with item_code scene_copy, carrying only the scene id and name.
        val secondLevel = AMSecondLevel()
        secondLevel.scene_id = id
        secondLevel.scene_name = name
        itemClick("scene_copy", secondLevel)
    }

    /**
     * 绑定申请
     */
    fun applyBinding(secondLevel: AMSecondLevel, pageName: String?, pageCode: String?) {
        // The caller's page name and code go to getFirstLevel. The current screen is looked up
        // only when one of them is null or empty. The event name apply_binding is also the
        // item_code.
        val firstLevel = getFirstLevel("apply_binding", pageName, pageCode)
        firstLevel.item_attr = secondLevel
        TrackManager.post("apply_binding", JSONObject(JSON.toJSONString(firstLevel)))
    }

    // Both info_fill helpers share one item_code. Show and click differ only in the event name,
    // item_show or item_click. Every argument except taskOrder is optional.
    fun itemClickByInfoFill(taskOrder: String?, taskName: String? = null, gdr: String? = null,
                            bd: String? = null, ls: String? = null, chatStyle: String? = null) {
        val secondLevel = AMSecondLevel()
        secondLevel.task_order = taskOrder
        secondLevel.task_name = taskName
        secondLevel.gender = gdr
        secondLevel.birthday = bd
        secondLevel.love_state = ls
        secondLevel.chat_style = chatStyle
        itemClick("info_fill", secondLevel)
    }

    // Sends only the task order and an optional dialog name under item_code info_fill.
    fun itemShowByInfoFill(taskOrder: String?, popName: String? = null) {
        val secondLevel = AMSecondLevel()
        secondLevel.task_order = taskOrder
        secondLevel.pop_name = popName
        itemShow("info_fill", secondLevel)
    }

    /**
     * 权限弹窗 展现
     * @param popName 弹窗名称
     */
    fun itemShowByPermissionShow(popName: String?) {
        // Posted as item_show with item_code permission_show. The caller supplies the dialog name.
        val secondLevel = AMSecondLevel()
        secondLevel.pop_name = popName
        itemShow("permission_show", secondLevel)
    }

    /**
     * 权限弹窗 点击
     * @param popName 弹窗名称
     * @param clickCode 点击按钮
     */
    fun itemClickByPermissionClick(popName: String?, clickCode: String?) {
        // Posted as item_click with item_code permission_click, carrying the dialog and the button
        // that was pressed.
        val secondLevel = AMSecondLevel()
        secondLevel.pop_name = popName
        secondLevel.click_code = clickCode
        itemClick("permission_click", secondLevel)
    }

    /**
     * 系统权限授权变更	permission_change
     * @param popName 弹窗名称
     * @param permissionStatus 授权状态
     */
    fun permissionChange(popName: String, permissionStatus: String) {
        // Unlike the two permission dialog helpers, this one posts under its own event name,
        // permission_change, and uses the same string as item_code.
        val firstLevel = getFirstLevel("permission_change")
        val secondLevel = AMSecondLevel()
        secondLevel.permission_status = permissionStatus
        secondLevel.pop_name = popName
        firstLevel.item_attr = secondLevel
        TrackManager.post("permission_change", JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * 事务消耗时间
     */
    fun timeConsuming(workCode: String, duration: Long, status: String) {
        val jsonObject = JSONObject()
        jsonObject.put("work_code", workCode)
        jsonObject.put("duration", duration)
        jsonObject.put("status", status)
        // Goes to AnalysisManager's track directly, not through TrackManager, and carries no page
        // fields. The duration is put as a Long.
        AnalysisManager.getInstance().track("time_consuming", jsonObject)
    }

    /**
     * 创建页面埋点
     *
     * @param pageName     页面名称
     * @param pageCode     页面id
     * @return AMFirstLevel
     */
    fun getFirstLevel(itemCode: String, pageName: String? = null, pageCode: String? = null, pagePassword: String? = null): AMFirstLevel {
        // The parameters are copied into local vars so the lookups below can fill in values the
        // caller left out.
        var pageName = pageName
        var pageCode = pageCode
        val currentActivity = ActivityManager.getCurrentActivity()
        val amFirstLevel = AMFirstLevel()
        // The screen is looked up only when the current activity is a FragmentActivity and at
        // least one of name and code is null or empty. For example, name "Home" with code "" still
        // triggers the lookup. Any other current activity, or none, leaves both values as they
        // were passed.
        if (currentActivity is FragmentActivity && (pageName.isNullOrEmpty() || pageCode.isNullOrEmpty())) {
            if (currentActivity is MainActivity) {
                // A current fragment implementing IFragmentPoint replaces both values, even one
                // the caller passed. Any other fragment leaves both unchanged.
                when (val currentFragment = currentActivity.getCurrentFragment()) {
                    is IFragmentPoint -> {
                        pageCode = currentFragment.getPageCode()
                        pageName = currentFragment.getPageName()
                    }

                    else -> {}
                }
            } else if (currentActivity is IActivityPoint) {
                //获取不到以指定的为准，以页面主动传入的参数为主
                if (pageCode == null) {
                    // Only null values are filled here, so an empty string the caller passed stays
                    // empty.
                    pageCode = currentActivity.getPageCode()
                }
                if (pageName == null) {
                    pageName = currentActivity.getPageName()
                }
            } else {
                //使用类名作为pageCode
                if (pageCode == null) {
                    // The is-checks above guarantee currentActivity is not null here. Only a null
                    // code is filled, with the activity's simple class name, and the name stays as
                    // passed.
                    pageCode = currentActivity.let { it::class.java.simpleName }
                }
            }
        }
        // Outside the foreground, the resolved page is dropped and fixed off-app values are sent
        // instead. In the foreground, a name or code that is still null becomes an empty string.
        if (DeviceUtil.isRunningForeground(MyApplication.getInstance())) {
            amFirstLevel.page = pageName ?: ""
            amFirstLevel.page_code = pageCode ?: ""
        } else {
            amFirstLevel.page = "非本应用内"
            amFirstLevel.page_code = "otherAppPage"
        }


        // item_code is set in both branches, so foreground state never affects it.
        amFirstLevel.item_code = itemCode
        return amFirstLevel
    }

    /**
     * 支付按钮点击
     */
    fun payClick(payId: String?, productId: String?, memberType: String?,
                 payAmount: String?, payName: String? = null, itemId: String? = null) {
        // productId is sent as men_pep_id. The event is item_click, with pay_icon_click as the
        // item_code.
        val secondLevel = AMSecondLevel()
        secondLevel.pay_id = payId
        secondLevel.men_pep_id = productId
        secondLevel.member_type = memberType
        secondLevel.pay_amount = payAmount
        secondLevel.pay_name = payName
        secondLevel.item_id = itemId
        itemClick("pay_icon_click", secondLevel)
    }

    // The retention name and an optional product id go out as item_show with item_code
    // pay_type_show.
    fun payTypeShow(retention_name: String?, men_pep_id: String? = null) {
        val secondLevel = AMSecondLevel()
        secondLevel.retention_name = retention_name
        secondLevel.men_pep_id = men_pep_id
        itemShow("pay_type_show", secondLevel)
    }

    // Click counterpart of payTypeShow. It adds the pressed button and the chosen pay type.
    fun payTypeClick(retention_name: String?, men_pep_id: String? = null, click_code: String? = null, pay_type: String? = null) {
        val secondLevel = AMSecondLevel()
        secondLevel.retention_name = retention_name
        secondLevel.men_pep_id = men_pep_id
        secondLevel.click_code = click_code
        secondLevel.pay_type = pay_type
        itemClick("pay_type_click", secondLevel)
    }

    // Shown as item_show with item_code vip_show. It fills the same payment fields as payClick
    // except pay_name.
    fun vipShow(pay_amount: String?, pay_id: String?, men_pep_id: String? = null, member_type: String? = null, itemId: String? = null) {
        val secondLevel = AMSecondLevel()
        secondLevel.pay_amount = pay_amount
        secondLevel.pay_id = pay_id
        secondLevel.men_pep_id = men_pep_id
        secondLevel.member_type = member_type
        secondLevel.item_id = itemId
        itemShow("vip_show", secondLevel)

    }

    fun experienceCopy(copyContent: String) {
        // Posts under experience_copy, with the copied text as copy_content and the same string as
        // item_code.
        val firstLevel = getFirstLevel("experience_copy")
        val secondLevel = AMSecondLevel()
        secondLevel.copy_content = copyContent
        firstLevel.item_attr = secondLevel
        TrackManager.post("experience_copy", JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * 广告展示
     * advertising_show
     * @param advSpace          广告位
     * @param adShowInfo        广告展示信息
     */
    fun adShow(
        partNo: String? = null,
        skitsId: String? = null,
        skitsName: String? = null,
        skitsSource: String? = null,
        advSpace: String? = null,
        adName: String? = null,
        adType: String? = null,
        advertisingId: String? = null,
        showNum: String? = null,
        customdata: String? = null,
        adShowInfo: AdShowInfo? = null
    ) {
        // The caller's own strings fill the space, name, id, type, custom data and show count.
        val secondLevel = AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_name = adName
        secondLevel.advertising_id = advertisingId
        secondLevel.advertising_type = adType
        secondLevel.customdata = customdata
        secondLevel.show_num = showNum
        // The platform, A/B test, segment, bidding, error and code-bit fields all come from
        // adShowInfo. When adShowInfo is null they stay null.
        secondLevel.advertising_platform_name = adShowInfo?.adPlatform
        secondLevel.gm_abtest = adShowInfo?.abTestId
        secondLevel.segment_id = adShowInfo?.segmentId
        secondLevel.bidding_type = adShowInfo?.biddingType
        secondLevel.errormsg = adShowInfo?.errorMsg
        secondLevel.code_bits = adShowInfo?.adCodeId
        // When adShowInfo is null ecpm stays null, so the field is left out of the event.
        secondLevel.ecpm = adShowInfo?.ecpm?.toString()
        itemShow("advertising_show", secondLevel)
    }

    /**
     * 广告点击
     * advertising_click
     * @param advSpace          广告位
     * @param adShowInfo        广告展示信息
     */
    fun adClick(
        partNo: String? = null,
        skitsId: String? = null,
        skitsName: String? = null,
        skitsSource: String? = null,
        advSpace: String? = null,
        adName: String? = null,
        adType: String? = null,
        advertisingId: String? = null,
        showNum: String? = null,
        customdata: String? = null,
        adShowInfo: AdShowInfo? = null
    ) {
        // Fills the same fields as adShow and differs only in posting item_click with item_code
        // advertising_click.
        val secondLevel = AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_name = adName
        secondLevel.advertising_id = advertisingId
        secondLevel.advertising_type = adType
        secondLevel.customdata = customdata
        secondLevel.show_num = showNum
        secondLevel.advertising_platform_name = adShowInfo?.adPlatform
        secondLevel.gm_abtest = adShowInfo?.abTestId
        secondLevel.segment_id = adShowInfo?.segmentId
        secondLevel.bidding_type = adShowInfo?.biddingType
        secondLevel.errormsg = adShowInfo?.errorMsg
        secondLevel.code_bits = adShowInfo?.adCodeId
        // Same as adShow: a missing adShowInfo leaves ecpm null.
        secondLevel.ecpm = adShowInfo?.ecpm?.toString()
        itemClick("advertising_click", secondLevel)
    }

    /**
     * 广告关闭
     * advertising_close
     * @param advSpace          广告位
     * @param codeBits          广告代码位
     */
    fun adClose(
        advSpace: String? = null,
        adName: String? = null,
        advertisingId: String? = null,
        codeBits: String? = null
    ) {
        // Takes codeBits straight from the caller instead of from adShowInfo. It is posted as
        // item_click with item_code advertising_close.
        val secondLevel = AMSecondLevel()
        secondLevel.advertising_space = advSpace
        secondLevel.advertising_name = adName
        secondLevel.advertising_id = advertisingId
        secondLevel.code_bits = codeBits
        itemClick("advertising_close", secondLevel)
    }

    /**
     * 广告请求
     * advertising_apply
     * @param pageName                  页面名称
     * @param pageCode                  页面id
     */
    fun adRequestEvent(adTrackInfoBean: AdTrackInfoBean? = null, pageName: String? = null, pageCode: String? = null) {
        // A null adTrackInfoBean leaves every field of the new level unset, so the event still
        // goes out with the page fields. adFillingEvent and adFailedEvent share this body and
        // differ only in the event name, which is also the item_code.
        val secondLevel = AMSecondLevel()
        if (adTrackInfoBean != null) {
            secondLevel.advertising_space = adTrackInfoBean.advertisingSpace
            secondLevel.advertising_name = adTrackInfoBean.advertisingName
            secondLevel.advertising_type = adTrackInfoBean.advertisingType
            secondLevel.advertising_platform_name = adTrackInfoBean.advertisingPlatformName
            secondLevel.code_bits = adTrackInfoBean.codeBits
            secondLevel.ad_status = adTrackInfoBean.adStatus
            secondLevel.fail_code = adTrackInfoBean.failCode
            secondLevel.fail_reason = adTrackInfoBean.failReason
            // adEcpmInfo is copied without conversion, whereas adShow and adClick turn ecpm into a
            // string with toString.
            secondLevel.ecpm = adTrackInfoBean.adEcpmInfo
        }
        // The caller's page name and code go through the lookup rules of getFirstLevel.
        val firstLevel = getFirstLevel("advertising_apply", pageName, pageCode)
        firstLevel.item_attr = secondLevel
        TrackManager.post("advertising_apply", JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * 广告填充
     * advertising_fill
     * @param pageName                  页面名称
     * @param pageCode                  页面id
     */
    fun adFillingEvent(adTrackInfoBean: AdTrackInfoBean? = null, pageName: String? = null, pageCode: String? = null) {
        val secondLevel = AMSecondLevel()
        if (adTrackInfoBean != null) {
            secondLevel.advertising_space = adTrackInfoBean.advertisingSpace
            secondLevel.advertising_name = adTrackInfoBean.advertisingName
            secondLevel.advertising_type = adTrackInfoBean.advertisingType
            secondLevel.advertising_platform_name = adTrackInfoBean.advertisingPlatformName
            secondLevel.code_bits = adTrackInfoBean.codeBits
            secondLevel.ad_status = adTrackInfoBean.adStatus
            secondLevel.fail_code = adTrackInfoBean.failCode
            secondLevel.fail_reason = adTrackInfoBean.failReason
            secondLevel.ecpm = adTrackInfoBean.adEcpmInfo
        }
        // Same body as adRequestEvent, posted as advertising_fill.
        val firstLevel = getFirstLevel("advertising_fill", pageName, pageCode)
        firstLevel.item_attr = secondLevel
        TrackManager.post("advertising_fill", JSONObject(JSON.toJSONString(firstLevel)))
    }

    /**
     * 广告失败
     * advertising_fail
     * @param pageName                  页面名称
     * @param pageCode                  页面id
     */
    fun adFailedEvent(adTrackInfoBean: AdTrackInfoBean? = null, pageName: String? = null, pageCode: String? = null) {
        val secondLevel = AMSecondLevel()
        if (adTrackInfoBean != null) {
            secondLevel.advertising_space = adTrackInfoBean.advertisingSpace
            secondLevel.advertising_name = adTrackInfoBean.advertisingName
            secondLevel.advertising_type = adTrackInfoBean.advertisingType
            secondLevel.advertising_platform_name = adTrackInfoBean.advertisingPlatformName
            secondLevel.code_bits = adTrackInfoBean.codeBits
            secondLevel.ad_status = adTrackInfoBean.adStatus
            secondLevel.fail_code = adTrackInfoBean.failCode
            secondLevel.fail_reason = adTrackInfoBean.failReason
            secondLevel.ecpm = adTrackInfoBean.adEcpmInfo
        }
        // Same body again, posted as advertising_fail. The failure code and reason come from the
        // bean.
        val firstLevel = getFirstLevel("advertising_fail", pageName, pageCode)
        firstLevel.item_attr = secondLevel
        TrackManager.post("advertising_fail", JSONObject(JSON.toJSONString(firstLevel)))
    }

    //app异常上报
    fun appError(
        showType: String?,
        apiUrl: String? = null,
        parameterData: String? = null,
        errorData: String? = null
    ) {
        // Reported as item_show with item_code app_abnormal. It carries the failing URL, the
        // request parameters and the error text.
        val secondLevel = AMSecondLevel()
        secondLevel.show_type = showType
        secondLevel.url = apiUrl
        secondLevel.parameter_data = parameterData
        secondLevel.error_data = errorData
        itemShow("app_abnormal", secondLevel)
    }

    fun loveTalkShow(
        id: String?,
        name: String?,
        itemId: String? = null
    ) {
        val secondLevel = AMSecondLevel()
        // Posted as item_show with item_code love_talk. It carries the id, the name and an
        // optional item id.
        secondLevel.love_id = id
        secondLevel.love_name = name
        secondLevel.item_id = itemId
        itemShow("love_talk", secondLevel)
    }

    fun loveTalkCopy(
        id: String?,
        name: String?
    ) {
        val secondLevel = AMSecondLevel()
        // Click event with item_code love_copy, carrying the same id and name as loveTalkShow.
        secondLevel.love_id = id
        secondLevel.love_name = name
        itemClick("love_copy", secondLevel)
    }

    fun slangListShow(
        catchwordId: String?,
        catchwordName: String?
    ) {
        val secondLevel = AMSecondLevel()
        // Posted as item_show with item_code catchword_show.
        secondLevel.catchword_id = catchwordId
        secondLevel.catchword_name = catchwordName
        itemShow("catchword_show", secondLevel)
    }

    fun slangDetailShow(
        catchwordId: String?,
        catchwordName: String?,
        itemId: String? = null
    ) {
        val secondLevel = AMSecondLevel()
        // Detail form of slangListShow, posted with item_code catchword_d_show and an optional
        // item id.
        secondLevel.catchword_id = catchwordId
        secondLevel.catchword_name = catchwordName
        secondLevel.item_id = itemId
        itemShow("catchword_d_show", secondLevel)
    }

    /**
     * 教程列表展示
     * tutorial_show
     */
    fun articleListShow(
        title: String?,
        titleId: String?,
        tutorialId: String?,
        tutorialName: String?
    ) {
        // Sends the title and tutorial identifiers as item_show with item_code tutorial_show.
        val secondLevel = AMSecondLevel()
        secondLevel.title = title
        secondLevel.title_id = titleId
        secondLevel.tutorial_id = tutorialId
        secondLevel.tutorial_name = tutorialName
        itemShow("tutorial_show", secondLevel)
    }

    //app异常抛出
    fun appException(
        jsonObject: JSONObject
    ) {
        // Logs the caller's JSONObject and then passes it unchanged to AnalysisManager, without
        // any page fields.
        Log.d("app_exception", jsonObject.toString())
        AnalysisManager.getInstance().track("app_exception", jsonObject)
    }

    /**
     * 充值成功 recharge_sucess
     */
    fun rechargeSuccess(
        pay_amount: String? = null,
        member_type: String? = null,
        order_id: String? = null,
        item_id: String? = null,
        pay_id: String? = null,
        men_pep_id: String? = null,
        pay_name: String? = null,
    ) {
        // A plain map with no page fields. Null arguments are left out when fastjson serializes
        // the map. The event name string is sent exactly as written.
        val map = mutableMapOf<String, String?>()
        map["pay_amount"] = pay_amount
        map["member_type"] = member_type
        map["order_id"] = order_id
        map["item_id"] = item_id
        map["pay_id"] = pay_id
        map["men_pep_id"] = men_pep_id
        map["pay_name"] = pay_name
        TrackManager.post("recharge_sucess", JSONObject(JSON.toJSONString(map)))
    }

    fun memberRetainShow(retention_name: String?, men_pep_id: String? = null) {
        // Posted as item_show with item_code member_retain_show.
        val secondLevel = AMSecondLevel()
        secondLevel.retention_name = retention_name
        secondLevel.men_pep_id = men_pep_id
        itemShow("member_retain_show", secondLevel)
    }

    fun memberRetainClick(
        retention_name: String?,
        men_pep_id: String? = null,
        click_code: String? = null
    ) {
        // Click counterpart of memberRetainShow, which adds the pressed button as click_code.
        val secondLevel = AMSecondLevel()
        secondLevel.retention_name = retention_name
        secondLevel.men_pep_id = men_pep_id
        secondLevel.click_code = click_code
        itemClick("member_retain_click", secondLevel)
    }

    /**
     * 去微信使用点击
     * wechat_use_click
     */
    fun weChatUseClick(source: Int) {
        // click_code is always the fixed label. The caller's int is stored as click_source.
        val secondLevel = AMSecondLevel()
        secondLevel.click_code = "去微信使用"
        secondLevel.click_source = source
        itemClick("wechat_use_click", secondLevel)
    }

    /**
     * 授权失败上报
     *
     * @param authResult AuthResult
     */
    fun authFail(authResult: AuthResult) {
        //参照AuthState枚举
        if (AuthState.AUTH_CANCEL != authResult.authState && AuthState.AUTH_FAIL != authResult.authState) {
            // Any state other than cancel or fail returns at once, without logging or reporting.
            return
        }
        try {
            debugLog("TrackUtil authState = ${authResult.authState}", "authFail")
            // Null or empty trackData sends nothing. Otherwise it becomes bind_source.
            if (authResult.trackData.isNullOrEmpty()) return
            // bind_type maps authType "1" to "2" and every other value, null included, to "1". For
            // the reason, a cancel sends the fixed cancel text and a failure sends authMsg. Any
            // exception is caught and dropped.
            authBindFail(
                authResult.trackData,
                if (authResult.authType == "1") "2" else "1",
                if (authResult.authState == AuthState.AUTH_CANCEL) "主动取消" else authResult.authMsg
            )
        } catch (e: Exception) {
        }
    }
}
