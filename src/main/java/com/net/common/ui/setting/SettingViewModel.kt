/*
 * Issues the settings requests: deleteAccount reports its outcome through deleteSucceed, and
 * saveUserInfo posts the flag map and runs the caller's callback on success.
 */
package com.net.common.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.common.base.MBBaseViewModel
import com.net.common.ext.request
import com.net.common.network.Request

open class SettingViewModel(application: Application) : MBBaseViewModel(application) {

    var deleteSucceed = MutableLiveData<Boolean>()

    fun deleteAccount() {
        Request.cancelUser().request(this, autoException = true, onCompleteOnSuccess = {
            deleteSucceed.value = true
        }, onError = {
            deleteSucceed.value = false
        })
    }

    /**
     * The callback runs only on success, and no error handler is passed here.
     */
    fun saveUserInfo(map: MutableMap<String, String>, callback:(()->Unit)? = null) {
        Request.saveUserInfo(map).request(onSuccess = {
            callback?.invoke()
        })
    }


}
