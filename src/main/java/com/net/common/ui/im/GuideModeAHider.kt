/*
 * Hides clGuideModeA; GONE also frees its layout space.
 */
package com.net.common.ui.im

import android.view.View

internal class GuideModeAHider(private val service: LIMService) {
    suspend operator fun invoke() {
        service.binding.clGuideModeA.visibility = View.GONE
    }
}
