/*
 * Lists keyboard ring tones and lets the user pick one, keeping the choice in the shared keyboard
 * sound config from DataStoreManager. Each row compares its ring tone id with the config's
 * selected voice id to choose a selected or normal background and to show or hide the music icon.
 * A click writes the tone's id and name into the config, passes it to KBVibSoundUtil.restore,
 * stores it back, redraws every row and then calls the optional callback.
 */
package com.net.common.ui.skin.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.bean.KeyBoardRingBean
import com.net.common.databinding.ItemKeyBoardRingToneBinding
import com.net.common.manager.DataStoreManager
import com.net.common.util.KBVibSoundUtil
import com.zalrotia.lovevoice.R
import com.cyvozo.base.XThemeBaseAdapter
import com.xy.xframework.extensions.setSingleClick

class KeyboardRingToneAdapter(var callBack: (() -> Unit)? = null) : XThemeBaseAdapter<KeyBoardRingBean, ItemKeyBoardRingToneBinding>(
    R.layout.item_key_board_ring_tone
) {
    override fun convert(holder: BaseDataBindingHolder<ItemKeyBoardRingToneBinding>, item: KeyBoardRingBean) {
        holder.dataBinding?.apply {
            ringNameText.text = item.ringToneName

            // If the config is null, the selected id is null too, so a row is highlighted only
            // when its own ringToneId is also null.
            val selectedRingToneId = DataStoreManager.keyboardSoundConfigBean?.selectedVoiceId
            if (selectedRingToneId == item.ringToneId) {
                rootLayout.setBackgroundResource(R.drawable.shape_keyboard_ring_selected)
                musicIcon.visibility = View.VISIBLE
            } else {
                rootLayout.setBackgroundResource(R.drawable.shape_keyboard_ring_normal)
                musicIcon.visibility = View.INVISIBLE
            }

            holder.itemView.setSingleClick {
                // Store the chosen ring tone in the sound config and apply it
                val keyboardSoundConfigBean = DataStoreManager.keyboardSoundConfigBean
                keyboardSoundConfigBean?.let { bean ->
                    bean.selectedVoiceId = item.ringToneId
                    bean.selectedVoice = item.ringToneName
                }
                KBVibSoundUtil.restore(keyboardSoundConfigBean)
                DataStoreManager.keyboardSoundConfigBean = keyboardSoundConfigBean
                // Every row is redrawn so the row that was selected before loses its highlight.
                notifyDataSetChanged()
                callBack?.invoke()
            }
        }
    }
}
