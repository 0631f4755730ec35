/*
 * Pairs a text label with a nullable from/to Int range.
 */
package com.net.common.bean

class IntimacyConfigBean {

    var from: Int? = null
    var to: Int? = null
    var text: String? = null

}
