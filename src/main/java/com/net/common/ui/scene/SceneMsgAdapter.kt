/*
 * Renders each scene message as a chat row with two bubble-and-avatar pairs, showing only one per
 * row. When row 0 is bound it stores its gender in firstGender, and later rows compare against it
 * to pick a side, so they rely on row 0 having been bound first. Tapping either bubble runs
 * copySceneMsg.
 */
package com.net.common.ui.scene

import android.view.View
import com.xy.common.ext.showToast
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.SceneListBean
import com.net.common.bean.SceneMsgBean
import com.net.common.databinding.ItemSceneMsgBinding
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.ui.dialog.CopySucceedTipsDialog
import com.net.common.util.TrackUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.setHtmlText
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.copy
import com.xy.xframework.extensions.setSingleClick

class SceneMsgAdapter : XThemeBaseAdapter<SceneMsgBean, ItemSceneMsgBinding>(R.layout.item_scene_msg) {

    /**
     * Written only when row 0 is bound. Until then, later rows compare against the initial 0.
     */
    var firstGender: Int? = 0

    var sceneBean: SceneListBean? = null

    override fun convert(holder: BaseDataBindingHolder<ItemSceneMsgBinding>, item: SceneMsgBean) {
        holder.dataBinding?.apply {
            // Both avatar images are set on every bind, whichever pair ends up visible, so a
            // gender of 1 for the current user swaps which icon sits on each side.
            if (UserManager.userInfo.gender == 1) {
                ivAvatar2.setImageResource(R.drawable.scene_detail_head_icon1)
                ivAvatar1.setImageResource(R.drawable.scene_detail_head_icon2)
            } else {
                ivAvatar2.setImageResource(R.drawable.scene_detail_head_icon2)
                ivAvatar1.setImageResource(R.drawable.scene_detail_head_icon1)
            }
            // Both bubbles get the same text because the visibility checks below decide which
            // bubble shows.
            tvMsg1.setHtmlText(item.contentText)
            tvMsg2.setHtmlText(item.contentText)
            tvMsg1.setSingleClick {
                copySceneMsg(item)
            }
            tvMsg2.setSingleClick {
                copySceneMsg(item)
            }
            // Messages sharing the first message's gender use the second bubble, others the first
            if (holder.layoutPosition == 0) {
                tvMsg2.visibility = View.VISIBLE
                ivAvatar2.visibility = View.VISIBLE
                tvMsg1.visibility = View.GONE
                ivAvatar1.visibility = View.GONE
                // For example, if row 0 has gender 2, a later row with gender 2 uses tvMsg2 and
                // ivAvatar2, while a row with gender 1 uses tvMsg1 and ivAvatar1.
                firstGender = item.gender
            } else {
                if (firstGender == item.gender) {
                    tvMsg2.visibility = View.VISIBLE
                    ivAvatar2.visibility = View.VISIBLE
                    tvMsg1.visibility = View.GONE
                    ivAvatar1.visibility = View.GONE
                } else {
                    tvMsg1.visibility = View.VISIBLE
                    ivAvatar1.visibility = View.VISIBLE
                    tvMsg2.visibility = View.GONE
                    ivAvatar2.visibility = View.GONE
                }
            }
        }
    }

    private fun copySceneMsg(item: SceneMsgBean) {
        // Tracking runs on every tap, whether or not the user is a member.
        TrackUtil.sceneCopy(item.id, item.contentText)
        if (UserManager.isVipMember()) {
            // The empty callback ignores the result, and copying does not wait for it.
            Request.scriptCopy(item.id).request {}
            item.contentText?.copy()
            "已复制到剪贴板".showToast()
            // The block given to the dialog reports the content operation with 0.
            CopySucceedTipsDialog().apply {
                block = {
                    TrackUtil.contentOp(item.id, item.contentText, 0)
                }
            }.show()
        } else {
            // Non-members are routed to the member page with item_id 6 instead of copying. If the
            // agreement link is null, the tap does nothing.
            val link = XThemeAgreementManager.getAgreement("memberDialogH5Link")
            link?.addRouterParam(mutableMapOf("item_id" to "6"))?.navigation()
        }
    }
}
