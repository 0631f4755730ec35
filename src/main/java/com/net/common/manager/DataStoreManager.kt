/*
 * Keeps app-wide settings as delegated properties on a single shared object. Each property gets
 * its default from here. Simple values go through DataStoreTools.MMKVCommonProperty in store
 * "AppCommonStore". Maps, lists and beans go through DataStoreTools.MMKVJsonProperty in store
 * "AppJsonStore", with a fastjson TypeReference carrying the generic type. globalConfig parses a
 * config string from XThemeDataStoreManager into a SysConfigBean, caches it, and copies a few
 * fields into XAdManager. todayFlagAndSet keeps flags that last one calendar day.
 */
package com.net.common.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.lovevoice.R
import com.zalrotia.xadv4.manage.XAdManager
import com.net.common.bean.ChatReplyToneBean
import com.net.common.bean.FunctionSwitchConfigBean
import com.net.common.bean.KeyboardSoundSetBean
import com.net.common.bean.ModuleResourceData
import com.net.common.bean.SysConfigBean
import com.net.common.bean.ToneItem
import com.net.common.bean.WebPreload
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.dataStore.DataStoreTools

object DataStoreManager {
    /**
     * Cache filled by globalConfig on its first successful parse. While it is non-null,
     * globalConfig returns it without parsing again, so setting it to null makes the next read
     * parse the stored string anew.
     */
    var mSysConfigBean: SysConfigBean? = null

    /**
     * 是否同意了第一个规则
     */
    var isAgreeFirstRule by property(false)

    /**
     * 开发者模式
     */
    var isDeveloperModel by property(false)

    /**
     * 自定义渠道
     */
    var customChannel by property("")

    /**
     * 自定义上报渠道
     */
    var customTrackChannel by property("")

    /**
     * 自定义域名
     */
    var customDomain by property("")

    /**
     * 发布版调试开关
     */
    var releaseDebug by property(false)

    /**
     * 缓存静态页面配置信息
     */
    var webPreload by jsonProperty(
        object : TypeReference<Map<String?, WebPreload?>>() {},
        LinkedHashMap<String?, WebPreload?>()
    )

    /**
     * String-to-String map that starts as an empty LinkedHashMap, so a fresh install reads an
     * empty map rather than null.
     */
    var customAdData by jsonProperty(
        object : TypeReference<Map<String?, String?>>() {},
        LinkedHashMap<String?, String?>()
    )

    /**
     * 历史搜索
     */
    var historySearchList by jsonProperty<MutableList<String?>>(
        object : TypeReference<MutableList<String?>>() {},
        mutableListOf<String?>()
    )

    /**
     * 是否关闭广告
     */
    var closeAd by property(false)

    /**
     * 今日启动次数
     */
    var appTodayStartTimes by property(0)

    /**
     * 总启动次数
     */
    var appTotalStartTimes by property(0)

    /**
     * app启动时间
     */
    var appStartTimeMillis by property(0L)

    /**
     * app启动时间（字符串）
     */
    var appStartTimeStr by property("")

    /**
     * 版本更新
     * 弹框展示记录
     */
    var updateDialogShowMap by jsonProperty(
        object : TypeReference<HashMap<Int?, Int?>>() {},
        HashMap<Int?, Int?>()
    )

    /**
     * 版本更新
     * 上一次展示的时间
     */
    var updateDialogLastShowTime by property(System.currentTimeMillis())

    /**
     * 版本更新
     * 每天展示次数
     */
    var updateDialogDayShowNum by property(0)

    /**
     * 功能开关配置
     */
    var functionSwitchBean by jsonProperty<FunctionSwitchConfigBean>(
        object : TypeReference<FunctionSwitchConfigBean>() {},
        FunctionSwitchConfigBean()
    )

    /**
     * 是否完成键盘指引
     */
    var finishKeyBoardGuide by property(false)

    /**
     * 指引页对应的「选择亲密度」标识
     */
    var intimacyGuide by property(false)

    /**
     * 选择亲密度tip
     */
    var intimacyStarTip by property(false)

