/*
 * Reacts to the code of a reply-list response. Code 41001 means the free allowance is used up, per
 * the toast. In that case the user is either sent to H5 payment or shown the member-pay panel
 * along with a tracking call. Any other code only logs and toasts the response message.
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

internal class MemberPayResponseHandler(
    private val res: MBResponse<List<AiReplyData>>,
    private val service: LIMService
) {
    suspend operator fun invoke() {
        debugLog("res.code = " + res.code, service.logTagName)
        // 41001 is the only code treated as used-up allowance; every other code takes the message
        // branch.
        if (res.code == 41001) {
            debugLog(
                "权益赠送次数用完了,member_pay_link_type = " + DataStoreManager.globalConfig.member_pay_link_type,
                service.logTagName
            )
            // 权益赠送次数用完了
            service.showToast("权益赠送次数用完了")

            // Only the link type "3" opens H5 payment; any other value shows the in-keyboard pay
            // panel.
            when (DataStoreManager.globalConfig.member_pay_link_type) {
                "3" -> service.goH5Pay()

                else -> {
                    service.binding.clMemberPay.visibility = View.VISIBLE

                    // Price and ids come from the selected item and are null when none is
                    // selected; the last argument is "3" in the foreground and "15" otherwise.
                    TrackUtil.vipShow(
                        service.mMemberPayAdapter.selectItem?.salePrice,
                        service.mMemberPayAdapter.selectItem?.id,
                        service.mMemberPayAdapter.selectItem?.memberDataPackId,
                        "4",
                        if (!DeviceUtil.isRunningForeground(MyApplication.instance)) "15" else "3"
                    )
                }
            }
        } else {
            // If message is null, toString yields the text "null", which is then logged and shown.
            debugLog(res.message.toString(), service.logTagName)
            service.showToast(res.message.toString())
        }
    }
}
