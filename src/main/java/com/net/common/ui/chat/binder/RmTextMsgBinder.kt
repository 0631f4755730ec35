/*
 * Binds a text chat message into a reused list row: it mirrors avatar and bubble to one side,
 * shows copy, report, regenerate and example controls from the message's flags, and reports each
 * tap as a "teacher_answer" event with an event bus post for regenerate or example taps. For
 * textMode 3 it starts a coroutine that redraws the text with a cycling dot suffix. A row-keyed
 * map and the message's own job field together cancel an earlier animation when a row or message
 * is bound again. Rows bound in any other mode stop their animation and clear the width the
 * animation set.
 */
package com.net.common.ui.chat.binder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.base.BaseBindingItemBinder
import com.net.common.bean.AMSecondLevel
import com.net.common.databinding.ItemImTextMsgBinding
import com.net.common.ext.LiveEventBusKey
import com.net.common.ext.get
import com.net.common.ext.navigation
import com.net.common.manager.UserManager
import com.net.common.room.entity.ChatMsgEntity
import com.net.common.ui.chat.bean.BaseMsgBeen
import com.net.common.ui.chat.bean.TextMsgBeen
import com.net.common.util.ClipboardUtil
import com.net.common.util.postEvent
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.ext.withContextMain
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadCircleCrop
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * The dot animations run in this owner's lifecycleScope, so they also stop when the owner is
 * destroyed.
 */
