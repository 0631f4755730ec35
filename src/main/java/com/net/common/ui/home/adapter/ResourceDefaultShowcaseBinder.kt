/*
 * Showcase binder with preset spacing and padding. It wires in a DefaultModuleListener built from
 * the same owner and track params, so subclasses get tracking and routing without supplying a
 * listener.
 */
package com.net.common.ui.home.adapter

import androidx.lifecycle.LifecycleOwner
import com.cyvozo.bean.XThemeShowcaseBean
import com.xy.xframework.extensions.dpToPx

open class ResourceDefaultShowcaseBinder<T : XThemeShowcaseBean>(
    lifecycleOwner: LifecycleOwner,
    spaceRow: Int = 9.dpToPx(),
    spaceColumn: Int = 9.dpToPx(),
    paddingHorizontal: Int = 10.dpToPx(),
    paddingTop: Int = 10.dpToPx(),
    trackParams: Map<String, Any> = mutableMapOf(),
) : ResourceShowcaseBinder<T>(
    lifecycleOwner,
    DefaultModuleListener(lifecycleOwner, trackParams), spaceRow, spaceColumn, paddingHorizontal, paddingTop
)
