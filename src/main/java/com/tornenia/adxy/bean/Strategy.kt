/*
 * Links a strategy code to its StrategyData settings; either may be null.
 */
package com.tornenia.adxy.bean

import androidx.annotation.Keep

@Keep
class Strategy {

    var strategyCode: String? = null
    var strategyData: StrategyData? = null

    override fun toString(): String {
        return "strategyCode = $strategyCode , " +
                "strategyData = $strategyData"
    }

}
