package common

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bravivan.miaowu.R
import com.melvitix.tools.base.BaseDialogFragment

/** A confirm box on the binding's layout, e.g. createFastDialog(DialogCountdownFailBinding::inflate). */
fun <B : ViewBinding> createFastDialog(inflate: (LayoutInflater) -> B) = FastDialog(inflate)

/**
 * The layout's tv_terminate runs dialogEvent, its tv_continue closes the box; dialogDismiss runs
 * once the box is gone, however it was closed.
 */
class FastDialog<B : ViewBinding>(override val inflater: (LayoutInflater) -> B) : BaseDialogFragment<B>() {

    var dialogEvent: () -> Unit = {}

    var dialogDismiss: () -> Unit = {}

    override fun initViews() {
        dismissListener = { dialogDismiss() }
    }

    override fun initData() {
        binding.root.findViewById<View>(R.id.tv_terminate)!!.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.tv_continue)!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_terminate) dialogEvent() else dismiss()
    }
}
