/*
 * Wraps a list of ToneItem entries that starts out empty rather than null.
 */
package com.net.common.bean

class ToneData {
    var data: MutableList<ToneItem> = mutableListOf()
}
