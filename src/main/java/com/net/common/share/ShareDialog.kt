/*
 * Shows a bottom sheet of share targets and, on a tap, closes itself and forwards the bundled URL,
 * title and description to ShareUtil according to the share type. newInstance packs these four
 * values into the fragment arguments, and initView reads them back into fields before any item
 * click can use them. The click handler checks the value each type needs and stops without sharing
 * when that value is null.
 */
package com.net.common.share

import android.os.Bundle
import android.view.Gravity
import com.net.common.base.MBBaseDialogFragment
import com.net.common.base.MBBaseViewModel
import com.net.common.databinding.DialogShareBinding
import com.xy.xframework.extensions.isNull
import com.net.common.util.ShareUtil
import com.zalrotia.lovevoice.R
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xy.xframework.extensions.setSingleClick
import e.f.a.o

class ShareDialog : MBBaseDialogFragment<DialogShareBinding, MBBaseViewModel>() {

    override fun getLayoutId(): Int = R.layout.dialog_share

    override fun getAnimation(): Int = R.style.popAnimation

    override fun getGravity(): Int = Gravity.BOTTOM


    private var shareUrl: String? = null
    /**
     * Replaced in initView; this default only lasts until the arguments are read.
     */
    private var shareType: Int = SHARE_TYPE_IMAGE
    private var shareTitle: String? = null
    private var shareDesc: String? = null

    override fun initView() {
        binding.tvCancel.setSingleClick {
            dismissAllowingStateLoss()
        }
        val shareAdapter = ShareAdapter()
        val list = mutableListOf<ShareItem>()
        // Each item carries the SHARE_MEDIA target that is passed to ShareUtil when its row is
        // clicked.
        list.add(ShareItem(R.drawable.share_weixin, "微信好友", SHARE_MEDIA.WEIXIN))
        list.add(
            ShareItem(
                R.drawable.share_weixin_circle,
                "朋友圈",
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
        )

        shareAdapter.setList(list)
        binding.rvShare.adapter = shareAdapter
        shareUrl = arguments?.getString(SHARE_URL)
        // The fallback to text applies only when arguments is null; a bundle lacking the key gives
        // 0, which matches no type and shares nothing.
        shareType = arguments?.getInt(SHARE_TYPE) ?: SHARE_TYPE_TEXT
        shareTitle = arguments?.getString(SHARE_TITLE)
        shareDesc = arguments?.getString(SHARE_DESC)
        shareAdapter.setOnItemClickListener { _, _, position ->
            val item = shareAdapter.getItem(position)
            // The dialog closes before the checks run, so a missing value still dismisses it.
            dismissAllowingStateLoss()
            when (shareType) {
                SHARE_TYPE_TEXT -> {
                    // Text sharing sends only shareTitle, so only it is checked; shareUrl and
                    // shareDesc are ignored.
                    if (shareTitle.isNull()) {
                        o.i("分享文案为空")
                        return@setOnItemClickListener
                    }
                    ShareUtil.shareText(requireActivity(), item.shareType, shareTitle)
                }
                SHARE_TYPE_WEB -> {
                    if (shareUrl.isNull()) {
                        o.i("分享网页地址为空")
                        return@setOnItemClickListener
                    }
                    // Web sharing, like video, needs only the URL to be present; title and
                    // description may be null.
                    ShareUtil.shareWeb(
                        requireActivity(),
                        item.shareType,
                        shareUrl,
                        shareTitle,
                        shareDesc
                    )
                }
                SHARE_TYPE_IMAGE -> {
                    if (shareUrl.isNull()) {
                        o.i("分享图片地址为空")
                        return@setOnItemClickListener
                    }
                    // The image is given by shareUrl alone.
                    ShareUtil.sharePic(requireActivity(), item.shareType, shareUrl)
                }
                SHARE_TYPE_VIDEO -> {
                    if (shareUrl.isNull()) {
                        o.i("分享视频地址为空")
                        return@setOnItemClickListener
                    }
                    ShareUtil.shareVideo(
                        requireActivity(),
                        item.shareType,
                        shareUrl,
                        shareTitle,
                        shareDesc
                    )
                }
                else -> {}
            }
        }
    }


    companion object {
        private const val SHARE_URL: String = "SHARE_URL"
        private const val SHARE_TYPE: String = "SHARE_TYPE"
        private const val SHARE_TITLE: String = "SHARE_TITLE"
        private const val SHARE_DESC: String = "SHARE_DESC"
        const val SHARE_TYPE_TEXT: Int = 1
        const val SHARE_TYPE_WEB: Int = 2
        const val SHARE_TYPE_IMAGE: Int = 3
        const val SHARE_TYPE_VIDEO: Int = 4
        /**
         * Writes all four keys on every call, so a dialog made here reads the given type rather
         * than the fallback; null strings are stored as null.
         */
        fun newInstance(
            shareUrl: String? = null,
            shareType: Int = SHARE_TYPE_IMAGE,
            shareTitle: String? = null,
            shareDesc: String? = null
        ): ShareDialog {
            return ShareDialog().apply {
                arguments = Bundle().apply {
                    putString(SHARE_URL, shareUrl)
                    putInt(SHARE_TYPE, shareType)
                    putString(SHARE_TITLE, shareTitle)
                    putString(SHARE_DESC, shareDesc)
                }
            }
        }
    }
}
