package com.bravivan.miaowu.mvvm.view.concentration.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.App
import com.bravivan.miaowu.mvvm.model.bean.FocusTime
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateActivity
import common.focusStartTime
import common.pauseStartTime
import common.totalPausedTime

class CountDownService : Service() {

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Volatile so the counting thread sees the flag written by onDestroy.
     */
    @Volatile
    var destroyed = false

    /**
     * 是否计时中
     */
    var timing = false

    var duration: Long = 0L

    private var countingThread: Thread? = null

    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    val binder = LocalBinder()
    val notificationId = 1000888

    inner class LocalBinder : Binder()

    fun sendTimeBroadcast(action: String, time: Long) {
        val intent = Intent(action)
        intent.putExtra("time", time)
        sendBroadcast(intent)
    }

    /**
     * 显示常驻通知
     */
    fun showNotification() {
        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // The builder is created only once, so later calls leave the shown notification unchanged.
        if (notificationBuilder == null) {
            val icon = BitmapFactory.decodeResource(resources, R.drawable.app_icon)
            val intent = Intent(this, ConcentrateActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            //Android8.0之后版本通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "notification_running", "专注通知", NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager?.createNotificationChannel(channel)
                notificationBuilder = NotificationCompat.Builder(this, "notification_running")
                val notification = notificationBuilder!!.setContentTitle("喵呜正在跟你一起专注")
                    .setContentText("开始计时")
                    .setSmallIcon(R.drawable.app_icon)
                    .setOngoing(true)
                    .setLargeIcon(icon)
                    .setContentIntent(pendingIntent)
                    .build()
                //通知
                notificationManager?.notify(notificationId, notification)
            } else {
                // Below Android 8.0 the notification is built and shown only while App holds an
                // application context.
                if (App.appReference?.get()?.applicationContext != null) {
                    notificationBuilder = NotificationCompat.Builder(this)
                    val notification = notificationBuilder!!.setContentTitle("喵呜正在跟你一起专注")
                        .setContentText("开始计时")
                        .setSmallIcon(R.drawable.app_icon)
                        .setOngoing(true)
                        .setLargeIcon(icon)
                        .setContentIntent(pendingIntent)
                        .build()
                    //通知
                    notificationManager?.notify(notificationId, notification)
                }
            }
        }
    }

    /**
     * Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
     */
    fun formatTime(seconds: Long): String {
        var z = seconds
        val s = z % 60
        var m = z / 60

        val sStr = if (s < 10) "0$s" else "$s"
        val mStr = if (m < 10) "0$m" else "$m"

        return "$mStr:$sStr"
    }

    /**
     * 更新通知
     * @param content 内容
     * @param title 标题
     */
    fun updateNotification(content: String, title: String) {
        notificationBuilder?.setContentText(content)
        // A blank title keeps the title already set on the builder.
        if (!title.isBlank()) {
            notificationBuilder?.setContentTitle(title)
        }
        notificationManager?.notify(notificationId, notificationBuilder?.build())
    }

    override fun onDestroy() {
        destroyed = true
        timing = false
        super.onDestroy()
    }

    /**
     * Each call starts a counting thread unless one is still running. Duration is never reset
     * here, so it keeps growing across starts. A sticky restart delivers a null intent, which sets
     * timing to false.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timing = intent?.getBooleanExtra("START_TIMING", false) ?: false
        Log.e("concentrate", "是否正在进行计时 $timing")
        if (intent != null && !timing) {
            startConcentrate()
        }
        //后台计时线程
        if (countingThread?.isAlive != true) countingThread = Thread {
            showNotification()
            // The loop stops once onDestroy sets destroyed or timing is false. Time is added after
            // each one-second sleep, so the first update shows 00:01.
            while (!destroyed && timing) {
                Thread.sleep(1000L)
                duration += 1000L
                updateNotification(formatTime(duration / 1000L), "")
                tick()
            }
        }.apply { start() }
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY
    }

    /**
     * A new session: it begins now, in the state of the chosen timing type (0 countdown, 1
     * count-up), with one open stretch in both the stored list and its copy in memory.
     */
    fun startConcentrate() {
        val now = System.currentTimeMillis()
        Variable.stateOfConcentration = Variable.concentrateSettingTimingType
        Variable.endOfFocusState = 0
        Variable.concentrateTimeList = mutableListOf(FocusTime(now))
        Variable.concentrateTimeListMemoryCaching.clear()
        Variable.concentrateTimeListMemoryCaching.add(FocusTime(now))
        timing = true
    }

    /**
     * Tells the focus screen the time once a second, in seconds: what is left of a countdown,
     * what has passed of a count-up, what is left of a pause (three minutes). When a countdown or
     * a pause runs out it says "end_running" once and the counting stops.
     */
    fun tick() {
        val now = System.currentTimeMillis()
        val left = when (Variable.stateOfConcentration) {
            0 -> Variable.concentrateSettingCountdownTime + totalPausedTime() - (now - focusStartTime())
            1 -> {
                sendTimeBroadcast("in_running", (now - focusStartTime() - totalPausedTime()) / 1000L)
                return
            }
            3 -> 3 * 60 * 1000L - (now - pauseStartTime())
            else -> return
        }
        if (left > 0) {
            sendTimeBroadcast("in_running", left / 1000L)
        } else {
            timing = false
            if (Variable.stateOfConcentration == 0) {
                // The countdown ran out at now + left: its open stretch ends there, in both lists,
                // before the result page saves it.
                val times = Variable.concentrateTimeList
                times[times.size - 1].endTime = now + left
                Variable.concentrateTimeList = times
                Variable.concentrateTimeListMemoryCaching[times.size - 1].endTime = now + left
            }
            sendTimeBroadcast("end_running", 0L)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

}
