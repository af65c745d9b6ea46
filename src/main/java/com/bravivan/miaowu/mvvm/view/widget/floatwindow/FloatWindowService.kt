/*
 * Shows the same floating window for as long as the service runs. onCreate and every
 * onStartCommand call showFloatWindow, which builds the window only on first use and shows it only
 * when it is not already showing. That way repeated starts never add a second view. onDestroy
 * detaches the window, and binding is not offered because onBind returns null.
 */
package com.bravivan.miaowu.mvvm.view.widget.floatwindow

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import com.bravivan.miaowu.R
import floatview.FloatWindow

class FloatWindowService : Service() {

    private var floatWindow: FloatWindow? = null

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    private fun showFloatWindow() {
        // The window is built once per service instance and reused on later start commands.
        if (floatWindow == null) {
            val floatView = LayoutInflater.from(this).inflate(R.layout.layout_float_window, null)
            //浮窗
            val builder = FloatWindow.Builder(this, floatView).apply {
                mDesktopShow = true
                mDraggable = false
                mMotionBlur = true
            }
            val point = Point()
            (getSystemService(
                Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(
                point)
            builder.mViewStateX = 0
            // Uses the same placement as FloatManager, so a 2000 px tall display puts the window
            // at y = 1400.
            builder.mViewStateY = (point.y * 0.7).toInt()
            floatWindow = FloatWindow(builder)
        }
        floatWindow?.takeIf { !it.isShowing() }?.apply {
            show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        showFloatWindow()
        Log.e("FloatWindowService", "onCreate:${this}")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("FloatWindowService", "onStartCommand:${this}")
        showFloatWindow()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The window goes with the service.
        floatWindow?.takeIf { it.isAttached }?.apply {
            // Only an attached window is removed. Clearing isAttached and isShowing afterwards
            // keeps the window's flags consistent with the removed view.
            windowManager.removeView(contentView)
            isAttached = false
            isShowing = false
        }
    }
}
