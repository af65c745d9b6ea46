/*
 * Shows the screen for a failed focus session. It reads the session state held in Variable,
 * reports analytics, fills the duration and tag views, posts a failure notification and saves the
 * session as a FocusBean on a background coroutine. init drives the whole path and calls
 * showTestData, updateStatusViews and showFailNotification in that order, and the binding comes
 * from ConcentrateFailBindingInflater. Variable is shared mutable state that init clears on every
 * path out, so the session data must already be in Variable before this activity starts. onDestroy
 * removes the notification that init posted.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.App
import com.bravivan.miaowu.databinding.ActivityConcentrateFailBinding
import com.bravivan.miaowu.mvvm.model.bean.FocusBean
import com.bravivan.miaowu.mvvm.model.bean.FocusTime
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable

import analytics.EventReporter

import com.melvitix.tools.utils.ActivityUtils

import datacheck.ErrorChecker
import common.focusDuration
import common.trackShow
import com.melvitix.tools.utils.onClick
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.app.focus.FocusUtils
import com.bravivan.miaowu.app.room.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date

class ConcentrateFailActivity : BaseActivity<ActivityConcentrateFailBinding>() {

    /**
     * Inflation is deferred until binding is first used and is done by
     * ConcentrateFailBindingInflater, which throws if a required child view is missing from the
     * layout.
     */
    override val binding by lazyInflate<ActivityConcentrateFailBinding>(ConcentrateFailBindingInflater)

    override fun onClick(v: View?) {
    }

    /**
     * showFailNotification posts under this id and onDestroy cancels it; posting again with the
     * same id replaces the notification instead of adding a second one.
     */
    private val notificationId = 1000999
    private val altNotificationId = 1000888
    /**
     * Set only inside showFailNotification, so it stays null if init left early, and the cancels
     * in onDestroy then do nothing.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Posts the failure notification, and tapping it opens this activity again through an
     * immutable PendingIntent, with auto-cancel removing it on tap. It also stores
     * ErrorChecker.isErrorData() into Variable.concentrateIsErrorData, but init reads that flag
     * before calling here and sets it back to false right after, so the stored value lasts only
     * until init returns.
     */
    private fun showFailNotification() {
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val ico = BitmapFactory.decodeResource(resources, R.mipmap.logo_miaowu)
        //错误标志位
        Variable.concentrateIsErrorData = ErrorChecker.isErrorData()
        // 点击通知后跳转失败页面的Intent
        val intent = Intent(
            this@ConcentrateFailActivity,
            ConcentrateFailActivity::class.java
        )
        val pendingIntent = PendingIntent.getActivity(
            this@ConcentrateFailActivity,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // From API 26 a notification must belong to a channel; creating a channel whose id already
        // exists does not add a duplicate, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            val channel = NotificationChannel(
                "notification_running_fail",
                "专注失败通知",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager?.createNotificationChannel(channel)
            val mBuilder = NotificationCompat.Builder(this, "notification_running_fail")
                .setContentTitle("喵呜专注")
                .setContentText("专注失败，下次努力！")
                .setSmallIcon(R.mipmap.logo_miaowu)
                .setAutoCancel(true)
                .setLargeIcon(ico)
                .setContentIntent(pendingIntent)
            val notification = mBuilder.build()
            notificationManager?.notify(notificationId, notification)
        } else {
            // Below API 26 the notification is posted only when App.appReference still yields an
            // application context, although the builder itself is given this activity.
            val application = App.appReference?.get()
            application?.applicationContext?.let {
                val mBuilder = NotificationCompat.Builder(this)
                    .setContentTitle("喵呜专注")
                    .setContentText("专注失败，下次努力！")
                    .setSmallIcon(R.mipmap.logo_miaowu)
                    .setLargeIcon(ico)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                val notification = mBuilder.build()
                notificationManager?.notify(notificationId, notification)
            }

        }
    }

    /**
     * Writes a debug readout into tvTestData and returns early when TEST_SWITCH is false. Each
     * state code maps to a label, and any code not listed shows as 其它.
     */
    private fun showTestData() {
        if (Variable.TEST_SWITCH == false) {
            return
        }
        val timeType = when (Variable.concentrateSettingTimingType) {
            0 -> "倒计时"
            1 -> "正计时"
            else -> "其它"
        }
        val state = when (Variable.stateOfConcentration) {
            -1 -> "初始值"
            0 -> "倒计时"
            1 -> "正计时"
            3 -> "暂停"
            4 -> "结束"
            else -> "其它"
        }
        val endState = when (Variable.endOfFocusState) {
            0 -> "默认状态"
            1 -> "正计时成功"
            2 -> "正计时失败"
            3 -> "倒计时成功"
            4 -> "倒计时失败"
            5 -> "小于5秒不计入时长"
            else -> "其它"
        }
        var concentrateTimeList = ""
        Variable.concentrateTimeList.let {
            concentrateTimeList = it.toString()
        }
        var ll = ""
        Variable.concentrateTimeListMemoryCaching.let {
            ll = it.toString()
        }

        val currentTimeMillis = System.currentTimeMillis()
        val data = Date(currentTimeMillis)
        // SimpleDateFormat here formats with the device's default locale and time zone.
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒")
        val timeString = sdf.format(data)
        // The second-to-last entry shows concentrateSettingCountdownTime in whole minutes, for
        // example 1,500,000 ms / 1000 / 60 = 25.
        binding.tvTestData.text = "测试数据   " +
                "\n " +
                "\n当前计时方式：${timeType}" +
                " \n " +
                "\n当前专注状态：${state}" +
                " \n " +
                "\n专注结束状态：${endState}" +
                " \n " +
                "\n当前计时列表：${concentrateTimeList}" +
                " \n " +
                "\n当前计时缓存列表：${ll}" +
                " \n " +
                "\n当前系统时间：${timeString}" +
                "  \n " +
                "\n当前成功界面出现时间：${Variable.concentrateSettingCountdownTime / 1000 / 60}" +
                "   \n " +
                "\n锁机模式是否开启：${Variable.concentrateSettingLockMachineMode}"
    }

    /**
     * Fills the result views. A timingType of 0 hides tvTimingTip, 1 shows it, and any other value
     * leaves its visibility unchanged. finallyTime is in milliseconds and is shown as whole
     * minutes.
     */
    private fun updateStatusViews(
        timingType: Int,
        finallyTime: Long,
        tag: String
    ) {
        when (timingType) {
            0 -> {
                // 倒计时
                binding.tvTimingTip.visibility = View.GONE
            }

            1 -> {
                // 正计时
                binding.tvTimingTip.visibility = View.VISIBLE
            }
        }
        // The font is loaded from assets on every call; if the asset file is missing,
        // createFromAsset throws, and init's catch absorbs the exception.
        binding.tvTime.typeface =
            Typeface.createFromAsset(assets, "fonts/Anton-Regular.ttf")
        // Only these five tags set the label and icon; any other tag leaves tvTag as the layout
        // defines it.
        when (tag) {

            "冥想" -> {
                binding.tvTag.text = "冥想"
                val pictureVec = ContextCompat.getDrawable(
                    this, R.mipmap.icon_meditation
                )
                // setCompoundDrawables draws using the bounds already set on the drawable, so the
                // icon is bounded to a square of its minimum height; a missing drawable makes the
                // !! throw.
                pictureVec!!.setBounds(
                    0, 0, pictureVec.minimumHeight, pictureVec.minimumHeight
                )
                binding.tvTag.setCompoundDrawables(pictureVec, null, null, null)
            }

            "学习" -> {
                binding.tvTag.text = "学习"
                val pictureVec = ContextCompat.getDrawable(
                    this, R.mipmap.icon_study
                )
                pictureVec!!.setBounds(
                    0, 0, pictureVec.minimumHeight, pictureVec.minimumHeight
                )
                binding.tvTag.setCompoundDrawables(pictureVec, null, null, null)
            }

            "工作" -> {
                binding.tvTag.text = "工作"
                val pictureVec = ContextCompat.getDrawable(
                    this, R.mipmap.icon_work
                )
                pictureVec!!.setBounds(
                    0, 0, pictureVec.minimumHeight, pictureVec.minimumHeight
                )
                binding.tvTag.setCompoundDrawables(pictureVec, null, null, null)
            }

            "运动" -> {
                binding.tvTag.text = "运动"
                val pictureVec = ContextCompat.getDrawable(
                    this, R.mipmap.icon_sport
                )
                pictureVec!!.setBounds(
                    0, 0, pictureVec.minimumHeight, pictureVec.minimumHeight
                )
                binding.tvTag.setCompoundDrawables(pictureVec, null, null, null)
            }

            "阅读" -> {
                binding.tvTag.text = "阅读"
                val pictureVec = ContextCompat.getDrawable(
                    this, R.mipmap.icon_read
                )
                pictureVec!!.setBounds(
                    0, 0, pictureVec.minimumHeight, pictureVec.minimumHeight
                )
                binding.tvTag.setCompoundDrawables(pictureVec, null, null, null)
            }
        }
        // Integer division truncates: 1,530,000 ms gives 25 minutes, not 25.5.
        val result = finallyTime / 1000 / 60
        binding.tvTime.text = result.toString()
    }

    /**
     * Runs the whole failure flow. Any exception inside the try is only logged, including the one
     * from an empty time list, and the state reset after the try still runs.
     */
    override fun init() {

        //沉浸式
        window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        //状态栏高度
        with(binding.topLine) {
            context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            ).let {
                // getIdentifier returns 0 when the platform has no status_bar_height dimen, so the
                // top padding falls back to 0.
                setPadding(0, if (it > 0) context.resources.getDimensionPixelSize(it) else 0, 0, 0)
            }
        }
        "focus_fail_page".trackShow()

        // Closes any open ConcentrateActivity instances through ActivityUtils before the session
        // data is read.
        if (ActivityUtils.exist(ConcentrateActivity::class.java)) {
            ActivityUtils.closeAll(ConcentrateActivity::class.java)
        }
        try {
            val tag: String = Variable.concentrateSettingTag
            val type: Int = Variable.concentrateSettingTimingType
            // startTime comes from the first segment and endTime from the last. On an empty list
            // this indexing throws, which skips the views, the notification and the save but still
            // reaches the reset after the try.
            val startTime: Long = Variable.concentrateTimeList[0].startTime
            val endTime: Long =
                Variable.concentrateTimeList[Variable.concentrateTimeList.size - 1].endTime
            val finallyTime: Long = focusDuration()

            // This local keeps the original list object for the save coroutine, because the reset
            // below assigns a new empty list to Variable.concentrateTimeList instead of clearing
            // the old one.
            val concentrateTimeList: List<FocusTime> = Variable.concentrateTimeList

            //测试数据
            showTestData()

            // Erroneous data shows a toast, clears the state and returns, so nothing is reported,
            // shown or saved; the reset is repeated here because the return skips the one after
            // the try.
            if (Variable.concentrateIsErrorData) {
                "statistics_endfail_toast".trackShow()
                toast(
                    "不好意思，数据出错~"
                )
                // 清空状态
                Variable.stateOfConcentration = -1
                Variable.endOfFocusState = 0
                Variable.concentrateTimeList = arrayListOf()
                Variable.concentrateTimeListMemoryCaching.clear()
                Variable.concentrateIsErrorData = false
                return
            }

            // Reports the duration in whole seconds, for example 1,530,000 ms becomes "1530".
            EventReporter.trackDuration(
                (finallyTime / 1000).toString()
            )
            // Only types 0 and 1 report a timing type; other values report nothing.
            when (type) {
                0 -> {
                    // 倒计时
                    EventReporter.trackTimingType(
                        "倒计时"
                    )
                }

                1 -> {       // 正计时
                    EventReporter.trackTimingType(
                        "正计时"
                    )
                }

                else -> {          // 其它
                }
            }
            //更新页面
            updateStatusViews(type, finallyTime, tag)
            //更新通知栏
            showFailNotification()
            //保存专注记录
            lifecycleScope.launch(Dispatchers.IO) {
                // Launched on Dispatchers.IO in lifecycleScope, so the database lookup and insert
                // stay off the main thread and are tied to this activity's lifecycle. The tag name
                // is resolved to its focus type id, falling back to 0L when no type has that name,
                // and the time list is copied into a new mutable list.
                val focusBean =
                    FocusBean(
                        times = concentrateTimeList.toMutableList(),
                        startTime = startTime,
                        endTime = endTime,
                        duration = finallyTime,
                        focusType = AppDatabase.db.focusTypeDao().getByName(tag)?.id ?: 0L,
                        result = 0,
                        timingType = type,
                    )
                FocusUtils.insertFocus(focusBean)
            }
        } catch (e: Exception) {
            Log.e("aaa", e.message.toString())
        }
        // 清空状态
        Variable.stateOfConcentration = -1
        // Returns the shared session state to its starting values, so the next session does not
        // see this one's segments or flags.
        Variable.endOfFocusState = 0
        Variable.concentrateTimeList = arrayListOf()
        Variable.concentrateTimeListMemoryCaching.clear()
        Variable.concentrateIsErrorData = false

    }

    /**
     * Cancels under both notification ids when the page is destroyed; this does nothing while
     * notificationManager is still null.
     */
    override fun onDestroy() {
        super.onDestroy()
        notificationManager?.cancel(notificationId)
        notificationManager?.cancel(altNotificationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    override fun setListeners() {
        // The next-effort button only closes this page.
        binding.tvNextEffort.onClick {
            finish()
        }

    }

}
