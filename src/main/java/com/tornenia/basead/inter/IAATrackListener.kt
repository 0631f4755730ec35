package com.tornenia.basead.inter

import org.json.JSONException

/**
 * 广告平台 : 链路跟踪事件
 */
interface IAATrackListener {

  /**
   * 收到 : 聚合广告配置
   */
  @Throws(JSONException::class)
  fun reqConfig(
    status: Int,
    errorCode: Int,
    errorMsg: String,
    consumeTime: Long
  )

  /**
   * 开始 : 聚合广告--初始化
   */
  @Throws(JSONException::class)
  fun initAd(
    status: Int,
    errorCode: Int?,
    errorMsg: String?,
    consumeTime: Long
  )

  /**
   * 收到 : Ad 流量配置
   */
  fun reqTraffic(
    data: MutableMap<String, Any?>
  )

  /**
   * 流量分发 : 聚合广告请求
   */
  fun reqAd(
    data: MutableMap<String, Any?>
  )

  /**
   * 流量分发 : 开始对比广告
   */
  fun comparisonAd(
    data: MutableMap<String, Any?>
  )

  /**
   * callback : 广告平台初始化(开始加载广告)
   */
  fun callReady(
    data: MutableMap<String, Any?>
  )


  /**
   * callback : 广告平台加载广告结果(加载完成)
   */
  fun loadAd(
    data: MutableMap<String, Any?>
  )

  /**
   * 流量分发 : 广告平台广告即将展示
   */
  fun adShow(
    data: MutableMap<String, Any?>
  )

  /**
   * callback : 广告平台广告展示结果
   */
  fun adShowResult(
    data: MutableMap<String, Any?>
  )

  /**
   * callback : 广告平台广告点击
   */
  fun adClick(
    data: MutableMap<String, Any?>
  )

  /**
   * 流量分发 : 广告平台广告关闭
   */
  fun adClose(
    data: MutableMap<String, Any?>
  )

}
