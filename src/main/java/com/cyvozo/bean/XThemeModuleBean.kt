package com.cyvozo.bean

/**
 * One operable resource of a module (a banner page, a showcase picture, an icon): its picture,
 * where a click leads and what its click and show events carry.
 */
class XThemeModuleBean {
    var id: String? = null

    /** The module kind: "banner", "showcase", "kingKong". */
    var appResourceType: String? = null
    var name: String? = null
    var position: Int? = null
    var resourceId: String? = null
    var imageUrl: String? = null

    /** A route or web address opened on click. */
    var linkUrl: String? = null
    var extraTrackMap: Map<String, Any>? = null
}
