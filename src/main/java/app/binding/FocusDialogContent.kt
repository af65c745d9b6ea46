package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.bravivan.miaowu.mvvm.view.widget.GlassView

/**
 * The focus-success share dialog (dialog_focus_success_share); FocusShareBindingInflater builds it.
 * [kanban] is the included result page, bound as its own [FocusTimeBinding].
 */
class FocusDialogContent(
    private val root: ConstraintLayout,
    val cl: ConstraintLayout,
    val clFooter: ConstraintLayout,
    val gv: GlassView,
    val ivCatBody: ImageView,
    val ivCatClaw: ImageView,
    val ivCatToy: ImageView,
    val ivSave: ImageView,
    val ivShare: ImageView,
    val kanban: FocusTimeBinding,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): View = root
}
