/*
 * Handles a tone-reply response that did not yield a reply: launchToneReply calls it on the main
 * context when the request fails or returns no data. Code 41001 means the free uses are exhausted,
 * so the user gets a toast and is sent to payment. Any other code only logs and toasts the server
 * message.
 */
package com.net.common.ui.im

import android.view.View
import com.net.common.MyApplication
import com.net.common.bean.AiReplyData
import com.net.common.manager.DataStoreManager
import com.net.common.network.MBResponse
import com.net.common.util.TrackUtil
import com.xy.awake.recall.utils.DeviceUtil
import com.xy.common.ext.debugLog

internal fun LIMService.handleToneReplyResult(res: MBResponse<List<AiReplyData>>) {
    debugLog("res.code = ${res.code}", logTagName)
    // Only 41001 takes the payment path; a success with empty data also lands in the else branch.
    if (res.code == 41001) {
        debugLog(
            "权益赠送次数用完了,member_pay_link_type = ${DataStoreManager.globalConfig.member_pay_link_type}",
            logTagName
        )
        showToast("权益赠送次数用完了")
        // Link type "3" opens H5 payment; any other value shows the in-keyboard member pay panel
        // instead.
        when (DataStoreManager.globalConfig.member_pay_link_type) {
            "3" -> {
                goH5Pay()
            }

            else -> {
                binding.clMemberPay.visibility = View.VISIBLE
                // Selected-item fields are read null-safely, so the event is still sent with no
                // selection.
                TrackUtil.vipShow(
                    mMemberPayAdapter.selectItem?.salePrice,
                    mMemberPayAdapter.selectItem?.id,
                    mMemberPayAdapter.selectItem?.memberDataPackId,
                    "4",
                    if (DeviceUtil.isRunningForeground(MyApplication.instance)) "3" else "15"
                )
            }
        }
    } else {
        debugLog(res.message.toString(), logTagName)
        showToast(res.message.toString())
    }
}
