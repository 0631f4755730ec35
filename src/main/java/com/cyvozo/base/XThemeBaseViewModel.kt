package com.cyvozo.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base of the app's view models: besides the data, it holds whether a loading dialog is wanted,
 * which the hosting XTheme activity, fragment or dialog shows and hides.
 */
open class XThemeBaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A loading dialog wanted by the view model. [owner] names the host that should show it
     * (null or the view model itself: whichever host observes it).
     */
    class Loading(
        val style: Int,
        val title: String?,
        val cancelOnTouch: Boolean,
        val cancelable: Boolean,
        val owner: Any?,
        val loadingType: String?
    )

    private val loadingState = MutableLiveData<Loading?>()

    /** The wanted loading dialog, null when none; a host that comes back shows it again. */
    val loading: LiveData<Loading?> get() = loadingState

    fun showLoading() = showLoading(0, null)

    fun showLoading(title: String?) = showLoading(0, title)

    fun showLoading(
        style: Int,
        title: String?,
        cancelOnTouch: Boolean = false,
        cancelable: Boolean = false,
        lifecycleOwner: Any? = null,
        loadingType: String? = null
    ) = post(Loading(style, title, cancelOnTouch, cancelable, lifecycleOwner, loadingType))

    fun dismissLoading() = post(null)

    private fun post(value: Loading?) {
        if (Looper.myLooper() == Looper.getMainLooper()) loadingState.value = value else loadingState.postValue(value)
    }
}
