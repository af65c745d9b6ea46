package spine

import android.content.Context
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine

/**
 * A cat that can be dressed: the shows it wears, one per show type (0 hat, 1 necklace, 2 face,
 * 3 bow), drawn over its bones. After a slot changes, updateShow rebuilds those bones.
 */
abstract class SpineView2(context: Context) : Spine(context) {

    @JvmField
    var hatBean: ShowBean? = null
    @JvmField
    var necklaceBean: ShowBean? = null
    @JvmField
    var faceBean: ShowBean? = null
    @JvmField
    var bowBean: ShowBean? = null

    abstract fun updateShow()

    /**
     * The image of a worn show. An empty slot gets a blank image; its bone is hidden anyway.
     */
    fun showResId(bean: ShowBean?): Int = bean?.getIcon(context) ?: R.mipmap.spine_show_none
}
