package listener

import com.melvitix.tools.bean.Bean

/** A screen that takes the beans its view model hands on. */
interface BeanListener {
    fun onBean(bean: Bean<Any>)
}
