/*
 * Holds app-wide settings as mutable, nullable properties with defaults, mostly plain numbers and
 * strings. Three string fields carry JSON that a matching accessor parses with fastjson on first
 * read and caches. A failed parse is swallowed and leaves the cache null, so the next read tries
 * again. Once a parse succeeds, the cached object is returned from then on, even if the raw JSON
 * string is later reassigned.
 */
package com.net.common.bean

import com.alibaba.fastjson.JSON

/**
 * 配置文件
 */
class SysConfigBean {
    var show_gray_theme : Int? = 0 // 是否显示灰色主题

    // 解锁时弹出全屏广告的概率
    var unlock_show_full_screen_ad_rate : Int? = 0
    // 解锁时弹出全屏广告的限制
    var unlock_show_full_screen_ad_limit : Int? = 0
    // 首页广告位置
    var app_home_ad_add_position: String? = ""
    // 搜索页广告位置
    var app_search_page_ad_add_position: String? = ""
    // 搜索结果页广告位置
    var app_search_result_ad_add_position: String? = ""
    // 视频暂停时显示的广告类型
    var video_suspend_show_ad_type: String? = "0"
    // 我的页广告的显示个数
    var app_center_ad_show_number: Int? = 0
    // 我的页面广告位置
    var app_center_ad_add_position: Int? = 0
    // 上传视频列表的用户id
    var upload_video_list_user_id: String? = ""
    // app 用户称呼
    var app_user_title: String? = "鹿友"
    // 视频请求方式，默认20
    var video_data_request_mode: String? = "20"
    // 视频列表播放开关
    var video_list_play_switch: Int? = 0
    /* 视频详情页面返回时显示广告的概率，默认40 */
    var video_detail_page_back_ad_percent: Int? = 40
    /* 签到页面提示 */
    var sign_calendar_reminder : String?  = ""
    /* 合群顶部提示 */
    var collage_group_top_tip : String?  = ""
    // 三方广告本地缓存时长，单位：分钟
    var ad_client_cache_minute : Int? = 0
    // 提现页是否弹层，0：不弹层，1：弹层
    var withdrawal_page_layer_show_flag : Int? = 1
    // 智能输入法的内容和使用说明
    var keyboard_use_guide_config: String? = "{" +
            "\"guide_content\":\"复制下方任意一个对话，点击键盘的粘贴按钮，再点击语气获得回复吧~\"," +
            "\"man\":\"我想你了@我去洗澡了@你喜欢我什么@我要睡觉了\"," +
            "\"woman\":\"我想你了@我去洗澡了@你喜欢我什么@我要睡觉了\"" +
            "}"
    // 上传文件大小上限
    var app_file_max_size_img : Long? = 100L * 1000L
    /**
     * Defaults to 100L * 1000L = 100,000, the same cap as the image field above.
     */
    var app_file_max_size_video : Long? = 100L * 1000L

    /**
     * Parsed lazily from key_board_guide_page_config. Unlike mEmotionalConfig, no blank check
     * comes before the parse, so a parse is attempted on every read while the field stays null.
     */
    var keyBoardGuidePageConfig: KeyBoardConfig? = null
        get() {
            try {
                if (field == null) {
                    try {
                        // Any Throwable from parsing is discarded here, so field remains null and
                        // the next read repeats the attempt.
                        field = JSON.parseObject(key_board_guide_page_config, KeyBoardConfig::class.java)
                    } catch (_: Throwable){}
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return field
        }
        /**
         * The private setter means outside code cannot replace the parsed object; only the getter
         * fills it.
         */
        private set

    /**
     * Fields below that default to null have no fallback here, so readers must handle null
     * themselves.
     */
    var key_board_page_back_button_number_type: Int? = null
    var key_board_guide_page_config: String? = null
    var app_start_max_loading_time: Long? = 10L // 启动页最大的加载时长
    var page_switch_ad_issue_rate: Int? = 60 // 页面切换广告出现的概率
    var app_show_splash_ad_random_time_gap: Int? = null // APP启动页广告随机显示时间间隔
    var show_we_chat_operate_dialog_time: Long? = 2000L // 微信操作弹窗显示时间，默认2000
    var guide_switch_page_suspension_show: Int? = null // 导航切换悬浮窗是否展示
    var collage_group_message_time: Long? = null // 合群消息时长
    var guide_delay_milliseconds: Int? = 0 // 引导显示延迟时间，单位：毫秒
    var mEmotionalConfig: EmotionalConfig? = null
        get() {
            try {
                // Skips parsing when emotional_mode_config is null, empty or whitespace only. In
                // that case the getter returns null without touching the parser.
                if (field == null && !emotional_mode_config.isNullOrBlank()) {
                    try {
                        field = JSON.parseObject(emotional_mode_config, EmotionalConfig::class.java)
                    } catch (_: Throwable) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            return field
        }
        private set
    var emotional_mode_config: String? = null // 情绪模式配置
    var app_common_question_config: String? = null // 常见问题

    /**
     * Cache for getSplashAdConfig, kept private so it is only reached through that function.
     */
    private var splashAdConfig: SplashAdConfig? = null

    /**
     * Follows the same parse-once pattern as the property getters, reading
     * splash_ad_percentage_config. After one successful parse, later edits to that string have no
     * effect on the result.
     */
    fun getSplashAdConfig(): SplashAdConfig? {
        try {
            if (splashAdConfig == null) {
                try {
                    splashAdConfig = JSON.parseObject(
                        splash_ad_percentage_config,
                        SplashAdConfig::class.java
                    )
                } catch (_: Throwable) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return splashAdConfig
    }

    var splash_ad_percentage_config: String? = null // 启动页广告比例配置

    /**
     * Lazily parsed from ai_pic_chat_model_config and cached in the backing field, following the
     * same rules as keyBoardGuidePageConfig.
     */
    var pictureChatConfig: PictureChatBean? = null
        get() {
            try {
                if (field == null) {
                    try {
                        field = JSON.parseObject(ai_pic_chat_model_config, PictureChatBean::class.java)
                    } catch (_: Throwable) {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            return field
        }
        private set

    var ai_pic_chat_model_config: String? = null // AI图片聊天模式配置json
    var keyboard_first_guide_type_config: Int? = 3 // 键盘引导类型

    var red_envelope_group_message_quantity: Int? = null // 合群红包消息数量
    var red_envelope_group_message_interval_seconds: Long? = null // 合群红包消息发送间隔，单位：秒
    var collage_group_message_max_count: Int? = null // 合群消息最大条数

    /**
     * This and the other JSON-like strings below have no parsing accessor in this class and are
     * kept as raw text.
     */
    var collage_group_chat_popup_data: String? = null // 合群聊天弹框数据

    var ad_user_predict_ecpm_aes_key: String? = null
    var member_pay_link_type: String? = null // 会员支付链接类型

    var unlock_dialog_timeout: Long? = null // 解锁弹框超时时长
    var video_detail_page_clock_tip_content: String? = null // 视频详情页锁定时的提示语
    var video_detail_page_unclock_tip_content: String? = null // 视频详情页未锁定时的提示语
    var app_home_page_config : String? = null // 首页配置
    var app_second_time_show_ad_time : Long? = null // 二次展示广告的时间

    var app_intimacy_config : String? = null // app亲密度
}
