package com.cyvozo.bean

/** One link of the backend's link table: the agreement or H5 page address under its key. */
class XThemeAgreementBean {
    var key: String? = null
    var url: String? = null
}
