/*
 * Posts a script copy request for one detail id and returns an untyped response.
 */
package com.net.common.network

import com.net.common.manager.NetServiceManager

suspend fun scriptCopy(id: String?): MBResponse<Any> {
    return NetServiceManager.apiService.scriptCopy(hashMapOf<String, Any?>().apply {
        put("scriptDataDetailId", id)
    })
}
