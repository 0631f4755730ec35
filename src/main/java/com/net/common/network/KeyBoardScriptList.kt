/*
 * Fetches the keyboard script list from the API service; the call takes no parameters.
 */
package com.net.common.network

import com.net.common.bean.ScriptApiData
import com.net.common.manager.NetServiceManager

/**获取脚本列表*/
suspend fun keyBoardScriptList(): MBResponse<List<ScriptApiData>> {
    return NetServiceManager.apiService.keyBoardScriptList()
}
