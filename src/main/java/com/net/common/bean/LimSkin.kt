/*
 * Holds one skin's image and color settings as nullable strings and can warm Glide's cache with
 * its images before use. preload converts the object with toJsonObject, starts one async Glide
 * download for each value that starts with "http", and then awaits every job. Failed downloads are
 * only logged, so a bad URL never aborts the rest. By default a one-second delay job is added, so
 * the call lasts at least that long.
 */
package com.net.common.bean

import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.net.common.ext.appContext
import com.cyvozo.ext.withContextIO
import com.xy.common.ext.toJsonObject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@Keep
class LimSkin {

    var setting_icon: String? = null // 右方 （小图标）
    var setting_chat_style_icon: String? = null // 创作 （小图标）
    var setting_my_style_icon: String? = null // 风格 （小图标）
    var setting_sound_icon: String? = null // 语音 （小图标）
    var topic_icon: String? = null // 话题 （小图标）
    var setting_member_icon: String? = null // 会员 （小图标）
    var setting_make_style_icon: String? = null // 风格 （大图标）
    var hot_save_button: String? = null // 热门设置添加按钮 （小图标）
    var topic_cate_choose_font_color: String? = null // 话题分类字体选中颜色
    var hot_scale_choose_icon: String? = null // 缩放图标
    var hot_scale_choose_color: String? = null // 缩放颜色
    var hot_background_image: String? = null // 热门设置背景图片
    var input_method_icon: String? = null // 输入法图标
    var one_level_background: String? = null // 主界面背景图片
    var two_level_back_icon: String? = null // 二级界面返回按钮
    var two_level_background: String? = null // 二级界面背景图片
    var two_level_title_topic_image: String? = null // 二级界面话题标题图片
    var two_level_title_hot_image: String? = null // 二级界面热门标题图片
    var two_level_title_setting_image: String? = null // 二级界面设置标题图片
    var chat_style_font_color_background: String? = null // 聊天字体背景颜色
    var chat_style_font_color: String? = null // 聊天字体颜色
    var setting_option_font_color: String? = null // 设置选项字体颜色
    var setting_option_background: String? = null // 设置选项背景颜色
    var topic_option_font_color: String? = null // 话题选项字体颜色
    var topic_option_background: String? = null // 话题选项背景颜色
    var topic_send_button: String? = null // 话题相关发送按钮文字颜色
    var topic_cate_font_color: String? = null // 话题分类字体颜色
    var topic_cate_font_choose_background: String? = null // 话题分类字体选中背景
    var topic_cate_font_background: String? = null // 话题分类字体默认背景
    var hot_scale_left_right_color: String? = null // 缩放线左右颜色
    var chat_style_lock_background: String? = null // 聊天装锁背景颜色
    var help_reply_choose_no: String? = null // 帮回复选中否背景
    var help_reply_choose_yes: String? = null // 帮回复选中是背景
    var help_reply_add_button: String? = null // 帮回复添加按钮背景
    var help_reply_polish_delete_icon: String? = null // 帮回复润色删除按钮图标
    var help_reply_paste_dynamic: String? = null // 帮回复动态背景
    var help_reply_paste_font_color: String? = null // 帮回复动态字体颜色
    var help_reply_paste_background: String? = null // 帮回复动态字体背景
    var help_reply_paste_button: String? = null // 帮回复动态复制按钮
    var help_send_button: String? = null // 帮发送按钮
    var help_polish_choose_no: String? = null // ？帮润色选中否背景
    var help_polish_choose_yes: String? = null // ？帮润色选中是背景
    var help_polish_paste_dynamic: String? = null // 帮润色粘贴动态背景
    var help_polish_paste_font_color: String? = null // ？帮润色粘贴动态字体颜色
    var help_polish_paste_background: String? = null // 帮润色粘贴动态字体背景
    var help_polish_paste_button: String? = null // ？帮润色粘贴动态复制按钮
    var clear_button_icon: String? = null // 清除按钮
    var delete_button_icon: String? = null // 删除按钮

    /**
     * 预加载 皮肤图片
     * @param del 是否加入延迟 防止加载的皮肤图片加载太快
     */
    suspend fun preload(del: Boolean = true) = withContextIO {
        // Every started job is collected here so that preload returns only after all of them have
        // completed.
        val loadList = mutableListOf<Deferred<*>>()
        if (del)
            // With del true, this 1000 ms job is awaited as well, so three cached images that
            // finish in 200 ms still return after about 1000 ms.
            loadList.add(async { delay(1000) })
        // The values come from the JSON form of this object, so a new field is covered without
        // naming it, as far as toJsonObject includes it.
        for ((_, value) in this@LimSkin.toJsonObject().entries) {
            // Non-string values and strings without the "http" prefix are skipped, such as the
            // color fields described in the comments above.
            if (value is String && value.startsWith("http"))
                loadList.add(async {
                    try {
                        // asFile().submit() fetches into Glide's cache without a view target, and
                        // get() blocks until the file is ready or loading fails.
                        val target = Glide.with(appContext).asFile().load(value).submit()
                        target.get()
                    } catch (e: Exception) {
                        // The exception is printed and swallowed, so one failing URL neither
                        // cancels the other loads nor makes the await below throw.
                        e.printStackTrace()
                    }
                    1
                })
        }
        // All jobs are started before this loop, so the total wait is roughly that of the slowest
        // job.
        loadList.forEach { it.await() }
    }

}
