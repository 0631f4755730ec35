/*
 * Nullable mutable string fields, one per named placement such as splash, feed, banner, insert,
 * app start and withdrawal success, each holding an ad id.
 */
package com.net.common.bean

class AdIdBean {
    var bannerShortPlay: String? = null
    var feedMineList: String? = null
    var feedQuiteApp: String? = null
    var feedUnlockDialog: String? = null
    var insertMineList: String? = null
    var insertUnlockShortPlay: String? = null
    var splashAgain: String? = null
    var splashFirst: String? = null
    var startApp: String? = null
    var withdrawalSuccess: String? = null
}
