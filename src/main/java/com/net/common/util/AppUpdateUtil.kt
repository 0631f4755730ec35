/*
 * Builds the app-update dialog: every call first sets up the UpdateAppUtils singleton with the
 * bean's url, title, content and a custom layout. It then decides whether a dialog is returned. A
 * forced show always returns one. Otherwise one is returned when the update config asks for it, or
 * the first time this package and server version pair is seen.
 */
package com.net.common.util

import com.zalrotia.lovevoice.R
import com.net.common.bean.AppUpdateBean
import com.xy.common.ext.debugLog
import com.net.common.ui.dialog.UpdateAppDialog
import extension.globalContext
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils
import util.SPUtil

object AppUpdateUtil {

    fun getUpdateDialog(appUpdateBean: AppUpdateBean, isShow: Boolean? = false): UpdateAppDialog? {
        debugLog("getUpdateDialog")
        val config = UpdateConfig()
        config.alwaysShowDownLoadDialog = true
        // Forced mode applies only when upgradeMode is exactly 2.
        config.force = appUpdateBean.upgradeMode == 2
        val uiConfig = UiConfig()
        uiConfig.uiType = "CUSTOM"
        uiConfig.customLayoutId = R.layout.dialog_new_version

        UpdateAppUtils.getInstance()
            .apkUrl(appUpdateBean.upgradeFileUrl?:"")
            .updateTitle(appUpdateBean.upgradeTitle?:"")
            .updateContent(appUpdateBean.upgradeContent?:"")
            .updateConfig(config)
            .uiConfig(uiConfig)
        // A forced show returns a dialog without reading or setting the seen flag.
        if (isShow == true) {
            val dialog: UpdateAppDialog? = UpdateAppDialog(appUpdateBean)
            return dialog
        } else {
            val versionName = (globalContext()?.packageName ?: "") +
                UpdateAppUtils.updateInfo.config.serverVersionName
            // The flag is read before it is set to true, so only the first check for a key sees
            // false.
            val seen = SPUtil.getBoolean(versionName,false)
            SPUtil.putBase(versionName,true)
            val isOpen =
                UpdateAppUtils.updateInfo.config.alwaysShow||
                    UpdateAppUtils.updateInfo.config.thisTimeShow||
                    UpdateAppUtils.updateInfo.config.force
            if (isOpen) {
                val updateAppDialog = UpdateAppDialog(appUpdateBean)
                return updateAppDialog
            } else if (!isOpen && !seen){
                val updateAppDialog = UpdateAppDialog(appUpdateBean)
                return updateAppDialog
            }
        }
        return null
    }



}
