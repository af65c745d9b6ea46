/*
 * Keeps a process-wide list of FragmentActivity instances in the order they were added, and treats
 * the last one as the top screen. The finish helpers walk this list and call finish on the entries
 * that match. getCurrentActivity and getPrevActivity scan it from the end and skip activities that
 * are already finishing. The top-level startActivity builds an explicit intent for a reified
 * class, and the object's startActivity sends it from the current activity. Callers must pair add
 * with remove so the list matches the screens that are open.
 */
package com.melvitix.tools.utils

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity

object ActivityUtils {
    /**
     * Order matters because the last element counts as the top screen. Duplicates are not
     * prevented, and remove drops only the first match, so an activity added twice needs two
     * removes.
     */
    val list = mutableListOf<FragmentActivity>()
    /**
     * A hook that takes an activity and its saved state and returns a Boolean; nothing in this
     * object calls it.
     */
    var onCreate: ((FragmentActivity, Bundle?) -> Boolean)? = null

    fun add(target: FragmentActivity) {
        list.add(target)
    }

    fun remove(target: FragmentActivity) {
        list.remove(target)
    }

    /**
     * Finishes every other open instance of the same activity class as [target].
     */
    fun closeRepeat(target: FragmentActivity) {
        list.forEach {
            if (it != target && it::class.java == target::class.java) {
                it.finish()
            }
        }
    }

    fun back() {
        if (list.isNotEmpty()) {
            // The last entry is finished even if it is already finishing. An empty list does
            // nothing.
            list.last().finish()
        }
    }

    fun closeAll() {
        list.forEach {
            it.finish()
        }
    }

    fun closeAllExceptThis(target: FragmentActivity) {
        list.forEach {
            if (it != target) {
                it.finish()
            }
        }
    }

    /**
     * Matching is by exact runtime class, so subclasses of clazz are left open.
     */
    fun closeAll(clazz: Class<*>) {
        list.forEach {
            if (it::class.java == clazz) {
                it.finish()
            }
        }
    }

    /**
     * Exact runtime class comparison, so subclasses of clazz are finished too.
     */
    fun closeAllExceptThis(clazz: Class<*>) {
        list.forEach {
            if (it::class.java != clazz) {
                it.finish()
            }
        }
    }

    /**
     * Activities that are finishing but still registered count as existing.
     */
    fun exist(clazz: Class<*>): Boolean {
        list.forEach {
            if (it::class.java == clazz) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing when every registered activity is finishing or the list is empty.
     */
    inline fun <reified T : FragmentActivity> startActivity(extras: Bundle? = null, clickView: View? = null) {
        with(getCurrentActivity()) {
            if (this != null) {
                startActivity<T>(this, extras, clickView)
            }
        }
    }

    /**
     * Returns the topmost activity that is not finishing.
     */
    fun getCurrentActivity(): FragmentActivity? {
        // Example: with [A, B, C] where C is finishing, this returns B. An empty list returns
        // null.
        for (i in list.size - 1 downTo 0) {
            if (!list[i].isFinishing) {
                return list[i]
            }
        }
        return null
    }

    /**
     * Returns the first activity below the top one that is not finishing.
     */
    fun getPrevActivity(): FragmentActivity? {
        // The last entry is always skipped, finishing or not. Example: with [A, B, C] where B is
        // finishing, this returns A. Fewer than two entries returns null.
        if (list.size > 1) {
            for (i in (list.size - 2) downTo 0) {
                if (!list[i].isFinishing) {
                    return list[i]
                }
            }
        }
        return null
    }
}

/**
 * Starts [T] from [activity] with [extras]; a [clickView] makes the new screen grow out of it.
 */
inline fun <reified T : FragmentActivity> startActivity(activity: FragmentActivity, extras: Bundle? = null, clickView: View? = null) {
    val intent = Intent(activity, T::class.java)
    extras?.let { intent.putExtras(it) }
    // The new screen scales up from the view's bounds, starting at its top-left corner. With no
    // view the options are null and the default transition is used.
    val options = clickView?.let { ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height) }
    activity.startActivity(intent, options?.toBundle())
}
