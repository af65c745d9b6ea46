/*
 * Builds a floating window without showing it. The window shows on the desktop, cannot be dragged
 * and uses motion blur, and it sits at the left edge 70% of the way down the screen. initView must
 * run before floatWindow and tipView are non-null. Its return button records a click and brings
 * the app's task to the front. buildTipText produces the tip message with the inserted text
 * coloured.
 */
package com.bravivan.miaowu.mvvm.view.widget.floatwindow

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.bravivan.miaowu.R
import com.melvitix.tools.utils.onClick
import floatview.FloatWindow
import floatview.FloatWindowCallback
import common.trackClick

/**
 * @des 浮窗管理类
 */
class FloatManager {

    var floatWindow: FloatWindow? = null
    //回调
    var floatCallback: FloatWindowCallback? = null
    //tip
    var tipView: TextView? = null
    //activity
    private var activity: Activity? = null

    fun initView(context: Activity) {
        val floatView = LayoutInflater.from(context).inflate(R.layout.layout_float_window, null)
        activity = context
        floatView.findViewById<TextView>(R.id.textView10).run {
            // The safe call covers a layout without textView10, in which case no click handler is
            // set.
            this?.onClick {
                "focus_interrupt_back".trackClick()
                val activityManager = context.getSystemService(
                    Context.ACTIVITY_SERVICE) as ActivityManager
                // Up to 20 running tasks are searched. The first whose top activity belongs to the
                // app's package is moved to the front, and if none matches, nothing happens.
                val taskList = activityManager.getRunningTasks(20)
                taskList?.find { task ->
                    task.topActivity?.packageName == "com.bravivan.miaowu"
                }?.apply {
                    activityManager.moveTaskToFront(
                        id, 0)
                }
            }
        }
        tipView = floatView.findViewById(R.id.tipView)
        //浮窗
        val builder = FloatWindow.Builder(context, floatView).apply {
            mDesktopShow = true
            mDraggable = false
            mMotionBlur = true
        }
        val point = Point()
        (context.getSystemService(
            Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
            point)
        builder.mViewStateX = 0
        // On a display 2000 px tall, the window starts at y = 1400.
        builder.mViewStateY = (point.y *0.7).toInt()
        floatWindow = FloatWindow(builder)
    }

    fun buildTipText(sample: String): SpannableString {
        val spannableString = SpannableString(
            "你的猫咪还在等你！请返回继续专注，${sample}后自动返回专注计时页面。")
        // The prefix before the inserted text is exactly 17 characters, so the span covers only
        // sample. For "03:00" it runs from 17 to 22. An empty sample gives an empty span.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#F7764F")),
            17, 17+sample.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
