/*
 * Names the two aggregation platforms, each with a display name and a short code.
 */
package com.tornenia.basead

enum class AdMixPlatform(NAME:String,simpleName:String) {
    XY("轩辕聚合平台","XY"),
    GRO("穿山甲聚合平台","GRO");
    var NAME = ""
    var simpleName = ""
    init {
        this.NAME = NAME
        this.simpleName = simpleName
    }
}
