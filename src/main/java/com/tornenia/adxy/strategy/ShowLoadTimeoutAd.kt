/*
 * Calls showTimeoutAd, always passing AdErrorCode.AD_LOAD_TIMEOUT as the error code.
 */
package com.tornenia.adxy.strategy

import com.tornenia.basead.AdErrorCode

/**
 * 以加载超时错误码展示超时广告
 */
internal fun AdBaseStrategy.showLoadTimeoutAd() {
    showTimeoutAd(AdErrorCode.AD_LOAD_TIMEOUT)
}
