package com.tornenia.adxy.bean

import androidx.annotation.Keep
import com.tornenia.basead.AdType

/**
 * 加载参数
 */
@Keep
class AdLoadParams {
    var adId: String? = null //小影广告位编码
    var businessData: String? = null //业务透传数据
    var adName: String? = null //广告位名字
    var adType: AdType? = null//广告位类型(开屏、信息流、横幅、插屏、全屏视频、激励视频)
    /**
     * Requested size in dp, with withDp as the width. Both default to 0 when unset.
     */
    var heightDp = 0 //期望(宽 * 高)
    var withDp  = 0
    var mOrderNo: String? = null //小影请求广告的ID
    var adIdInfo: AdIdInfo? = null ////小影请求广告的响应信息,框架内部使用
    var segmentInfo:String? = null//自定义分群
    /**
     * Defaults to true.
     */
    var useXYAd:Boolean = true //是否使用小影广告
}
