/*
 * The stages an ad passes through, as used by AdErrorCode to tag each error.
 */
package com.tornenia.basead

enum class AdSTEP {
    AD_INIT,
    AD_BID,
    AD_LOAD,
    AD_SHOW
}
