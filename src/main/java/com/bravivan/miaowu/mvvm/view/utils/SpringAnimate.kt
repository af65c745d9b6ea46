/*
 * Plays staggered entrance animations: callers fill items, then show launches one coroutine in the
 * lifecycle scope that walks the list in order.
 */
package com.bravivan.miaowu.mvvm.view.utils

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpringAnimate constructor(private val scope: LifecycleCoroutineScope) {

    val items: ArrayList<Item> = ArrayList()

    fun show() = scope.launch {
        // Delays add up, since each waits after the previous start, so delays 100 and 50 start
        // views at 100 ms and 150 ms.
        items.forEach { item ->
            delay(item.delay)
            item.view.animate()
                .translationY(0f).alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(item.duration)
                .start()
        }
    }

    data class Item(var view: View, var translationY: Float, var delay: Long, var duration: Long = 200L)

}
