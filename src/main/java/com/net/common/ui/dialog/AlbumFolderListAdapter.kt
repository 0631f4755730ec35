/*
 * Binds each LocalMediaFolder to a list row showing a cover image with 8 dp rounded corners,
 * loaded from firstImagePath, plus the folder name and its total item count.
 */
package com.net.common.ui.dialog

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.entity.LocalMediaFolder
import com.zalrotia.lovevoice.R
import com.net.common.databinding.RcvItemLocalMediaFolderBinding
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.base.load
import com.xy.xframework.extensions.dpToPx

class AlbumFolderListAdapter :
    XThemeBaseAdapter<LocalMediaFolder, RcvItemLocalMediaFolderBinding>(R.layout.rcv_item_local_media_folder) {
    /**
     * The dp-to-pixel conversion runs once on first use, and every bound row reuses that value.
     */
    private val dpCorner = lazy { 8.dpToPx() }

    override fun convert(
        holder: BaseDataBindingHolder<RcvItemLocalMediaFolderBinding>,
        item: LocalMediaFolder
    ) {
        // dataBinding is nullable; if it is null, the row is left unchanged.
        holder.dataBinding?.run {
            civ.setCorners(dpCorner.value)
            civ.load(item.firstImagePath)
            nameText.text = item.folderName
            numText.text = item.folderTotalNum.toString()
        }
    }
}
