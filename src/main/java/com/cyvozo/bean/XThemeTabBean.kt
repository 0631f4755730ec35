package com.cyvozo.bean

/**
 * One tab of the main page: [tabName] picks the page ("home", "task", "mine", "teach",
 * "scene", "web", "keyBoard"); [linkUrl] is the address of a web tab.
 */
class XThemeTabBean {
    var tabName: String? = null
    var linkUrl: String? = null
}