    /**
     * 权限拒绝列表
     */
    var permissionDenyList by jsonProperty<MutableMap<String?, Int?>>(
        object : TypeReference<MutableMap<String?, Int?>>() {},
        LinkedHashMap<String?, Int?>()
    )

    /**
     * 表情缓存
     */
    var emotionCache by jsonProperty<MutableMap<String?, String?>>(
        object : TypeReference<MutableMap<String?, String?>>() {},
        LinkedHashMap<String?, String?>()
    )

    /**
     * 插屏广告展示次数
     */
    var showInsertAdNum by property(0)

    /**
     * 插屏广告展示日期记录
     */
    var showInsertAdDate by property(0L)

    /**
     * 每日签到日历弹框提醒
     */
    var signCalendarRemind by property(false)

    /**
     * 当前聊天模式(Int)
     */
    var chatMode by property(1)

    /**
     * 皮肤加载标记
     */
    var skinLoaderFlag by property(false)

    /**
     * 功能引导步骤
     */
    var guideModeAStep by property(0)
    /**
     * Tracks a separate step count from guideModeAStep, and also starts at 0.
     */
    var guideModeBStep by property(0)

    /**
     * 悬浮开关
     */
    var appFloatSw by property(1)

    /**
     * 搜索语气配置
     */
    var searchToneBean by jsonProperty(
        object : TypeReference<ChatReplyToneBean>() {},
        ChatReplyToneBean()
    )
    var searchTeacherAnswer by property("")

    /**
     * A single selected ToneItem; it defaults to a fresh ToneItem, not null.
     */
    var chatSelectToneItem by jsonProperty(
        object : TypeReference<ToneItem>() {},
        ToneItem()
    )
    /**
     * List of ToneItem entries that starts empty.
     */
    var localRecentTone by jsonProperty<MutableList<ToneItem?>>(
        object : TypeReference<MutableList<ToneItem?>>() {},
        mutableListOf<ToneItem?>()
    )

    /**
     * Defaults to true, unlike most flags here, so it reads true until something writes false.
     */
    var firstIntimacyTip by property(true)

    /**
     * 首页模块配置列表
     */
    var mHomeModuleListStr by jsonProperty<ModuleResourceData?>(
        object : TypeReference<ModuleResourceData?>() {},
        ModuleResourceData()
    )

    // 粘贴板数据首次提示弹框
    var isFirstShowClipboardTextFlag: Boolean by property(true)

    // 是否自动呼出PickImIntent
    var autoShowPickImFlag: Boolean by property(true)

    // 键盘来源
    var keyboardSource: Int by property(0)

    /**
     * 今日状态标记
     */
    private var todayFlagMaps: HashMap<String?, HashMap<String?, Any?>?> by jsonProperty(
        object : TypeReference<HashMap<String?, HashMap<String?, Any?>?>>() {},
        hashMapOf()
    )

    /**
     * 键盘音效配置
     */
    var keyboardSoundConfigBean by jsonProperty<KeyboardSoundSetBean?>(
        object : TypeReference<KeyboardSoundSetBean?>() {},
        KeyboardSoundSetBean().apply {
            // Only the default bean carries this voice path; a stored bean keeps whatever
            // selectedVoiceId it was saved with.
            selectedVoiceId = "sound/默认.mp3"
        }
    )

