/*
 * Binds incoming question rows in a chat list. Each row gets a header image chosen by the user's
 * gender and the message text. Tapping a bubble copies its text and shows a short-lived popup over
 * it. The popup, the highlighted bubble and a one-shot copy flag live on the binder, so every row
 * it binds shares them. Depending on a system config value, convert also posts a visible row's
 * screen rectangle for one of two copy guides.
 */
package com.net.common.ui.chat.binder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.xy.common.ext.showToast

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.ItemImLeftAskMsgBinding
import com.net.common.ext.get
import com.net.common.ext.getBoolean
import com.net.common.ext.LiveEventBusKey
import com.net.common.manager.DataStoreManager
import com.net.common.manager.UserManager
import com.net.common.manager.XConfig
import com.net.common.ui.chat.PopUseChat
import com.net.common.ui.chat.bean.LeftAskMsg
import com.net.common.util.ClipboardUtil
import com.net.common.util.TrackUtil
import com.net.common.util.itemClick
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * getViewHeit supplies the height that copy compares with the bubble's window position. When it is
 * null the height counts as 0, which makes the top-placement test true for any container at or
 * below the window top.
 */
class RmLeftAskMsgBinder(val owner: LifecycleOwner, var getViewHeit: (() -> Int)? = null) :
    BaseBindingItemBinder<LeftAskMsg, ItemImLeftAskMsgBinding>() {

    /**
     * At most one popup and one highlighted bubble exist at a time across all rows; copy replaces
     * both and its timer clears them.
     */
    var popUseChat: PopUseChat? = null
    var mChoseView: TextView? = null
    /**
     * Set to 1 after guide type 2 posts a row's rectangle, so the next bubble tap copies directly;
     * that tap resets it to 0.
     */
    private var copySpecialFlag = 0


    fun copy(choseView: TextView, container: View) {
        ClipboardUtil.copy(choseView.text.toString(), false) { "复制成功".showToast() }
        TrackUtil.experienceCopy(choseView.text.toString())
        val height = getViewHeit?.invoke() ?: 0
        //上次如果有弹窗，先处理掉
        popUseChat?.dismiss()
        popUseChat = null
        //上一个聊天记录恢复
        mChoseView?.setBackgroundColor(
            choseView.context.resources.getColor(
                com.zalrotia.xadv4.R.color.white
            )
        )
        mChoseView = null
        //点击了新的气泡
        mChoseView = choseView
        popUseChat = PopUseChat(choseView.context)
        val location = IntArray(2)
        container.getLocationInWindow(location)
        // Example at density 3, where 141dp is 423px: a height of 2000 with the container top at
        // 1700 gives 300 < 423, so top mode is used; a top at 1000 gives 1000, so it is not.
        var isShowTop = (height - location[1]) < 141.dpToPx()
        popUseChat?.show(container, isShowTop)
        choseView.setBackgroundColor(choseView.context.resources.getColor(R.color.color_AEEDD0))
        //按配置时间消失，默认两秒
        val showTime = DataStoreManager.globalConfig.show_we_chat_operate_dialog_time ?: 2000L
        val shownPop = popUseChat
        // This is cancelled when the owner is destroyed. When the delay ends it clears the popup
        // and highlight only if they still belong to this tap.
        owner.lifecycleScope.launch {
            delay(showTime)
            // Example: tap A, then tap B one second later. A's timer fires at two seconds, finds
            // B's popup and returns, leaving B's popup and highlight for B's own timer.
            if (popUseChat !== shownPop) return@launch
            popUseChat?.dismiss()
            popUseChat = null
            //上一个聊天记录恢复
            mChoseView?.setBackgroundColor(
                choseView.context.resources.getColor(
                    com.zalrotia.xadv4.R.color.white
                )
            )
            mChoseView = null
        }
    }

    /**
     * 缩放动画效果
     *
     * @param data
     * @param view
     */
    private fun scaleAnim(data: LeftAskMsg, view: View) {
        // Cleared before animating, so the pulse plays once per message even if the row is bound
        // again.
        data.showAnimal = false
        // Scales from 1.1 down to 1.0 twice within 800 ms on both axes, giving a double pulse.
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f, 1.1f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f, 1.1f, 1.0f)
        val mAnimatorSet = AnimatorSet()
        mAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        mAnimatorSet.duration = 800
        mAnimatorSet.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(
        holder: BaseDataBindingHolder<ItemImLeftAskMsgBinding>,
        data: LeftAskMsg
    ) {
        holder.dataBinding?.apply {
            if (UserManager.getUserInfo().gender != 1) {
                headImage.setBackgroundResource(R.drawable.reply_boy_header)
            } else {
                headImage.setBackgroundResource(R.drawable.reply_gril_header)
            }
            tvText.text = data.msg
            // Taps within 2000 ms of the previous one are ignored.
            this.llText.setSingleClick(2000) {
                // In the armed guide state the text is copied without a popup or highlight, the
                // guide click is tracked, and the first guide step is told to hide.
                if (copySpecialFlag == 1) {
                    copySpecialFlag = 0
                    ClipboardUtil.copy(data.msg ?: "", false) { "复制成功".showToast() }
                    itemClick(AMSecondLevel().apply { guide_name = "复制引导" }, "keyboard_first_guide_click")
                    getBoolean(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP1_HIDE).post(true)
                } else {
                    copy(tvText, llText)
                }
            }
            // The separate copy button always takes the popup path, whatever the guide flag holds.
            this.copyLayout.setSingleClick(2000) {
                copy(tvText, llText)
            }
            if (data.showAnimal) {
                scaleAnim(data, this.llText)
            }
            // Values 2 and 3 select the two guide variants; any other value shows no guide.
            when (XConfig.sys.keyboard_first_guide_type_config) {
                2 -> {
                    if (DataStoreManager.guideModeAStep == 0) {
                        // Posted so the rectangle is measured after layout; if the bubble has no
                        // visible area, nothing is sent and the flag stays as it was.
                        this.llText.post {
                            val rect = Rect()
                            if (this.llText.getGlobalVisibleRect(rect)) {
                                copySpecialFlag = 1
                                get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_A_STEP1).post(
                                    CopyGuideBean(rect, data.msg ?: "")
                                )
                            }
                        }
                    }
                }
                3 -> {
                    // Same as the type 2 branch but without arming the flag, so bubble taps keep
                    // using the popup path.
                    if (DataStoreManager.guideModeBStep == 0) {
                        this.llText.post {
                            val rect = Rect()
                            if (this.llText.getGlobalVisibleRect(rect)) {
                                get<CopyGuideBean>(LiveEventBusKey.SHOW_COPY_GUIDE_MODE_B_STEP1).post(
                                    CopyGuideBean(rect, data.msg ?: "")
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_im_left_ask_msg
    }


}
