package com.xy.common.utils

import android.content.Context
import android.telephony.TelephonyManager

object CarrierUtils {

    /**
     * The SIM operator's name, or the network operator's when the SIM gives none; null without
     * telephony.
     */
    fun getCarrier(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return try {
            tm.simOperatorName?.takeIf { it.isNotBlank() } ?: tm.networkOperatorName
        } catch (e: Exception) {
            null
        }
    }
}
