/*
 * Shows the result screen after a successful focus session: it reads the finished session from the
 * shared Variable state, plays the optional sound and vibration, posts a notification, and fills
 * in the tag, duration and debug texts. On a background coroutine it saves a FocusBean, reads
 * today's and total durations, and marks medals whose thresholds are now met. It then switches to
 * the main thread to show those totals and either a medal dialog or the falling animation. init
 * must read Variable before its closing reset. The text fields it fills are later handed to the
 * share dialog in setListeners.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.App
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.databinding.ActivityConcentrateSuccessBinding
import com.bravivan.miaowu.mvvm.model.bean.FocusBean
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable
import com.bravivan.miaowu.mvvm.view.concentration.adapter.ConcentrateSuccessMedalAdapter
import com.bravivan.miaowu.mvvm.view.concentration.dialog.ConcentrateSuccessShareDialog
import com.bravivan.miaowu.mvvm.view.concentration.dialog.GetMedalDialog

import datacheck.ErrorChecker
import com.bravivan.miaowu.app.focus.FocusConst
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.TimeUtils
import common.focusDuration
import app.util.NullSafety
import com.melvitix.tools.utils.onClick
import common.trackClick
import common.trackShow
import analytics.EventReporter
import com.bravivan.miaowu.app.focus.FocusUtils

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Vibrator, SoundPool and notification fields below are created only when first needed inside
 * init, and onDestroy releases them.
 */
class ConcentrateSuccessActivity : BaseActivity<ActivityConcentrateSuccessBinding>() {

    companion object {
        /**
         * The PendingIntent request code.
         */
        const val defaultCode = 0
    }

    /**
     * Set only when the vibrate setting is on. onDestroy cancels it and sets it back to null.
     */
    private var vibrator: Vibrator? = null
    /**
     * Built with a single stream on first use. onDestroy releases it so the native sound resources
     * are freed.
     */
    private var soundPool: SoundPool? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Built at most once per activity instance, because init only posts a notification while this
     * is still null.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * The lazy inflation means the view tree is created on first access to binding.
     */
    override val binding: ActivityConcentrateSuccessBinding by lazyInflate(ActivityConcentrateSuccessBinding::inflate)

    /**
     * Lazy, so the adapter is only built the first time the medal list is attached in init.
     */
    private val medalAdapter by lazy { ConcentrateSuccessMedalAdapter(this) }

    /**
     * 专注时长（分钟）
     */
    private var minutesText = ""

    /**
     * 专注时长（分钟）(用来分享)
     */
    private var minutesTextShare = ""

    /**
     * 今日专注时长
     */
    private var todayDurationText = ""

    /**
     * 总专注时长
     */
    private var totalDurationText = ""

    /**
     * Both IDs are cancelled in onDestroy. The success ID is the one init uses for its
     * notification.
     */
    private val successNotificationId = 1000666
    private val failNotificationId = 1000888

