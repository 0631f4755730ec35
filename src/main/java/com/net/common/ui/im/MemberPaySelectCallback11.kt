/*
 * Forwards the given pay-type list to the service's showSelectPay.
 */
package com.net.common.ui.im

import com.net.common.bean.PayTypeBean

internal class MemberPaySelectCallback11(private val service: LIMService) {
    suspend operator fun invoke(it: List<PayTypeBean>) {
        service.showSelectPay(it)
    }
}
