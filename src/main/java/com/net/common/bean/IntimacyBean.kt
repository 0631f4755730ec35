/*
 * A titled and described intimacy level that is matched against raw scores.
 */
package com.net.common.bean

import androidx.annotation.Keep

@Keep
class IntimacyBean {
    var title: String? = null
    var description: String? = null
    var intimacy = 0

    fun valueMatch(value: Int): Boolean {
        // Truncates to a multiple of five before comparing, e.g. 17 becomes 15 and -3 becomes 0.
        return (value / 5f).toInt() * 5 == intimacy
    }
}