    /**
     * Builds a fresh default SysConfigBean on any path that cannot return a parsed one, so callers
     * never get null.
     */
    val globalConfig: SysConfigBean
        get() {
            // The blank check comes before the cache check, so a blank stored string yields a
            // default bean even when mSysConfigBean is set.
            val appstr = XThemeDataStoreManager.getGlobalConfig()
            if (appstr.isNotBlank()) {
                try {
                    val sysConfigBean: SysConfigBean? = mSysConfigBean
                    if (sysConfigBean != null) {
                        return sysConfigBean
                    }
                    // Runs only when the cache is empty. If parsing throws, the catch block leaves
                    // the cache unset, so the next read tries again.
                    val bean = JSON.parseObject(
                        appstr,
                        SysConfigBean::class.java
                    )
                    mSysConfigBean = bean
                    // These XAdManager writes happen once per filled cache, because the cached
                    // path returns early. The ecpm key keeps its current XAdManager value when the
                    // config field is null.
                    bean.let {
                        if (it.withdrawal_page_layer_show_flag == 1) {
                            XAdManager.flowPicIdByLeftTop = R.drawable.icon_ad_top_flow
                        }
                        //同步ad_user_predict_ecpm aes keys值
                        XAdManager.ad_user_predict_ecpm_aes_key = it.ad_user_predict_ecpm_aes_key
                            ?: XAdManager.ad_user_predict_ecpm_aes_key
                    }
                    return bean
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This fallback is not cached, so every read in this state creates a new default bean.
            return SysConfigBean()
        }

    /**
     * 今日状态标记
     *
     * @param key  标记key
     * @param setFVal 设置的新值，传空清除值
     * @return 当前key的旧值
     */
    fun todayFlagAndSet(key: String, setFVal: Any?): Any? {
        // "%tF" formats the current time as year-month-day. That string is the only outer key
        // kept, so a new day starts with no flags.
        val curDate = String.format("%tF", System.currentTimeMillis())
        // The map read from the delegate is changed in place and then assigned back, and that
        // assignment is what writes the change through the delegate.
        val todayFlagMapTemp = todayFlagMaps
        var todayMap = todayFlagMapTemp.get(curDate)
        // No entry for today: a non-null value starts today's map, while null only drops other
        // days' data if any remains. Both cases return null.
        if (todayMap == null) {
            if (setFVal != null) {
                todayMap = hashMapOf<String?, Any?>()
                todayMap.put(key, setFVal)
                todayFlagMapTemp.clear() //只存当天
                todayFlagMapTemp.put(curDate, todayMap)
                todayFlagMaps = todayFlagMapTemp
            } else {
                if (todayFlagMapTemp.isNotEmpty()) {
                    todayFlagMapTemp.clear() //只存当天
                    todayFlagMaps = todayFlagMapTemp
                }
            }
        } else {
            // Worked example on one day: ("a", 1) returns null and stores 1. ("a", 2) returns 1
            // and stores 2. ("a", null) returns 2 and removes "a".
            val old = todayMap.get(key)
            // A missing key with a null value changes nothing, and old (null) is returned.
            if (old == null) {
                if (setFVal != null) {
                    todayMap.put(key, setFVal)
                    todayFlagMapTemp.clear() //只存当天
                    todayFlagMapTemp.put(curDate, todayMap)
                    todayFlagMaps = todayFlagMapTemp
                }
            } else {
                if (setFVal == null) {
                    todayMap.remove(key)
                    todayFlagMapTemp.clear() //只存当天
                    todayFlagMapTemp.put(curDate, todayMap)
                } else {
                    todayMap.put(key, setFVal)
                    todayFlagMapTemp.clear() //只存当天
                    todayFlagMapTemp.put(curDate, todayMap)
                }
                todayFlagMaps = todayFlagMapTemp
            }
            return old
        }
        // Reached only when today had no map, so there was no old value to return.
        return null
    }

    /**
     * Passes the given key, or null when none is given, to the JSON delegate under "AppJsonStore".
     */
    private fun <T> jsonProperty(
        type: TypeReference<T>,
        def: T,
        key: String? = null
    ): DataStoreTools.MMKVJsonProperty<T> {
        return DataStoreTools.MMKVJsonProperty<T>(
            type,
            def,
            if (key == null) null else key,
            "AppJsonStore"
        )
    }

    /**
     * Same as jsonProperty but for plain values, with no TypeReference and store "AppCommonStore".
     */
    private fun <T> property(def: T, key: String? = null): DataStoreTools.MMKVCommonProperty<T> {
        return DataStoreTools.MMKVCommonProperty<T>(
            def,
            if (key == null) null else key,
            "AppCommonStore"
        )
    }
}
