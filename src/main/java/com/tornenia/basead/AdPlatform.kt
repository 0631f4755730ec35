/*
 * Maps each ad network to a display name, a short code, a class name string and a lowercase mark.
 */
package com.tornenia.basead

enum class AdPlatform (NAME: String,simpleName:String,className:String,mark:String) {
    CSJ("穿山甲", "CSJ",  "com.tornenia.adcsj.CsjAdPlatformLoader", "pangle"),
    KS("快手", "KS",  "com.tornenia.adks.KsAdPlatformLoader", "ks"),
    YLH("优量汇", "YLH",  "com.tornenia.adylh.YlhAdPlatformLoader", "gdt"),
    BQT("百青藤", "BQT",  "com.tornenia.adbqt.BqtAdPlatformLoader", "baidu"),
    /**
     * XY is the only entry whose className is empty. Every other entry names a class.
     */
    XY("轩辕", "XY",  "","xy");

    var NAME = ""
    var className = ""
    var simpleName = ""
    var mark = ""
    init {
        this.NAME = NAME
        this.className=className
        this.simpleName = simpleName
        this.mark = mark
    }

}
