/*
 * Immutable carrier for up to three theme module items; each defaults to null, so callers pass
 * only the ones present.
 */
package com.net.common.bean

import com.cyvozo.bean.XThemeBannerModuleBean
import com.cyvozo.bean.XThemeKingKongModuleBean
import com.cyvozo.bean.XThemeShowcaseBean

class ModuleResourceData(
    val bannerItem: XThemeBannerModuleBean? = null,
    val kingKongItem: XThemeKingKongModuleBean? = null,
    val indexShowcaseItem: XThemeShowcaseBean? = null
)
