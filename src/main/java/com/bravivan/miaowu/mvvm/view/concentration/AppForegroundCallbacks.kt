package com.bravivan.miaowu.mvvm.view.concentration

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.melvitix.tools.event.BaseEvent
import org.greenrobot.eventbus.EventBus
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable

/**
 * Keeps Variable.appIsForeground: true while an activity of the app is started. Leaving and coming
 * back are posted as BaseEvent 990006 (true: back in front), on which the focus screen shows a
 * result that was reached in the background; the lock mode only steps in while the app is not in
 * front.
 */
class AppForegroundCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0
    private var left = false

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            Variable.appIsForeground = true
            if (left) {
                left = false
                EventBus.getDefault().post(BaseEvent<Any>(990006, true))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) {
            left = true
            Variable.appIsForeground = false
            EventBus.getDefault().post(BaseEvent<Any>(990006, false))
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
