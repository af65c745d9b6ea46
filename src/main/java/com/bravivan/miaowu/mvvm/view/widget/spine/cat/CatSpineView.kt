package com.bravivan.miaowu.mvvm.view.widget.spine.cat

import android.content.Context
import android.util.AttributeSet
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine
import com.bravivan.miaowu.mvvm.view.widget.spine.SpineView

/**
 * The view that shows the cat: the screens lay it out and add the cat's spines to it.
 */
class CatSpineView : SpineView {

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet) : super(context, set)

    fun addSpines(spine: Spine, vararg spines: Spine) = addSpines(arrayOf(spine, *spines))
}
