/*
 * Binds the chat guide item that offers three follow-up actions. Each row gets a setSingleClick
 * handler: the first opens another app's launcher screen, the second goes to an in-app route, and
 * the third opens a URL looked up by key from XThemeAgreementManager.
 */
package com.net.common.ui.chat.binder

import androidx.lifecycle.LifecycleOwner
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemImCanAlsoMsgBinding
import com.net.common.ext.navigation
import com.net.common.ui.chat.bean.CanAlsoMsgBeen
import com.xy.xframework.extensions.setSingleClick
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.common.ext.showToast

/**
 * 聊天 - 还可以 引导部分 模型
 */
class RmCanAlsoBinder(val owner: LifecycleOwner) : BaseBindingItemBinder<CanAlsoMsgBeen, ItemImCanAlsoMsgBinding>() {

    override fun convert(holder: BaseDataBindingHolder<ItemImCanAlsoMsgBinding>, data: CanAlsoMsgBeen) {

        // When the holder has no data binding, no click handler is set.
        holder.dataBinding?.let { binding ->

            holder.dataBinding!!.firstLinearLayout.setSingleClick {
                try {
                    // An explicit component plus the launcher category targets that app's main
                    // screen; NEW_TASK lets the activity start in its own task.
                    val intent = Intent(Intent.ACTION_MAIN)
                    val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.component = cmp
                    binding.root.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    "检查到您手机没有安装微信，请安装后使用该功能".showToast()
                }
            }

            holder.dataBinding!!.secondLinearLayout.setSingleClick {
                "/app/IntimacyActivity".navigation()
            }

            holder.dataBinding!!.thirdLinearLayout.setSingleClick {
                // If no URL is stored under this key, the ?. call skips navigation and the click
                // does nothing.
                XThemeAgreementManager.getAgreement("opinionFeedbackUrl")?.navigation()
            }

        }

    }

    override fun getLayoutId() = R.layout.item_im_can_also_msg

}
