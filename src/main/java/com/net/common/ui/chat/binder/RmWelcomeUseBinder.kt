/*
 * Fills the welcome-use chat item from the keyboard guide config. The guide text goes into the
 * content view, and up to three phrases, chosen by the user's gender, go into tv1 to tv3. The
 * phrases come from a single '@'-separated string. Longer lists are sampled at random, while lists
 * of three or two are shown in order. Tapping a phrase view copies its text to the clipboard and
 * shows a toast.
 */
package com.net.common.ui.chat.binder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.databinding.ItemImWelcomeUseMsgBinding
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.ui.chat.bean.WelcomeUseMsgBeen
import com.net.common.util.ClipboardUtil
import com.xy.common.ext.toJsonObject
import com.xy.xframework.extensions.setSingleClick
import com.xy.common.ext.showToast
import kotlin.random.Random

/**
 * 描述    欢迎使用消息
 *
 */
class RmWelcomeUseBinder(val owner: LifecycleOwner) : BaseBindingItemBinder<WelcomeUseMsgBeen, ItemImWelcomeUseMsgBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.item_im_welcome_use_msg
    }

    override fun convert(holder: BaseDataBindingHolder<ItemImWelcomeUseMsgBinding>, data: WelcomeUseMsgBeen) {
        holder.dataBinding?.also { fBinding ->
            DataStoreManager.globalConfig.keyboard_use_guide_config?.apply {
                val json = toJsonObject()
                fBinding.contentText.text = json.getString("guide_content")
                var sourceList: List<String>? = null
                // Gender 1 selects the 'man' phrases. Any other value selects the 'woman' phrases.
                when (UserManager.userInfo.gender) {
                    1 -> {
                        json.getString("man")?.apply {
                            // For example, 'a@b@c' splits into the three phrases [a, b, c].
                            sourceList = split("@")
                        }
                    }
                    else -> {
                        json.getString("woman")?.apply {
                            sourceList = split("@")
                        }
                    }
                }
                sourceList?.apply {
                    // With more than three phrases, random indices are drawn until three distinct
                    // ones are collected. For example, five phrases may give {0, 2, 4}.
                    if (size > 3) {
                        val idSet = HashSet<Int>()
                        // The generator is seeded with the current time, so each bind can pick
                        // different phrases.
                        val random = Random(System.currentTimeMillis())
                        do {
                            val nextInt = random.nextInt(sourceList!!.size)
                            if (nextInt in 0 until sourceList!!.size) {
                                idSet.add(nextInt)
                            }
                        } while (idSet.size < 3)
                        val items = mutableListOf(fBinding.tv1, fBinding.tv2, fBinding.tv3)
                        // The set's iteration order decides which view gets which phrase:
                        // positions 0 to 2 map to tv1 to tv3.
                        idSet.forEachIndexed { index: Int, i: Int ->
                            items[index].text = sourceList?.get(i)
                        }
                        fBinding.tv2.visibility = View.VISIBLE
                    } else if (size == 3) {
                        fBinding.tv1.text = sourceList?.get(0)
                        fBinding.tv2.text = sourceList?.get(1)
                        fBinding.tv3.text = sourceList?.get(2)
                        fBinding.tv2.visibility = View.VISIBLE
                    } else if (size == 2) {
                        fBinding.tv1.text = sourceList?.get(0)
                        fBinding.tv3.text = sourceList?.get(1)
                        fBinding.tv2.visibility = View.GONE
                    }
                }
            }

            // The listener reads the tapped view's own text, so one listener serves all three
            // phrase views.
            val callBack: (view: View) -> Unit = {
                ClipboardUtil.copy((it as TextView).text.toString(), false) {
                    "已复制到剪切板".showToast()
                }
            }
            // Taps are debounced at 500 ms.
            fBinding.tv1.setSingleClick(500, callBack)
            fBinding.tv2.setSingleClick(500, callBack)
            fBinding.tv3.setSingleClick(500, callBack)
        }
    }
}
