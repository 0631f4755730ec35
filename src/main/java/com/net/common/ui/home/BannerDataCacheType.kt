/*
 * Fastjson type token for XThemeBannerModuleBean, used by the home banner preCache call.
 */
package com.net.common.ui.home

import com.alibaba.fastjson.TypeReference
import com.cyvozo.bean.XThemeBannerModuleBean

class BannerDataCacheType : TypeReference<XThemeBannerModuleBean>()
