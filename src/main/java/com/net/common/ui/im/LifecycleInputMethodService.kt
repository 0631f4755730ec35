/*
 * Lets an InputMethodService act as a LifecycleOwner, so lifecycle-aware components and coroutines
 * can run inside the keyboard service. The registry is driven by hand: onCreate moves it straight
 * to RESUMED, and onDestroy brings it down to DESTROYED. Subclasses must call super in both
 * methods, or observers and lifecycleScope never start or never get cancelled.
 */
package com.net.common.ui.im

import android.inputmethodservice.InputMethodService
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope

open class LifecycleInputMethodService : InputMethodService(), LifecycleOwner {

    /**
     * Although lazy, this is created during construction, because the lifecycleScope initializer
     * reads it.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Coroutines launched here are cancelled once onDestroy sends ON_DESTROY.
     */
    val lifecycleScope: LifecycleCoroutineScope = lifecycleRegistry.coroutineScope

    @CallSuper
    override fun onCreate() {
        super.onCreate()
        // 设置Lifecycle给Parent DecordView
        ViewTreeLifecycleOwner.set(window.window!!.decorView, this)

        // 设置LifecycleOwner Created State
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

}
