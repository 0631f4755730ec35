package com.cyvozo.manager

import com.cyvozo.store.XThemeDataStoreManager

/**
 * The backend's link table (agreements and H5 pages by key), fetched by [requestAgreementList]
 * and kept, so the links of the last answer serve until the next one comes.
 */
object XThemeAgreementManager {

    private const val USER_AGREEMENT = "userAgreementUrl"
    private const val PRIVACY_POLICY = "privacyPolicyUrl"

    /** The address under [key], null when the table has none. */
    fun getAgreement(key: String): String? = XThemeDataStoreManager.agreementMap[key]?.takeIf { it.isNotBlank() }

    @get:JvmName("userAgreementValue")
    val userAgreement: String?
        get() = getAgreement(USER_AGREEMENT)

    fun getUserAgreement(): String? = userAgreement

    @get:JvmName("privacyPolicyAgreementValue")
    val privacyPolicyAgreement: String?
        get() = getAgreement(PRIVACY_POLICY)

    fun getPrivacyPolicyAgreement(): String? = privacyPolicyAgreement

    /** Fetches the table; a failed request keeps the links known so far. */
    fun requestAgreementList() {
        XThemeManger.request({ agreementList() }) { response ->
            val list = response?.takeIf { it.isSuccess }?.data
            if (list != null) {
                XThemeDataStoreManager.agreementMap = list.filter { !it.key.isNullOrEmpty() && it.url != null }
                    .associate { it.key!! to it.url!! }
            }
        }
    }
}
