/*
 * Fastjson type token for XThemeBannerModuleBean, given to the mBannerData live data.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.cyvozo.bean.XThemeBannerModuleBean

class BannerDataType : TypeReference<XThemeBannerModuleBean>()
