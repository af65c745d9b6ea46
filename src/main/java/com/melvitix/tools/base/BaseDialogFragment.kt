/*
 * Dialog fragment base whose look and behaviour come from public fields: style, gravity,
 * animation, size and cancel rules. onCreateDialog builds an OutsideTouchDialog with dialogStyle.
 * onCreateView inflates the binding and runs bindingInitializer. onViewCreated registers with
 * EventBus, calls initViews and initData, and then applies those fields to the dialog and its
 * window, so fields changed after that point have no effect on the current window. The show
 * overrides commit while allowing state loss, and use isAdded plus the showPending flag to avoid
 * adding the same fragment twice.
 */
package com.melvitix.tools.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

import com.melvitix.tools.R
import com.melvitix.tools.event.BaseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.OutsideTouchDialog

/**
 * 基础弹窗
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment(), View.OnClickListener {

    /**
     * 设置Dialog样式
     */
    var dialogStyle: Int = R.style.BaseDialogStyle

    /**
     * 对齐方式
     */
    var gravity: Int = Gravity.CENTER

    /**
     * 进场动画样式
     */
    var windowAnimations = R.style.dialog_anim_center_scale

    /**
     * 宽度, 默认充满
     */
    var dialogWidth = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 高度, 默认包裹内容
     */
    var dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * 允许点击外部
     */
    var canceledOnTouchOutside = true

    /**
     * 允许取消弹窗
     */
    var dialogCancelable: Boolean = true
    /**
     * Invoked from onDismiss after the superclass has handled the dismissal.
     */
    var dismissListener: ((DialogInterface) -> Unit)? = null
    /**
     * Runs once, right after inflation in onCreateView and before initViews, so it can pre-fill
     * views from outside the subclass.
     */
    var bindingInitializer: ((B) -> Unit)? = null
    abstract val inflater: (LayoutInflater) -> B

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * Between a committed add and its execution, isAdded is still false, so this flag blocks a
     * second add in that gap; onAttach clears it once isAdded can take over.
     */
    private var showPending = false

    override fun onAttach(context: Context) {
        showPending = false
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater; the inflater and container parameters
        // are ignored.
        binding = this.inflater.let { return@let it(layoutInflater) }
        binding.let { bindingInitializer?.invoke(it) }
        return binding.root
    }

    /**
     * 非空的宿主Context
     */
    fun requireNonNullContext() = requireContext()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().run {
            if (isRegistered(this@BaseDialogFragment)) {
                unregister(this@BaseDialogFragment)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.let {
            it(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //注册evenBus
        EventBus.getDefault().run {
            if (!isRegistered(this@BaseDialogFragment)) {
                register(this@BaseDialogFragment)
            }
        }
        initViews()
        initData()
        dialog?.let {
            it.setCanceledOnTouchOutside(canceledOnTouchOutside)
            if (it is OutsideTouchDialog) {
                it.onOutsideTouch = { }
            }
            it.setCancelable(dialogCancelable)
            //刷新状态栏
            it.window?.let { window ->
                val decorView = window.decorView
                // Drawing behind the status bar with a transparent colour needs
                // FLAG_TRANSLUCENT_STATUS cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set;
                // otherwise statusBarColor 0 is not applied.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = 0
                // The attributes are assigned back because changing the returned object alone does
                // not update the window.
                window.attributes = window.attributes?.apply {
                    this.gravity = this@BaseDialogFragment.gravity
                    this.windowAnimations = this@BaseDialogFragment.windowAnimations
                    this.width = this@BaseDialogFragment.dialogWidth
                    this.height = this@BaseDialogFragment.dialogHeight
                    // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        this.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                }
            }
        }
    }

    abstract fun initData()

    abstract fun initViews()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // dialogStyle is read here, so a changed style only takes effect if it is set before the
        // dialog is created.
        return OutsideTouchDialog(requireContext(), dialogStyle)
    }

    /**
     * 事件处理
     *
     * 可在基础Activity处理事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: BaseEvent<Any>) {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Routes through the transaction overload so the same duplicate guard applies.
        show(manager.beginTransaction(), tag)
    }

    /**
     * Does what DialogFragment.show does, but commits with state loss allowed, so showing after
     * onSaveInstanceState does not throw. If the fragment is already added, nothing is committed
     * and 0 is returned.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        var index = 0
        // Example: show called twice before the first transaction executes; the first call sets
        // showPending and commits, the second finds it true and returns 0 without adding.
        if (!this.isAdded && !showPending) {
            showPending = true
            transaction.add(this, tag)
            // No addToBackStack call is made, so the value returned here is a negative number
            // rather than a back stack index.
            index = transaction.commitAllowingStateLoss()
        }
        return index
    }

    override fun dismiss() {
        // Every dismiss call goes through dismissAllowingStateLoss, so dismissing after the state
        // is saved does not throw.
        super.dismissAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // commitNow runs synchronously, so isAdded is already true when this returns and
        // showPending is not needed here.
        if (!this.isAdded && !showPending) {
            manager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
        }
    }

    fun showDialog(fm: FragmentManager) {
        show(fm.beginTransaction(), null)
    }
}
