package com.net.common.bean

import androidx.annotation.Keep

/**
 * The extendData of a response: custom ad parameters ([growMoreAdData]), the server's dynamic
 * refreshes ([dynamicDataList]) and the response's data as JSON ([responseData]).
 */
@Keep
class ExtendDataBean {
    var growMoreAdData: Map<String?, String?>? = null
    var dynamicDataList: List<DynamicData>? = null
    var responseData: String? = null

    /** One dynamic refresh: its code, the page refresh it asks for, and its data. */
    @Keep
    class DynamicData {
        var dynamicCode: Int? = null
        var flushType: String? = null
        var data: Any? = null
    }
}
