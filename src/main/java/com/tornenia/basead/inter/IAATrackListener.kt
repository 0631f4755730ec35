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
    data: Map<String, Any?>
  )

  /**
   * 流量分发 : 聚合广告请求
   */
  fun reqAd(
    data: Map<String, Any?>
  )

  /**
   * 流量分发 : 开始对比广告
   */
  fun comparisonAd(
    data: Map<String, Any?>
  )

  /**
   * callback : 广告平台初始化(开始加载广告)
   */
  fun callReady(
    data: Map<String, Any?>
  )


  /**
   * callback : 广告平台加载广告结果(加载完成)
   */
  fun loadAd(
    data: Map<String, Any?>
  )

  /**
   * 流量分发 : 广告平台广告即将展示
   */
  fun adShow(
    data: Map<String, Any?>
  )

  /**
   * callback : 广告平台广告展示结果
   */
  fun adShowResult(
    data: Map<String, Any?>
  )

  /**
   * callback : 广告平台广告点击
   */
  fun adClick(
    data: Map<String, Any?>
  )

  /**
   * 流量分发 : 广告平台广告关闭
   */
  fun adClose(
    data: Map<String, Any?>
  )

}
