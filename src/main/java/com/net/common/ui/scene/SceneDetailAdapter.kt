/*
 * Binds each scene entry to a list row that shows either the entry's message thread or a locked
 * teaser, along with a like control. Rows that show content hand the entry and its
 * scriptDetailList to a nested SceneMsgAdapter. Locked rows show a shade text, up to two commenter
 * avatars and an unlock action that opens a member agreement link with item_id 6. A like tap sends
 * a request, and only after it succeeds does it flip hasLike, change likeCount on the bean itself
 * and update the row, so the change survives rebinding.
 */
package com.net.common.ui.scene

import com.bumptech.glide.Glide
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.zalrotia.lovevoice.R
import com.net.common.bean.SceneListBean
import com.net.common.databinding.ItemSceneDetailBinding
import com.xy.xframework.extensions.isNull
import com.net.common.ext.navigation
import com.net.common.ext.request
import com.net.common.manager.UserManager
import com.net.common.network.Request
import com.net.common.util.TrackUtil
import com.cyvozo.base.XThemeBaseAdapter
import com.cyvozo.ext.addRouterParam
import com.cyvozo.manager.XThemeAgreementManager
import com.xy.xframework.extensions.dpToPx
import com.xy.xframework.extensions.loadCropCircleWithBorder
import com.xy.xframework.extensions.resourceColor
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

class SceneDetailAdapter :
    XThemeBaseAdapter<SceneListBean, ItemSceneDetailBinding>(R.layout.item_scene_detail) {

    var freeFlag: Int? = 1
    override fun convert(
        holder: BaseDataBindingHolder<ItemSceneDetailBinding>,
        item: SceneListBean
    ) {
        val dataBinding: ItemSceneDetailBinding? = holder.dataBinding
        if (dataBinding != null) {
            //TAG
            dataBinding.llTag.visibility = if (!item.title.isNull()) View.VISIBLE else View.GONE
            dataBinding.tvTag.text = item.title
            // The VIP badge appears only on the first row, and only when the user is a VIP member.
            dataBinding.ivVipTag.visibility =
                if (holder.layoutPosition == 0 && UserManager.isVipMember()) View.VISIBLE else View.GONE
            // A row is locked when it has no script details, or when showFlag is not 1 and the row
            // is third or later. For example, with showFlag 0 the row at layoutPosition 1 still
            // shows content, while the row at position 2 is locked.
            if (item.scriptDetailList.isNullOrEmpty() || (item.showFlag != 1 && holder.layoutPosition >= 2)) {
                dataBinding.clContent.visibility = View.GONE
                dataBinding.clLocked.visibility = View.VISIBLE
                //场景内容
                dataBinding.tvShade.text = item.shadeText
                //评论用户头像
                var size =
                    if (item.userImgUrlList != null) item.userImgUrlList!!.size else 0
                // Each avatar slot loads only if the list has that index and its URL passes the
                // isNull check. Otherwise the Glide load is cleared and the background removed, so
                // a recycled holder does not keep an older entry's picture. With one URL,
                // ivAvatar1 loads and ivAvatar2 is cleared.
                if (size > 0 && !item.userImgUrlList?.get(0).isNull())
                    dataBinding.ivAvatar1.loadCropCircleWithBorder(
                        item.userImgUrlList?.get(0),
                        1.dpToPx(),
                        com.zalrotia.xadv4.R.color.white.resourceColor()
                    )
                else dataBinding.ivAvatar1.run { Glide.with(this).clear(this); background = null }
                if (size > 1 && !item.userImgUrlList?.get(1).isNull())
                    dataBinding.ivAvatar2.loadCropCircleWithBorder(
                        item.userImgUrlList?.get(1),
                        1.dpToPx(),
                        com.zalrotia.xadv4.R.color.white.resourceColor()
                    )
                else dataBinding.ivAvatar2.run { Glide.with(this).clear(this); background = null }
                //解锁完整内容
                dataBinding.tvUnlock.setSingleClick {
                    // If getAgreement returns null for this key, the safe calls make the tap do
                    // nothing.
                    XThemeAgreementManager.getAgreement("memberDialogH5Link")
                        ?.addRouterParam(mutableMapOf("item_id" to "6"))?.navigation()
                }
            } else {
                dataBinding.clContent.visibility = View.VISIBLE
                dataBinding.clLocked.visibility = View.GONE
                // A new layout manager and a new SceneMsgAdapter are created on every bind, so a
                // recycled holder never keeps the previous entry's messages.
                dataBinding.rvMsg.layoutManager = LinearLayoutManager(context)
                dataBinding.rvMsg.adapter = SceneMsgAdapter().apply {
                    sceneBean = item
                    setList(item.scriptDetailList)
                }
            }
            //点赞数
            dataBinding.tvLikeCount.text = item.likeCount
            // Holders are recycled and a like tap leaves ivLike INVISIBLE and pagLike visible, so every bind
            // resets both views to the static icon.
            dataBinding.pagLike.visibility = View.GONE
            dataBinding.ivLike.visibility = View.VISIBLE
            if (item.hasLike != 1) {
                dataBinding.ivLike.setImageResource(R.drawable.scene_detail_unlike)
            } else {
                dataBinding.ivLike.setImageResource(R.drawable.scene_detail_like)
            }
            //点赞
            dataBinding.llLike.setSingleClick {
                // liked is read at tap time, and the bean is changed only inside onSuccess, so the
                // views are not touched until the request succeeds. Type 1 adds a like and type 3
                // removes it, and the same type is passed to TrackUtil.
                val liked = item.hasLike == 1
                val type = if (liked) 3 else 1
                Request.userCollection(40, type, item.id)
                    .request(onSuccess = {
                        item.apply { hasLike = if (hasLike == 1) 0 else 1 }
                        var countNumber = item.likeCount?.toLongOrNull()
                        if (item.hasLike != 1) {
                            dataBinding.pagLike.visibility = View.GONE
                            dataBinding.ivLike.visibility = View.VISIBLE
                            dataBinding.ivLike.setImageResource(R.drawable.scene_detail_unlike)
                            // A count that does not parse as a number gives null and is left
                            // unchanged. A count of 0 is not lowered, so it never goes negative.
                            // For example, "5" becomes "4".
                            countNumber?.let {
                                if (it > 0) {
                                    item.likeCount = "${it - 1}"
                                }
                            }
                            o.i("已取消赞")
                        } else {
                            // The static icon is hidden while the animation in pagLike plays over it.
                            dataBinding.ivLike.visibility = View.INVISIBLE
                            dataBinding.pagLike.visibility = View.VISIBLE
                            dataBinding.pagLike.play()
                            dataBinding.ivLike.setImageResource(R.drawable.scene_detail_like)
                            countNumber?.let {
                                // For example, "12" becomes "13"; a count that does not parse
                                // stays as it was.
                                item.likeCount = "${it + 1}"
                            }
                            o.i("点赞成功")
                        }
                        dataBinding.tvLikeCount.text = item.likeCount
                        TrackUtil.contentOp(item.id, item.title, type)
                    })
            }
        }
    }
}
