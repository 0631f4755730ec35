/*
 * Id, title and icon URL; id is a non-null Int that defaults to 0.
 */
package com.net.common.bean

class PolishApiData {
    var id = 0
    var title: String? = null
    var iconUrl: String? = null
}
