/*
 * A foreground service that, while lock mode is on, watches which app comes to the front and
 * covers the screen with a countdown overlay when the user leaves for an app that isn't allowed.
 * onStartCommand posts the notification, adds the hidden overlay through initOverlay, and starts a
 * loop that runs once a second until onDestroy clears running. Each pass reads the last second of
 * usage events and calls showOverlay or hideOverlay. These two share isShow and the timer. When
 * the 15-second countdown ends, the overlay is hidden and the app's launch intent is started.
 */
package com.bravivan.miaowu.app.focus

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.SingleTextBinding
import com.bravivan.miaowu.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.melvitix.tools.utils.AppUtils
import java.util.ArrayList

class FocusService : Service() {

    /**
     * Stays null until initOverlay finds all three child views. While it is null, showOverlay and
     * hideOverlay still change isShow and the timer, but no view changes.
     */
    private var binding: SingleTextBinding? = null
    private var isShow = false
    private var running = true
    private val thisIntent by lazy { packageManager.getLaunchIntentForPackage(packageName) }
    private val color by lazy { ContextCompat.getColor(this, R.color._F7764F) }
    /**
     * Counts 15 s in 1 s steps. Each tick shows the whole seconds left, using integer division:
     * 9400 ms left gives "9s".
     */
    private val timer = object : CountDownTimer(15000, 1000) {
        override fun onFinish() {
            hideOverlay()
            startActivity(thisIntent)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding?.tv?.let {
                val time = "${millisUntilFinished / 1000}s"
                val info = AppUtils.highlight("你的猫咪还在等你，请返回继续专注，\n否则专注将在 $time 后返回", time, color, null, 22)
                // The text view handles link taps, with no tap highlight, only when the
                // highlighted text contains clickable spans.
                val spans = info.getSpans(0, info.length, ClickableSpan::class.java)
                if (!spans.isNullOrEmpty()) {
                    it.highlightColor = Color.TRANSPARENT
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
                it.text = info
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing this ends the polling loop at its next check, which comes at most about a
        // second later.
        running = false
        timer.cancel()
        isShow = false
        // The overlay was added to the window manager in initOverlay, so it must be removed here
        // or the window would outlive the service.
        binding?.rootView?.let { (getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(it) }
        binding = null
        stopForeground(true)
    }

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //notification
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // title and text are cut to at most 5120 characters
        val builder = NotificationCompat.Builder(this, "7788").apply {
            setSmallIcon(R.mipmap.icon_launcher)
            val title: CharSequence? = getString(R.string.app_name)
            setContentTitle(title)
            val content: CharSequence = "正在专注中~"
            setContentText(content)
            // From API 31 a pending intent must say whether it may be changed.
            setContentIntent(PendingIntent.getActivity(this@FocusService, 0, thisIntent, PendingIntent.FLAG_IMMUTABLE))
        }
        val notification: Notification = builder.build()
        // From API 26 the channel must exist for the notification to show. Its id matches the
        // "7788" given to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("7788", "通道说明", NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }
        startForeground(7788, notification)
        //initOverlay
        initOverlay()
        //check
        GlobalScope.launch {
            // The one-second delay matches the one-second window that observeUsageStats queries,
            // so each pass looks only at recent switches.
            while (running) {
                FocusManager.run()
                observeUsageStats()
                delay(1000)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun observeUsageStats() {
        // Usage events need the usage-access permission and API 22 or later. Outside lock mode,
        // nothing is checked.
        if (!FocusUtils.lockMode
            || !FocusPermission.usageEnable(this@FocusService)
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1
        ) return
        //观察当前的任务切换情况
        val usageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        //观察1秒钟内的任务切换情况
        val currentTimeMillis = System.currentTimeMillis()
        val usageEvents = usageStatsManager.queryEvents(currentTimeMillis - 1000, currentTimeMillis)
        val tempEventList = ArrayList<UsageEvents.Event>()
        if (usageEvents != null) {
            while (usageEvents.hasNextEvent()) {
                // getNextEvent fills the object it is given, so each event needs a new instance.
                // Reusing one would leave every list entry pointing at the same data.
                val event = UsageEvents.Event()
                usageEvents.getNextEvent(event)
                tempEventList.add(event)
            }
        }
        run {
            // Events are applied oldest first, so the newest event decides last.
            tempEventList.forEach {
                if (it.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    // Without a live activity, this event is skipped. Its lifecycleScope runs on
                    // the main thread, which the view changes need.
                    val activity = FocusManager.getActivity() ?: return@forEach
                    activity.lifecycleScope.launch {
                        // Our own package, system apps and apps with a whitelist entry hide the
                        // overlay. Any other resumed app shows it.
                        if (it.packageName == packageName || AppUtils.isSystemApp(this@FocusService, it.packageName) || FocusUtils.appWhiteList.value?.get(it.packageName) != null) hideOverlay() else showOverlay()
                    }
                }
            }
        }
    }

    private fun initOverlay() {
        // Without lock mode, overlay permission or an activity, no overlay is added and binding
        // stays null.
        if (!FocusUtils.lockMode || !FocusPermission.overlayEnable(this)) return
        val activity = FocusManager.getActivity() ?: return
        //布局参数
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        if (Build.VERSION.SDK_INT >= 26) {
            // TYPE_APPLICATION_OVERLAY is required for overlays from API 26. TYPE_PHONE is used on
            // older releases.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        // NOT_FOCUSABLE keeps key input going to the window below. NOT_TOUCH_MODAL lets touches
        // outside the window pass through.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the overlay also covers the display cutout area.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        layoutParams.gravity = Gravity.CENTER
        layoutParams.format = PixelFormat.TRANSPARENT
        //窗口管理器
        val windowsManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // inflate the lock layout; every child view is required
        val view = activity.layoutInflater.inflate(R.layout.float_focus_lock, null, false)
        // missingId moves forward after each view is found, so the exception names the first view
        // that is missing.
        var missingId = R.id.iv
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv) != null) {
            missingId = R.id.tv
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv)
            if (textView != null) {
                missingId = R.id.tv_continue
                val tvContinue = ViewBindings.findChildViewById<TextView>(view, R.id.tv_continue)
                if (tvContinue != null) {
                    binding = SingleTextBinding(view as ConstraintLayout, textView, tvContinue)
                    //ui
                    binding?.tvContinue?.setOnClickListener {
                        hideOverlay()
                        activity.startActivity(thisIntent)
                    }
                    // The overlay is added hidden. showOverlay only makes it visible, so it is
                    // never added twice on that path.
                    binding?.rootView?.visibility = View.GONE
                    windowsManager.addView(binding?.rootView, layoutParams)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun showOverlay() {
        // Repeated resume events while the overlay is shown don't restart the countdown.
        if (isShow) return
        binding?.rootView?.visibility = View.VISIBLE
        timer.start()
        isShow = true
    }

    private fun hideOverlay() {
        // Once hidden, a later showOverlay starts the countdown again from 15 s.
        if (!isShow) return
        binding?.rootView?.visibility = View.GONE
        timer.cancel()
        isShow = false
    }

}
