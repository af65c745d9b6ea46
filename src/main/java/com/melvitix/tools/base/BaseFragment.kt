/*
 * Fragment base built around a ViewBinding. onCreateView returns the binding's root. onViewCreated
 * registers with EventBus and then calls initData, initViews and setListeners in that order, which
 * is not the order BaseDialogFragment uses. onDestroy unregisters from EventBus, and the
 * isRegistered checks guard both directions.
 */
package com.melvitix.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.melvitix.tools.event.BaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<B : ViewBinding> : Fragment(), View.OnClickListener {

    abstract val binding: B

    fun requireHostActivity(): FragmentActivity = requireActivity()

    fun requireNonNullContext() = requireContext()

    fun <B> lazyInflate(inflate: (LayoutInflater) -> B) =
        lazy {
            inflate.invoke(layoutInflater)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().run {
            if (isRegistered(this@BaseFragment)) {
                unregister(this@BaseFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册event
        EventBus.getDefault().run {
            if (!isRegistered(this@BaseFragment)) {
                register(this@BaseFragment)
            }
        }
        // initData runs before initViews here, so views being set up can already use loaded data.
        initData()
        initViews()
        setListeners()
    }

    open fun initData() {}

    open fun setListeners() {}

    abstract fun initViews()

    /**
     * 事件处理
     *
     * 可在基础Activity处理事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<Any>) {

    }
}
