/*
 * Binds each LocalMedia to a thumbnail loaded from its availablePath, with the same 8 dp rounded
 * corners that the folder list uses.
 */
package com.net.common.ui.dialog

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.entity.LocalMedia
import com.zalrotia.lovevoice.R
import com.net.common.databinding.RcvItemLocalMediaBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.load
import com.xy.xframework.extensions.dpToPx

class AlbumListAdapter : XThemeBaseAdapter<LocalMedia, RcvItemLocalMediaBinding>(R.layout.rcv_item_local_media) {
    /**
     * Converted from dp to pixels once, on the first bind, then reused for every row.
     */
    private val dpCorner = lazy { 8.dpToPx() }
    override fun convert(holder: BaseDataBindingHolder<RcvItemLocalMediaBinding>, item: LocalMedia) {
        // If dataBinding is null, the row is skipped and nothing is loaded.
        holder.dataBinding?.run {
            civ.setCorners(dpCorner.value)
            civ.load(item.availablePath)
        }
    }
}
