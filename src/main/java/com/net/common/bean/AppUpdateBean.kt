package com.net.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The app update on offer. [upgradeMode] 1 lets the user put it off, 2 forces it;
 * [totalPopupNums] caps how often the prompt shows in all (0 = no cap), [popupFrequency] how often
 * a day (0 = every time); [upgradePopupFlag] 1 asks for the prompt; [userPageUpgradeTipsFlag] 1
 * marks the update on the about page.
 */
@Keep
@Parcelize
class AppUpdateBean(
    var id: Int? = null,
    var upgradeMode: Int? = null,
    var upgradeTitle: String? = null,
    var upgradeContent: String? = null,
    var upgradeFileUrl: String? = null,
    var totalPopupNums: Int? = null,
    var popupFrequency: Int? = null,
    var upgradePopupFlag: Int? = null,
    var userPageUpgradeTipsFlag: Int? = null
) : Parcelable