class RmTextMsgBinder(
	val mLifecycleOwner: LifecycleOwner
) :
	BaseBindingItemBinder<TextMsgBeen, ItemImTextMsgBinding>() {

	// Dot animation job currently drawing into each reused row.
	private val rowJobs = HashMap<ItemImTextMsgBinding, Job>()

	/**
	 * rightMsgFlag 1 pins the avatar to the parent's end with the bubble to its left; any other
	 * value mirrors that. Each branch sets the opposite anchors to UNSET because rows are recycled
	 * and a constraint left from a previous bind would pull the views both ways.
	 */
	private fun processMyOrOtherUI(binding: ItemImTextMsgBinding, data: BaseMsgBeen) {
		val headLp = binding.ivHead.layoutParams as ConstraintLayout.LayoutParams
		val bubbleLp = binding.llBubble.layoutParams as ConstraintLayout.LayoutParams
		val rightMsgFlag = data.m.rightMsgFlag
		if (rightMsgFlag == 1) {
			headLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
			bubbleLp.rightToLeft = binding.ivHead.id
			headLp.leftToLeft = ConstraintLayout.LayoutParams.UNSET
			bubbleLp.leftToRight = ConstraintLayout.LayoutParams.UNSET
			headLp.marginEnd = 12.dpToPx()
			headLp.marginStart = 0
			binding.llBubble.setBackgroundResource(R.drawable.shape_chat_text_msg_m)
			binding.tvText.setTextColor(Color.WHITE)
			/**
			 * 加载头像，有就用，没有显示自己的默认头像
			 */
			val headerImage = UserManager.userInfo.headerImage
			// Only a value starting with "http" is loaded remotely; otherwise gender 1 picks one
			// default drawable and any other gender the other.
			if (null != headerImage && headerImage.startsWith("http")) {
				binding.ivHead.loadCircleCrop(headerImage)
			} else {
				val tx = if (UserManager.userInfo.gender == 1) R.drawable.tx_nan else R.drawable.tx_nv
				binding.ivHead.setImageResource(tx)
			}
		} else {
			headLp.rightToRight = ConstraintLayout.LayoutParams.UNSET
			bubbleLp.rightToLeft = ConstraintLayout.LayoutParams.UNSET
			headLp.marginEnd = 0
			headLp.marginStart = 12.dpToPx()
			headLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
			bubbleLp.leftToRight = binding.ivHead.id
			binding.llBubble.setBackgroundResource(R.drawable.shape_chat_text_msg_o)
			binding.tvText.setTextColor(Color.parseColor("#333333"))
			binding.ivHead.setImageResource(R.drawable.tx_ds)
		}
		// Assigning the params back makes the view lay out again with the changed constraints.
		binding.ivHead.layoutParams = headLp
		binding.llBubble.layoutParams = bubbleLp
	}

	override fun convert(holder: BaseDataBindingHolder<ItemImTextMsgBinding>, data: TextMsgBeen) {
		// A holder without a data binding is left unbound.
		val binding = holder.dataBinding ?: return
		binding.tvText.text = data.m.text?.trim()
		binding.ivConfirmed.visibility = if (data.m.textMode == 1) View.VISIBLE else View.GONE
		binding.llExample.visibility = if (data.m.textMode == 2) View.VISIBLE else View.GONE
		//可复制
		binding.llLastMsgAction.visibility = if (data.m.canCopy() && data.isLastMsg) View.VISIBLE else View.GONE
		//可复制
		binding.ivCopy.visibility = if (data.m.canCopy() && !data.isLastMsg) View.VISIBLE else View.GONE
		//处理头像，气泡布局
		processMyOrOtherUI(binding, data)
		CommonMsgUiUtil.processTimeUI(binding.tvTime, data)

		// This label is sent as teacher_type with every action event; talk_action is 3 for copy, 2
		// for report and 1 for regenerate.
		val chatMode = if (data.m.toneSource != null) "帮回模式" else "情感咨询"
		val copy: (View) -> Unit = { view: View ->
			ClipboardUtil.copy((view as TextView).text.toString(), false) {
				o.i("已复制到剪切板")
			}
			val amSecondLevel = AMSecondLevel()
			amSecondLevel.teacher_type = chatMode
			amSecondLevel.tone_type = data.m.toneSource
			amSecondLevel.talk_action = 3
			amSecondLevel.postEvent("teacher_answer")

		}
		//复制消息文本
		binding.ivCopy.setSingleClick { copy(binding.tvText) }
		binding.tvCopy.setSingleClick { copy(binding.tvText) }
		//打开举报页面
		binding.tvReport.setSingleClick {
			val amSecondLevel = AMSecondLevel()
			amSecondLevel.teacher_type = chatMode

			amSecondLevel.tone_type = data.m.toneSource
			amSecondLevel.talk_action = 2
			amSecondLevel.postEvent("teacher_answer")

			XThemeAgreementManager.getAgreement("complaintReportUrl")?.navigation()
		}
		binding.tvRecreate.setSingleClick {
			//重新生成该消息
			val amSecondLevel = AMSecondLevel()
			amSecondLevel.teacher_type = chatMode

			amSecondLevel.tone_type = data.m.toneSource
			amSecondLevel.talk_action = 1
			amSecondLevel.postEvent("teacher_answer")

			LiveEventBusKey.CHAT_MSG_RECREATE.get<ChatMsgEntity>().post(data.m)
		}

		// Tapping an example posts a new entity whose textSource is the tapped text onto the same
		// regenerate channel; blank text posts nothing.
		val click: (View) -> Unit = {
			val text = (it as TextView).text?.toString()
			if (!text.isNullOrBlank()) {
                val entity = ChatMsgEntity.systemText("")
                entity.textSource = text
                LiveEventBusKey.CHAT_MSG_RECREATE.get<ChatMsgEntity>().post(entity)
			}
		}
		binding.tvExample1.setSingleClick(500, clickCallback = click)
		binding.tvExample2.setSingleClick(500, clickCallback = click)

		if (data.m.textMode == 3) {
			val job = mLifecycleOwner.lifecycleScope.launchDefaultCatch {
				val dotText = "..."
				// Capacity is the text length plus three, the longest dot suffix.
				val sBuilder = StringBuilder((data.m.text?.length ?: 0) + dotText.length)
				val text = data.m.text
				var tmpMinWidth = 0
				var dotIndex = dotText.length
				while (true) {
					sBuilder.clear()
					sBuilder.append(text)
					for (index in 0 until dotIndex) {
						sBuilder.append(".")
					}
					// dotIndex starts at 3, so the frames show 3, 0, 1, 2, 3, … dots, one frame
					// every 300 ms.
					dotIndex = if (dotIndex == dotText.length) 0 else dotIndex + 1
					withContextMain {
						binding.tvText.text = sBuilder.toString()
						// 当控件的Width改变时，设置其Width最小值，用作最大宽度，避免抖动
						binding.tvText.post {
							val width = binding.tvText.width
							if (width > tmpMinWidth) {
								tmpMinWidth = width
								binding.tvText.minWidth = width
							}
						}
					}
					// Cancelling the job ends the endless loop at this suspension point.
					delay(300)
				}
			}
			// Cancel the jobs already stored on this message and on this row, so only one dot
			// animation runs per message and per row.
			data.job?.cancel()
			// The new job is already running and is stored only after these cancels, so cancelling
			// the old jobs cannot stop it.
			rowJobs[binding]?.cancel()
			data.job = job
			rowJobs[binding] = job
		} else {
			// 清理上次job
			data.job?.cancel()
			// Removing the entry keeps the map from holding rows that no longer animate.
			rowJobs.remove(binding)?.cancel()
			// 清理上次job设置的值
			if (binding.tvText.minWidth != 0) {
				// A reused row would otherwise stay as wide as the last animated message.
				binding.tvText.minWidth = 0
			}
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.item_im_text_msg
	}
}
