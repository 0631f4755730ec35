/*
 * Load-result callback; both methods are no-ops by default, so implementers override only what
 * they need.
 */
package com.tornenia.adxy.strategy

import com.tornenia.basead.AdBean

interface IAdLoadListener {

    fun onSuccess(adBean: AdBean) {}

    fun onError(code: Int?, msg: String?) {}
}
