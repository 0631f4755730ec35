package com.net.common.share

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * One target in the share dialog: its icon, its label and the platform it shares to.
 */
class ShareItem(val resId: Int, val title: String, val shareType: SHARE_MEDIA)