    override fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }

    /**
     * Requires at least one entry in ArrayUtil.getFocusTimeList(), because the first and last
     * entries give the start and end times; with an empty list the screen finishes. Everything
     * shown is rebuilt from Variable and ArrayUtil on each call, and the Variable state is reset
     * at the end.
     */
    override fun init() {
        //沉浸式状态栏 状态栏字体颜色为深色
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        //手动添加布局顶部padding 距离为 1倍的状态栏高度
        val resourceId = binding.springLayout.context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform dimension is missing, so the top padding then
        // falls back to 0 px.
        val statusBarHeight =
            if (resourceId > 0) binding.springLayout.context.resources.getDimensionPixelSize(resourceId) else 0
        binding.springLayout.setPadding(0, statusBarHeight, 0, 0)

        //勋章列表
        binding.medalList.adapter = medalAdapter
        //埋点
        "focus_success_page".trackShow()
        //移除专注页面
        ActivityUtils.let {
            // Closes any open ConcentrateActivity instances, so going back from this screen does
            // not return to the finished session.
            if (it.exist(ConcentrateActivity::class.java)) it.closeAll(ConcentrateActivity::class.java)
        }
        //数据
        //标签
        val concentrateSettingTag = Variable.concentrateSettingTag
        //计时方式
        val concentrateSettingTimingType = Variable.concentrateSettingTimingType
        if (Variable.concentrateTimeList.isEmpty()) {
            finish()
            return
        }
        //开始时间
        val concentrateTimeListStartTime = Variable.concentrateTimeList[0].startTime
        //结束时间
        val concentrateTimeListEndTime =
            Variable.concentrateTimeList[Variable.concentrateTimeList.size - 1].endTime
        //专注时长
        val duration = focusDuration()
        //计时列表
        val concentrateTimeList = Variable.concentrateTimeList
        // Reports the session length in whole seconds, derived from the millisecond duration.
        EventReporter.trackDuration(
            ((duration) / 1000).toString()
        )
        // Only timing types 0 and 1 are reported. Any other value sends no timing-type event.
        if (concentrateSettingTimingType == 0)
            EventReporter.trackTimingType("计时")
        else if (concentrateSettingTimingType == 1)
            EventReporter.trackTimingType("正计时")
        //专注时长(分钟)
        val minutes = ((duration) / 1000 / 60)
        // Whole minutes are truncated, not rounded: for example 150,000 ms gives 150 s and then 2
        // minutes.
        minutesText = minutes.toString()

        //分享参数
        minutesTextShare = minutes.toString()

        // Each known tag sets its label and a square icon whose sides equal the drawable's minimum
        // height. An unknown tag leaves tvTag as the layout set it.
        when (concentrateSettingTag) {
            "学习" -> {
                binding.tvTag.text = "学习"
                ContextCompat.getDrawable(this, R.mipmap.icon_study)!!.let {
                    it.setBounds(0, 0, it.minimumHeight, it.minimumHeight)
                    binding.tvTag.setCompoundDrawables(it, null, null, null)
                }
            }

            "工作" -> {
                binding.tvTag.text = "工作"
                ContextCompat.getDrawable(this, R.mipmap.icon_work)!!.let {
                    it.setBounds(0, 0, it.minimumHeight, it.minimumHeight)
                    binding.tvTag.setCompoundDrawables(it, null, null, null)
                }
            }

            "阅读" -> {
                binding.tvTag.text = "阅读"
                ContextCompat.getDrawable(this, R.mipmap.icon_read)!!.let {
                    it.setBounds(0, 0, it.minimumHeight, it.minimumHeight)
                    binding.tvTag.setCompoundDrawables(it, null, null, null)
                }
            }

            "运动" -> {
                binding.tvTag.text = "运动"
                ContextCompat.getDrawable(this, R.mipmap.icon_sport)!!.let {
                    it.setBounds(0, 0, it.minimumHeight, it.minimumHeight)
                    binding.tvTag.setCompoundDrawables(it, null, null, null)
                }
            }

            "冥想" -> {
                binding.tvTag.text = "冥想"
                ContextCompat.getDrawable(this, R.mipmap.icon_meditation)!!.let {
                    it.setBounds(0, 0, it.minimumHeight, it.minimumHeight)
                    binding.tvTag.setCompoundDrawables(it, null, null, null)
                }
            }
        }

        //铃声
        if (Variable.concentrateSettingRing) {
            // SoundPool loads samples asynchronously, so playback happens in the load-complete
            // listener, and only when status is 0 (success).
            if (soundPool == null) {
                soundPool = SoundPool.Builder().setMaxStreams(1).build()
                soundPool!!.setOnLoadCompleteListener { pool, sampleId, status ->
                    if (status == 0) pool.play(sampleId, 1f, 1f, 1, 0, 1f)
                }
            }
            // use closes the asset descriptor after load is called. Each load triggers the
            // listener above, which plays the sound once.
            assets.openFd("voice_cat_01.mp3").use { soundPool?.load(it, 1) }
        }
        //震动
        if (Variable.concentrateSettingVibrate) {
            if (null == vibrator) {
                vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // API 26 and above take a one-shot VibrationEffect: 1000 ms at amplitude 100 on the
            // 1–255 scale. Older versions use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //震动效果: 单次震动
                val effect = VibrationEffect.createOneShot(1000, 100)
                vibrator?.vibrate(effect)
            } else {
                vibrator?.vibrate(1000)
            }
        }

        //设置数字字体
        val typeface =
            Typeface.createFromAsset(assets, "fonts/Anton-Regular.ttf")
        // The custom font is loaded from assets on every init call, and only the big minute
        // counter uses it.
        binding.tvCount.typeface = typeface
        binding.tvCount.text = minutes.toString()

        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (notificationBuilder == null) {
            val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            // The tap target depends on ErrorChecker at posting time: error data opens
            // ConcentrateFailActivity, otherwise this screen. The flag set here is reset to false
            // again at the end of init.
            val intent =
                Intent(
                    this,
                    if (ErrorChecker.isErrorData()) {
                        Variable.concentrateIsErrorData = true
                        ConcentrateFailActivity::class.java
                    } else {
                        Variable.concentrateIsErrorData = false
                        ConcentrateSuccessActivity::class.java
                    }
                )
            val requestCode = defaultCode
            // Request code 0 with FLAG_IMMUTABLE. The intent's extras and target cannot be changed
            // by whoever later sends the PendingIntent.
            val flag = PendingIntent.FLAG_IMMUTABLE
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    requestCode,
                    intent,
                    flag
                )
            // Android 8.0+ needs a channel before notifying. Calling createNotificationChannel
            // again with the same ID does not create a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //channelId 的值要做到项目自定义
                val channelId = "notification_running_success"
                val channelName = "专注成功通知"
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    importance
                )
                notificationManager?.createNotificationChannel(channel)
                notificationBuilder =
                    NotificationCompat.Builder(this, channelId)
                val notification =
                    notificationBuilder!!
                        .setContentTitle("喵呜专注")
                        .setContentText("太棒了，专注成功！")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setLargeIcon(icon)
                        .setContentIntent(pendingIntent)
                        .build()
                notificationManager?.notify(successNotificationId, notification)
            } else {
                // Below API 26 the notification is posted only when App's stored application
                // reference is still alive. Otherwise the builder stays null and nothing is shown.
                if (App.appReference?.get()?.applicationContext != null) {
                    notificationBuilder =
                        NotificationCompat.Builder(this)
                    val notification = notificationBuilder!!
                        .setContentTitle("喵呜专注")
                        .setContentText("太棒了，专注成功！")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(icon)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .build()
                    notificationManager?.notify(successNotificationId, notification)
                }
            }
        }

        // Database reads and writes run on the IO dispatcher, tied to lifecycleScope, so the work
        // is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            // The times list is copied with toMutableList. Later changes to the shared list do not
            // reach the saved record. A tag with no matching focus type is stored as type 0, and
            // result 1 marks a successful session.
            val focusBean = FocusBean(
                startTime = concentrateTimeListStartTime,
                endTime = concentrateTimeListEndTime,
                duration = duration,
                times = concentrateTimeList.toMutableList(),
                focusType = AppDatabase.db.focusTypeDao().getByName(concentrateSettingTag)?.id ?: 0L,
                result = 1,
                timingType = concentrateSettingTimingType
            )
            Log.e("concentrate", focusBean.toString())
            //写入数据库
            FocusUtils.insertFocus(focusBean)
            // Today's range comes from TimeUtils' day start and end for the current time. UI code
            // below only reads the first returned row's duration.
            val now = Date()
            val focusList = AppDatabase.db.focusTimeDao()
                .queryByDay(TimeUtils.getStartTimeByDay(now).time, TimeUtils.getEndTimeByDay(now).time)
            //勋章相关
            val db = AppDatabase.db
            //勋章数据库
            // 0：时长 1：次数 2：天数
            val medalDao = db.medalDao()
            // Medal progress uses the collected totals in FocusConst for duration and count. The
            // day count is the number of rows queryByDay returns over the whole range from 0 to
            // Long.MAX_VALUE.
            val medalList = medalDao.getAll()
            val totalDuration = FocusConst.INSTANCE.focusCollect.duration
            val totalCount = FocusConst.INSTANCE.focusCollect.count
            val totalDays = db.focusTimeDao().queryByDay(0L, Long.MAX_VALUE).size
            val newMedalList = mutableListOf<MedalBean>()
            val time = System.currentTimeMillis()
            // Only medals with gained == 0 are checked, so a medal is never awarded twice. group
            // picks the measure (0 duration, 1 count, 2 days), and index 0–4 picks the threshold.
            medalList.forEach {
                if (it.gained == 0) {
                    val newItem = when (it.group) {
                        0 -> when (it.index) {
                            // Duration thresholds are in milliseconds: 5 min, 1 h, 10 h, 50 h and
                            // 100 h. For example, a total of 3,600,000 ms meets indices 0 and 1.
                            0 -> if (totalDuration >= 1000 * 60 * 5) it else null
                            1 -> if (totalDuration >= 1000 * 60 * 60) it else null
                            2 -> if (totalDuration >= 1000 * 60 * 60 * 10) it else null
                            3 -> if (totalDuration >= 1000 * 60 * 60 * 50) it else null
                            4 -> if (totalDuration >= 1000 * 60 * 60 * 100) it else null
                            else -> null
                        }

                        1 -> when (it.index) {
                            0 -> if (totalCount >= 1) it else null
                            1 -> if (totalCount >= 30) it else null
                            2 -> if (totalCount >= 50) it else null
                            3 -> if (totalCount >= 100) it else null
                            4 -> if (totalCount >= 300) it else null
                            else -> null
                        }

                        2 -> when (it.index) {
                            0 -> if (totalDays >= 3) it else null
                            1 -> if (totalDays >= 7) it else null
                            2 -> if (totalDays >= 15) it else null
                            3 -> if (totalDays >= 30) it else null
                            4 -> if (totalDays >= 50) it else null
                            else -> null
                        }

                        else -> null
                    }
                    // Each newly met medal is stamped with the same timestamp, written back
                    // through update, and collected for display.
                    if (newItem != null) {
                        newItem.gained = 1
                        newItem.gainTime = time
                        medalDao.update(newItem)
                        newMedalList.add(newItem)
                    }
                }
            }
            // Views may only be touched on the main thread. This child coroutine inherits
            // lifecycleScope, so it does not run after the activity is destroyed.
            launch(Dispatchers.Main) {
                //今日专注时长
                if (focusList.isNotEmpty()) {
                    // When today's query returns no rows, tvToday and todayDurationText keep their
                    // previous values. The share dialog then receives an empty string.
                    todayDurationText =
                        NullSafety.formatDuration(focusList[0].duration).toString()
                    binding.tvToday.text = todayDurationText
                    Log.e("concentrate", "今日专注时长  $todayDurationText")
                } else {
                    Log.e("concentrate", "今日专注数据为空")
                }
                //总专注时长
                totalDurationText =
                    NullSafety.formatDuration(FocusConst.INSTANCE.focusCollect.duration).toString()
                binding.tvTotal.text = totalDurationText
                Log.e("concentrate", "总专注时长    $totalDurationText")
                //展示勋章数据
                if (newMedalList.size > 0) {
                    // The falling animation starts from the dialog's dismiss listener, so it runs
                    // only after the user closes the medal dialog.
                    binding.medalLayout.visibility = View.VISIBLE
                    medalAdapter.updateData(newMedalList, null)
                    //获得勋章的弹框
                    GetMedalDialog(newMedalList) {
                        window.decorView
                    }.apply {
                        // post defers start until the view has been laid out and attached.
                        dismissListener = {
                            val fallView = this@ConcentrateSuccessActivity.binding.fallView
                            fallView.post(fallView::start)
                        }
                    }.showDialog(supportFragmentManager)
                } else {
                    // With no new medals the section is hidden and the animation starts at once.
                    binding.medalLayout.visibility = View.GONE
                    val fallView = binding.fallView
                    fallView.post(fallView::start)
                }
                //显示专注时长
                binding.tvDuration.text = minutes.toString()
            }
        }
        //测试展示
        if (Variable.TEST_SWITCH) {
            // Debug text is built before the reset below, so it shows the session's state rather
            // than the cleared values.
            val concentrateSettingTiming =
                when (Variable.concentrateSettingTimingType) {
                    0 -> "倒计时"
                    1 -> "正计时"
                    else -> "其它"
                }
            val concentrationState = when (Variable.stateOfConcentration) {
                -1 -> "初始值"
                0 -> "倒计时"
                1 -> "正计时"
                3 -> "暂停"
                4 -> "结束"
                else -> "其它"
            }
            val endOfConcentrationState = when (Variable.endOfFocusState) {
                0 -> "默认状态"
                1 -> "正计时成功"
                2 -> "正计时失败"
                3 -> "倒计时成功"
                4 -> "倒计时失败"
                5 -> "小于5秒不计入时长"
                else -> "其它"
            }
            binding.tvDebug.text =
                "测试数据   \n \n当前计时方式：${concentrateSettingTiming} \n \n当前专注状态：${concentrationState} \n \n专注结束状态：${endOfConcentrationState} \n \n当前计时列表：${Variable.concentrateTimeList} \n \n当前计时缓存列表：${Variable.concentrateTimeListMemoryCaching} \n \n当前系统时间：${
                    SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒").format(
                        Date(System.currentTimeMillis())
                    )
                }  \n \n当前成功界面出现时间：${Variable.concentrateSettingCountdownTime / 1000 / 60}   \n \n锁机模式是否开启：${Variable.concentrateSettingLockMachineMode}"
        }
        //数据还原
        Variable.stateOfConcentration = -1
        // Clears the shared session state so the next session starts fresh. The coroutine above is
        // unaffected: it works from locals captured earlier, and concentrateTimeList is replaced
        // with a new list rather than cleared in place.
        Variable.endOfFocusState = 0
        Variable.concentrateTimeList = mutableListOf()
        Variable.concentrateTimeListMemoryCaching.clear()
        Variable.concentrateIsErrorData = false
    }

    override fun setListeners() {
        // Completing closes only this screen, since the focus screens were already closed in init.
        binding.tvComplete.onClick {
            finish()
        }
        binding.tvShare.onClick {
            //埋点
            "专注成功页分享".trackClick()
            // The four texts are read at click time. If the background work has not finished yet,
            // the today and total values may still be empty.
            ConcentrateSuccessShareDialog(minutesText, minutesTextShare, todayDurationText, totalDurationText) {
                window!!.decorView
            }.showDialog(supportFragmentManager)
        }
        binding.tvMedal.onClick {
            // Starts MedalActivity from whichever activity ActivityUtils reports as current, and
            // does nothing if there is none.
            val activity = ActivityUtils.getCurrentActivity() ?: return@onClick
            activity.startActivity(Intent(activity, MedalActivity::class.java))
        }
    }

    /**
     * Stops any ongoing vibration, frees the SoundPool, halts the animation, and removes both the
     * success and fail notifications, so the notification posted in init does not outlive this
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        vibrator?.cancel()
        vibrator = null
        soundPool?.release()
        soundPool = null
        binding.fallView.stop()
        notificationManager?.cancel(successNotificationId)
        notificationManager?.cancel(failNotificationId)
    }
}
