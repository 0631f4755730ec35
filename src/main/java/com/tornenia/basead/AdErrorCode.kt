/*
 * Lists the error codes for the ad layer, each with a numeric code, a Chinese message and the
 * AdSTEP stage it belongs to (init, load, bid or show). Codes are grouped by stage in the 140xx
 * range, so the declaration order does not match the numbers, and ordinal values differ from CODE.
 */
package com.tornenia.basead

/**
 * The constructor parameters are plain parameters, not properties, so the init block copies them
 * into the var fields. Because those fields are vars on enum singletons, assigning one changes it
 * for every reference.
 */
enum class AdErrorCode(CODE:Int,MSG:String, STEP: AdSTEP) {
    /**
     * AD_NULL has code 0 and an empty message.
     */
    AD_NULL(0,"",AdSTEP.AD_INIT),

    API_REQ_ERROR(14001,"API请求失败错误",AdSTEP.AD_INIT),
    API_REQ_EMPTY(14002,"API请求成功无数据",AdSTEP.AD_INIT),
    AD_APP_KEY(14007,"轩辕 appKey 未提供",AdSTEP.AD_INIT),
    AD_APP_ID_NULL(14008,"广告app ID 未提供",AdSTEP.AD_INIT),
    AD_INIT_ERROR(14009,"广告初始化错误",AdSTEP.AD_INIT),

    AD_PLATFORM_NO_SUPPORT(14010,"广告平台不支持",AdSTEP.AD_LOAD),
    AD_ID_NULL(14011,"广告ID未提供",AdSTEP.AD_LOAD),
    AD_LOADER_FAIL(14019,"广告loader没找到",AdSTEP.AD_LOAD),
    AD_LOAD_FAIL(14012,"广告加载失败",AdSTEP.AD_LOAD),
    AD_DATA_EMPTY(14013,"广告返回数据是空的",AdSTEP.AD_LOAD),
    AD_TYPE_NO_SUPPORT(14014,"广告类型不支持",AdSTEP.AD_LOAD),
    AD_CODE_ID_NULL(14015,"代码位ID未提供",AdSTEP.AD_LOAD),
    AD_DEFAULT_ID_NULL(14016,"兜底代码位ID未提供",AdSTEP.AD_LOAD),
    AD_ALL_ID_FAIL(14017,"全部代码位失败",AdSTEP.AD_LOAD),
    AD_LOAD_TIMEOUT(14018,"广告策略加载超时",AdSTEP.AD_LOAD),

    AD_BID_NO_SUPPORT(14021,"bid广告请求不支持",AdSTEP.AD_BID),
    AD_BID_REQUEST_FAIL(14022,"请求bid接口失败",AdSTEP.AD_BID),
    AD_BID_DATA_EMPTY(14023,"bid广告请求数据是空的",AdSTEP.AD_BID),
    AD_BID_TIMEOUT(14024,"bid广告请求数据超时",AdSTEP.AD_BID),

    AD_RENDER_FAIL(14031,"广告渲染失败",AdSTEP.AD_SHOW),
    AD_VIDEO_ERROR(14032,"视频播放失败",AdSTEP.AD_SHOW),
    AD_INVALID(14033,"广告缓存超时无效",AdSTEP.AD_SHOW),
    AD_SHOW_FAIL(14034,"广告展示失败",AdSTEP.AD_SHOW),
    AD_SHOW_TIMEOUT(14035,"广告展示超时",AdSTEP.AD_SHOW);
    var CODE = 0
    var MSG = ""
    var STEP: AdSTEP = AdSTEP.AD_INIT
    init {
        this.CODE = CODE
        this.MSG = MSG
        this.STEP = STEP
    }
}
