/*
 * Optional trace hooks for the current ad's show start, show success, close, load success and
 * verification; all defaults do nothing, and the default onTraceVerify never invokes its callback.
 */
package com.tornenia.basead.inter

import com.tornenia.basead.AdBean

interface IXyTraceAdListener {
  /**
   * 开始曝光广告
   */
  fun onTraceShowStart(
    curAd: AdBean?
  ) {}

  /**
   * 成功曝光广告
   */
  fun onTraceShowSuccess(
    curAd: AdBean?
  ) {}

  /**
   * 关闭广告
   */
  fun onTraceClose(
    curAd: AdBean?
  ) {}

  /**
   * 广告加载成功
   */
  fun onTraceLoadSuccess(
    curAd: AdBean?
  ) {}

  /**
   * 验证信息
   */
  fun onTraceVerify(
    curAd: AdBean?,
    callback: (String?) -> Unit
  ) {}
}
