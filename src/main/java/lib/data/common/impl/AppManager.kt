package lib.data.common.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's open activities (the application registers it for their lifecycle) so [exit]
 * can close the app by finishing them all.
 */
object AppManager : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun getInstance() = this

    fun exit() {
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
