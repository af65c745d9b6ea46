/*
 * Creates four spine animations, centers each one in the cat view, and stores them in shared Ref
 * holders so other code can reach the same objects. It then registers them on the CatSpineView.
 * ConcentrateLayoutRunnable starts the loading inside the activity's lifecycleScope, after the
 * view has been measured. When the boring spine is playing, playback moves to the book and
 * focus-start spines. The focus-start spine's finish callback then starts the focusing spine.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring.CatBoringSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.BookSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusStartSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusingSpine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

private suspend fun ConcentrateActivity.loadSpines(
    catBoringSpine: Ref.ObjectRef<Spine>,
    bookSpine: Ref.ObjectRef<Spine>,
    catFocusingSpine: Ref.ObjectRef<Spine>,
    catFocusStartSpine: Ref.ObjectRef<Spine>
) {
    try {
        catBoringSpine.element = CatBoringSpine(this@loadSpines).apply {
            // Centers the spine: a 600px wide view and a 400px bitmapRowsWidth give an offset of
            // (600 - 400) / 2 = 100. This relies on binding.iv already having its measured size.
            setOffsetX((binding.iv.width - this.bitmapRowsWidth) / 2f)
            setOffsetY((binding.iv.height - this.bitmapRowsHeight) / 2f)
        }
        bookSpine.element = BookSpine(this@loadSpines).apply {
            setOffsetX((binding.iv.width - this.bitmapRowsWidth) / 2f)
            setOffsetY((binding.iv.height - this.bitmapRowsHeight) / 2f)
            // The book starts paused and is limited to one loop. It plays only when the switch
            // below turns it on.
            setPlaying(false)
            setLoopsRemaining(1)
        }
        catFocusingSpine.element = CatFocusingSpine(this@loadSpines).apply {
            setOffsetX((binding.iv.width - this.bitmapRowsWidth) / 2f)
            setOffsetY((binding.iv.height - this.bitmapRowsHeight) / 2f)
            setPlaying(false)
        }
        catFocusStartSpine.element = CatFocusStartSpine(this@loadSpines).apply {
            setOffsetX((binding.iv.width - this.bitmapRowsWidth) / 2f)
            setOffsetY((binding.iv.height - this.bitmapRowsHeight) / 2f)
            setPlaying(false)
            setLoopsRemaining(1)
            // Chains the animations: when the single focus-start loop ends, that spine stops
            // itself and the focusing spine starts, so focusing never overlaps the start
            // animation.
            onFinished = {
                setPlaying(false)
                catFocusingSpine.element.setPlaying(true)
            }
        }
        binding.iv.addSpines(
            catBoringSpine.element,
            catFocusStartSpine.element,
            catFocusingSpine.element,
            bookSpine.element
        )
        // The switch happens only if the boring spine reports that it is playing. Otherwise every
        // spine stays in the state set above.
        if (catBoringSpine.element.getPlaying()) {
            catBoringSpine.element.setPlaying(false)
            bookSpine.element.setPlaying(true)
            catFocusStartSpine.element.setPlaying(true)
        }
    } catch (e: Exception) {
        // Any exception is logged and swallowed. Refs assigned before the failure keep their new
        // spines, and later refs are left as they were.
        Log.e("concentrateActivity", e.message.toString())
    }
}

/**
 * Posted on the cat view by ConcentrateActivity.init, so the spines are placed once the view has
 * its size: loads them into the refs and starts the cat.
 */
class ConcentrateLayoutRunnable(
    private val activity: ConcentrateActivity,
    private val catBoringSpine: Ref.ObjectRef<Spine>,
    private val bookSpine: Ref.ObjectRef<Spine>,
    private val catFocusingSpine: Ref.ObjectRef<Spine>,
    private val catFocusStartSpine: Ref.ObjectRef<Spine>
) : Runnable {
    override fun run() {
        // The launch is tied to the activity lifecycle, so loading is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            activity.loadSpines(catBoringSpine, bookSpine, catFocusingSpine, catFocusStartSpine)
        }
    }
}
