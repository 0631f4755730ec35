/*
 * Turns an unsuccessful reply search response into feedback for the user. Code 41001 shows a toast
 * and then calls either goH5Pay or the in-keyboard member pay panel, depending on the global
 * member_pay_link_type config. Any other code shows the response message as a toast.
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

class MemberPayResponseAction(
    private val response: MBResponse<List<AiReplyData>>,
    private val service: LIMService
) {

    suspend operator fun invoke() {
        debugLog("res.code = ${response.code}", service.logTagName)
        if (response.code == 41001) {
            debugLog(
                "权益赠送次数用完了,member_pay_link_type = ${DataStoreManager.globalConfig.member_pay_link_type}",
                service.logTagName
            )
            service.showToast("权益赠送次数用完了")
            val payHandle = DataStoreManager.globalConfig.member_pay_link_type
            // Only the value "3" calls goH5Pay. Any other value shows the clMemberPay panel and
            // records a VIP show event.
            if (payHandle == "3") {
                service.goH5Pay()
            } else {
                service.binding.clMemberPay.visibility = View.VISIBLE
                // The selected pay item's price, id and pack id are null when nothing is selected.
                // The last argument is "15" when the app is not in the foreground, else "3".
                TrackUtil.vipShow(
                    service.mMemberPayAdapter.selectItem?.salePrice,
                    service.mMemberPayAdapter.selectItem?.id,
                    service.mMemberPayAdapter.selectItem?.memberDataPackId,
                    "4",
                    if (!DeviceUtil.isRunningForeground(MyApplication.instance)) {
                        "15"
                    } else {
                        "3"
                    }
                )
            }
        } else {
            // Any code other than 41001 reaches here. A null message becomes the text "null"
            // through toString.
            service.showToast(response.message.toString())
        }
    }
}
