/*
 * Passes the received pay-type list straight to showSelectPay.
 */
package com.net.common.ui.im

import com.net.common.bean.PayTypeBean

internal class MemberPaySelectCallback3(private val service: LIMService) {
    suspend operator fun invoke(it: List<PayTypeBean>) {
        service.showSelectPay(it)
    }
}
