/*
 * Shows keyboard skins as cards with a title, cover image, free or VIP tag and in-use marker, and
 * opens the detail screen for a tapped skin. Stable ids are turned on, so getItemId supplies an id
 * for each position. A click passes the whole bean as a Serializable extra under "skinDetailBean".
 */
package com.net.common.ui.skin.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.net.common.bean.KeyboardChatSkinBean
import com.net.common.databinding.ItemKeyboardSkinListBinding
import com.net.common.ui.skin.KeyboardSkinDetailActivity
import com.zalrotia.lovevoice.R
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.loadImage
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.setSingleClick
import androidx.databinding.DataBindingUtil
import java.io.Serializable

class KeyboardSkinListAdapter : XThemeBaseAdapter<KeyboardChatSkinBean, ItemKeyboardSkinListBinding>(R.layout.item_keyboard_skin_list) {
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return try {
            // Int.MAX_VALUE plus a Long gives a Long, so the sum cannot overflow; for example, an
            // id hash of 5 at position 2 gives 2147483654.
            val baseItemId = data[position].id.hashCode().toLong()
            (Int.MAX_VALUE + baseItemId + position)
        } catch (e: Exception) {
            e.printStackTrace()
            position.toLong()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemKeyboardSkinListBinding>, item: KeyboardChatSkinBean) {
        DataBindingUtil.bind<ItemKeyboardSkinListBinding>(holder.itemView)?.let {
            it.titleText.text = item.title
            // Only a freeFlag of exactly "1" counts as free; every other value shows the VIP tag.
            if (item.freeFlag == "1") {
                it.tagImage.setImageResource(R.drawable.skin_ic_free)
            } else {
                it.tagImage.setImageResource(R.drawable.skin_ic_pf_vip)
            }
            it.imgSkinCover.loadImage(item.image)
            it.clSkinMain.setRoundCorner(12f.dpToPx())
            // A status of "2" marks the skin as in use, and the used group then takes the tag
            // image's place.
            if (item.status == "2") {
                it.groupUsed.visibility = View.VISIBLE
                it.tagImage.visibility = View.GONE
            } else {
                it.groupUsed.visibility = View.GONE
                it.tagImage.visibility = View.VISIBLE
            }
            it.groupUsed.visibility = if (item.status == "2") View.VISIBLE else View.GONE
            holder.itemView.setSingleClick {
                val intent = Intent(context, KeyboardSkinDetailActivity::class.java)
                intent.putExtra("skinDetailBean", item as Serializable)
                context.startActivity(intent)
            }
        }
    }
}
