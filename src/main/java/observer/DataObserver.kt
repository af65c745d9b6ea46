package observer

import androidx.lifecycle.Observer
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import listener.BeanListener

/**
 * Hands each bean of [viewModel]'s data to its screen, when that is a [BeanListener]; [kind]
 * tells which data it observes.
 */
class DataObserver(private val viewModel: BaseViewModel<*, *>, kind: Int) : Observer<Bean<Any>> {
    override fun onChanged(value: Bean<Any>) {
        (viewModel.activity as? BeanListener)?.onBean(value)
    }
}
