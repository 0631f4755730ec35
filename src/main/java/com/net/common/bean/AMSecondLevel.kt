package com.net.common.bean

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.xy.common.ext.toJsonString

class AMSecondLevel {
    var ad_status: String? = null
    /** 广告id */
    var advertising_id: String? = null
    /** 广告名称 */
    var advertising_name: String? = null
    /** 广告来源 */
    var advertising_platform: Int? = null
    var advertising_platform_name: String? = null
    /** 广告位 */
    var advertising_space: String? = null
    /** 广告类型 */
    var advertising_type: String? = null
    /** 音效id */
    var art_data_id: String? = null
    /** 音效名称 */
    var art_item_name: String? = null
    /** 音效type */
    var art_type: String? = null
    /** 购买详情--加锁的类型 */
    var bidding_type: String? = null
    /** 用户生日 */
    var birthday: String? = null
    /** 按钮名称 */
    var button_name: String? = null
    /** 按钮类型 */
    var button_type: String? = null
    /** 口令id */
    var catchword_id: String? = null
    /** 口令名称 */
    var catchword_name: String? = null
    /** 聊天风格ID */
    var chat_style: String? = null
    /** 聊天风格ID */
    var chat_style_id: String? = null
    /** 聊天风格名称 */
    var chat_style_name: String? = null
    /** 复制的内容 */
    var click_code: String? = null
    /** 点击来源 1生成口令-2优化口令-3优化广告-4佐证记录 */
    var click_source: Int? = null
    /** 幻灯图片上的文字 */
    var code_bits: String? = null
    /** 聊天内容 */
    var content: String? = null
    /** 聊天内容id */
    var content_id: String? = null
    /** 聊天内容类型 */
    var content_type: String? = null
    /** 复制口令是否尝试修改 */
    var copy_content: String? = null
    /** 自定义场景数据 */
    var customdata: String? = null
    /** 广告价值 */
    var ecpm: String? = null
    /** repaly弹框内容 */
    var error_data: String? = null
    /** 立即前往失败弹屏场景	 */
    var errormsg: String? = null
    var fail_code: String? = null
    var fail_reason: String? = null
    /** 功能名称--叠加组件VIP跳转 */
    var function_name: String? = null
    /** 功能类型--叠加组件VIP跳转 */
    var function_type: String? = null
    /** 用户性别 */
    var gender: String? = null
    /** Hook AB 测试 */
    var gm_abtest: String? = null
    /** 引导绑定关系的弹屏名称 */
    var guide_name: String? = null
    /** 用户跟哄哄的亲密度 */
    var intimacy_level: String? = null
    /** 广告是否免广告 */
    @JvmField
    var is_free: Int? = null
    /** 播放视频ID */
    var item_id: String? = null
    /** 键盘的来源，0：AI kaka键盘  1：聊天键盘 */
    var keyboard_environment: Int? = null
    /** 软件键盘 0 哄哄键盘  1 搜狗键盘  2 讯飞键盘 （需要后台返回） */
    var keyboard_source: Int? = null
    /** 0:不加锁，1：加锁 */
    var lock_flag: String? = null
    /** 用户情感状态ID */
    var love_id: String? = null
    /** 用户情感状态 随机/聊天认识/网络聊天/其他渠道 */
    var love_name: String? = null
    /** 用户当前的情感状态 上次聊到/热恋中/冷静思考/困惑中 */
    var love_state: String? = null
    /** 用户皮肤类型 */
    var member_type: String? = null
    /** 聊天关系 */
    var men_pep_id: String? = null
    /** 订单类型 */
    var order_type: String? = null
    /** 其他数据--全量数据 */
    var parameter_data: String? = null
    /** 支付金额,单位分 */
    var pay_amount: String? = null
    /** 商品SKUID */
    var pay_id: String? = null
    var pay_name: String? = null
    /** 买单来源 单聘编辑回复----2   单聘情侣会员----5 */
    var pay_source: String? = null
    /** 购买详情---支付类型 美钻支付,微信支付 */
    var pay_type: String? = null
    /** 通讯录授权---授权结果	 */
    var permission_status: String? = null
    var pop_name: String? = null
    /** 回复类或坑位的父id */
    var resource_fatherid: String? = null
    /** 内容ID（聊天文案） */
    var resource_id: String? = null
    /** 口令名称	 */
    var resource_name: String? = null
    /** 坑位名称（顺序数字 从1开始) */
    var resource_position: String? = null
    /** 回复类或坑位的类型 */
    var resource_type: String? = null
    var retention_id: String? = null
    var retention_name: String? = null
    /** 场景Id */
    var scene_id: String? = null
    /** 场景名称	 */
    var scene_name: String? = null
    /** 场景话题/具体性格 */
    var scene_topic: String? = null
    var segment_id: String? = null
    var show_num: String? = null
    var show_type: String? = null
    /** 皮肤Id */
    var skin_id: Int? = null
    /** 皮肤名称 */
    var skin_name: String? = null
    var source_type: Int? = null
    /** 当前点击的场景状态 ：1折叠 2未折叠 */
    var status: Int? = null
    /** 点击操作 */
    var talk_action: Int? = null
    /** 当前点击的场景名称 */
    var target_name: String? = null
    var task_name: String? = null
    var task_order: String? = null
    var teacher_type: String? = null
    var theme_name: String? = null
    var theme_type: String? = null
    var title: String? = null
    var title_id: String? = null
    var tone_type: String? = null
    /** 教学任务id */
    var tutorial_id: String? = null
    var tutorial_name: String? = null
    var url: String? = null

    /** Converts this bean to a string map via its JSON form; null when serialization or parsing fails. */
    fun toMap(): Map<String, String>? {
        // A null JSON string stops here and yields null, not an empty map.
        val json = toJsonString() ?: return null
        return try {
            // Blank JSON also gives null instead of an empty map. Every value is typed as String,
            // including the Int properties such as skin_id and click_source, so callers read them
            // as text like "1".
            if (json.isNotBlank()) JSON.parseObject(json, object : TypeReference<Map<String, String>>() {}) else null
        } catch (e: Exception) {
            null
        }
    }
}
