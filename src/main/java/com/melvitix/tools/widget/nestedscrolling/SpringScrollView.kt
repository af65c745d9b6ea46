package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that a [SpringLayout] can follow: [listeners] run each time a scroll of it comes
 * to rest, so the layout can settle its spring once a fling has ended at an edge.
 */
class SpringScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    val listeners = mutableListOf<() -> Unit>()

    private val restTask = Runnable { listeners.forEach { it() } }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Each change puts the rest check off again; it runs once no change has come for a while.
        removeCallbacks(restTask)
        postDelayed(restTask, REST_DELAY)
    }

    private companion object {
        const val REST_DELAY = 100L
    }
}
