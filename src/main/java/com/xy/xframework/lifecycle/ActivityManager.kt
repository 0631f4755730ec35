package com.xy.xframework.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

/**
 * Follows the app's activities through the Application's lifecycle callbacks: the stack of
 * created activities (oldest first) and whether the app is in the foreground.
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    private val stack = mutableListOf<WeakReference<Activity>>()

    /** Created and not yet destroyed activities, oldest first; the last one is on top. */
    val activityStore: List<WeakReference<Activity>>
        get() = synchronized(stack) { stack.toList() }

    private val state = MutableLiveData<ActivityStateType>()
    private var startedCount = 0
    private var changingConfigurations = false
    private var application: Application? = null
    private var resumed: WeakReference<Activity>? = null

    /** Called by the Application; calls for the application already followed do nothing. */
    fun register(application: Application) {
        if (this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The screen the user sees: the activity last resumed (one still being created, such as a
     * link's router page, is not it yet), else the top of the stack.
     */
    @get:JvmName("currentActivityOrNull")
    val currentActivity: Activity?
        get() = resumed?.get() ?: activities().lastOrNull()

    fun getCurrentActivity(): Activity? = currentActivity

    /** The activity right under the top one. */
    fun getLastTwo(): Activity? = activities().let { it.getOrNull(it.size - 2) }

    /**
     * [observer] gets FOREGROUND each time the app comes to the foreground and BACKGROUND each
     * time it leaves it; when added later it first gets the latest of the two.
     */
    fun observeForever(observer: Observer<ActivityStateType>) {
        state.observeForever(observer)
    }

    fun removeObserver(observer: Observer<ActivityStateType>) {
        state.removeObserver(observer)
    }

    fun isApplicationInForeground(): Boolean = startedCount > 0

    fun isInActivityStack(simpleName: String): Boolean = activities().any { it.javaClass.simpleName == simpleName }

    fun finishAllActivity() {
        activities().forEach { it.finish() }
    }

    fun finishActivityExcept(simpleName: String) {
        activities().filter { it.javaClass.simpleName != simpleName }.forEach { it.finish() }
    }

    private fun activities(): List<Activity> = synchronized(stack) { stack.mapNotNull { it.get() } }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) { stack.add(WeakReference(activity)) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        // a start after a configuration change is the same visit, not a return to the foreground
        if (startedCount == 1 && !changingConfigurations) state.value = ActivityStateType.FOREGROUND
        changingConfigurations = false
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        changingConfigurations = activity.isChangingConfigurations
        if (startedCount == 0 && !changingConfigurations) state.value = ActivityStateType.BACKGROUND
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) { stack.removeAll { it.get() == null || it.get() === activity } }
        if (resumed?.get() === activity) resumed = null
    }
}
