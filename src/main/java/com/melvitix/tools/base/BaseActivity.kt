/*
 * Activity base built around a ViewBinding. onCreate shows the binding's root, makes the status
 * bar immersive with light styling, registers with EventBus, adds the activity to ActivityUtils
 * and registers three activity-result contracts. It then calls the subclass hooks init,
 * setListeners and initData in that order. onDestroy removes the activity from ActivityUtils and
 * unregisters it from EventBus.
 */
package com.melvitix.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.melvitix.tools.event.BaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.StatusBarUtils

/**
 *
 *
 * <B> 由VB场景注入 [ViewBinding].
 */
abstract class BaseActivity<B : ViewBinding> : FragmentActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * 装载视图
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here, before the status bar setup and the subclass init hooks run, so they
        // can rely on the content view.
        setContentView(binding.root)
        StatusBarUtils.setStatusBarImmersive(this)
        StatusBarUtils.setStatusBarLight(this, true)
        //注册EventBus
        EventBus.getDefault().run {
            // EventBus throws when an already registered subscriber registers again, so the check
            // keeps a repeated registration from crashing onCreate.
            if (!isRegistered(this@BaseActivity)) {
                register(this@BaseActivity)
            }
        }
        //入缓存
        ActivityUtils.apply {
            add(this@BaseActivity)
        }
        //初始化回调
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            {}
        )
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            {}
        )
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            {}
        )
        // init runs before setListeners and initData, so listeners and data loading can rely on
        // whatever init prepared.
        init()
        setListeners()
        initData()
    }

    /**
     * 本地初始化
     */
    abstract fun init()

    open fun setListeners() {}

    open fun initData() {}

    /**
     * 事件处理
     *
     * 可在基础Activity处理事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<Any>) {
        //nothing
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.remove(this)
        // The isRegistered check lets onDestroy run even if registration never happened, because
        // EventBus does not accept unregistering an unknown subscriber quietly.
        EventBus.getDefault().run {
            if (isRegistered(this@BaseActivity)) {
                unregister(this@BaseActivity)
            }
        }
    }

    /**
     * The lazy block reads layoutInflater only on first access, which in practice is
     * setContentView in onCreate. Its own type parameter shadows the class's B, so it can inflate
     * any binding type.
     */
    fun <B> lazyInflate(inflate: (LayoutInflater) -> B) = lazy { inflate(layoutInflater) }

    /**
     * Read first by setContentView in onCreate, so it must be usable by then, for example as a
     * lazyInflate delegate.
     */
    abstract val binding: B
}
