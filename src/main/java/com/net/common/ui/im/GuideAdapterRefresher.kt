/*
 * Redraws item 0 of mLimBtnAdapter1, but only while guide config and guide step both match.
 */
package com.net.common.ui.im

import com.net.common.manager.DataStoreManager
import com.net.common.manager.XConfig

internal class GuideAdapterRefresher(private val service: LIMService) : () -> Unit {
    override final fun invoke() {
        // Both checks must pass, so config 3 with step 0 refreshes nothing.
        if (XConfig.sys.keyboard_first_guide_type_config in arrayOf(
                2,
                3
            ) && DataStoreManager.guideModeAStep in arrayOf(1, 2)
        ) service.mLimBtnAdapter1.notifyItemChanged(0)
    }
}
