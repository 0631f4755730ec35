/*
 * Fetches the app's update info and tells an optional callback whether the update is forced. The
 * result is published through appUpdateData only when a popup is wanted or the update mode is 2.
 */
package com.net.common.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.common.base.MBBaseViewModel
import com.net.common.bean.AppUpdateBean
import com.net.common.ext.request
import com.net.common.network.Request

class MainViewModel(application: Application) : MBBaseViewModel(application) {

    // APP检查更新
    val appUpdateData = MutableLiveData<AppUpdateBean>()

    fun getAppUpdate(callBack: ((isForced: Boolean) -> Unit)? = null) {
        // An error reports false, so the caller can go on as if no forced update exists.
        Request.getAppUpdate().request(false, error = {
            callBack?.invoke(false)
        }) {
            if (it != null) {
                // Example: flag 0 with mode 2 publishes the bean and passes true; flag 1 with mode
                // 1 publishes it and passes false; flag 0 with mode 1 publishes nothing.
                if (it.upgradePopupFlag == 1 || it.upgradeMode == 2) {
                    appUpdateData.value = it
                    callBack?.invoke(it.upgradeMode == 2)
                } else {
                    callBack?.invoke(false)
                }
            } else {
                callBack?.invoke(false)
            }
        }
    }
}
