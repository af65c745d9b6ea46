/*
 * Runs one focus session from start to result. init restores the elapsed or remaining time from
 * the shared Variable state and the stored start and pause timestamps, then binds and starts
 * CountDownService and listens for its "in_running" ticks and "end_running" broadcasts through
 * countDownReceiver. Pausing closes the last FocusTime entry in Variable.concentrateTimeList and
 * its memory cache, and resuming appends a new open entry. The end paths, handleFocusEnd for
 * countdown and completeCountUp for count-up, set Variable.endOfFocusState and stop the service.
 * They open a result screen when the app is in the foreground; otherwise they only record the
 * state so onEvent can show the result when the app returns. In lock-machine mode every tick
 * checks the most recently used app and shows a floating window over apps that are not allowed.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import analytics.EventReporter
import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.umeng.umzid.R
import com.bravivan.miaowu.app.App
import com.bravivan.miaowu.app.widget.BottomDrawerLayout
import com.bravivan.miaowu.databinding.ActivityConcentrateBinding
import com.bravivan.miaowu.databinding.DialogCountdownFailBinding
import com.bravivan.miaowu.databinding.DialogTimingFailBinding
import com.bravivan.miaowu.mvvm.model.bean.FocusTime
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable
import com.bravivan.miaowu.mvvm.view.concentration.fragment.WhiteListFragment
import com.bravivan.miaowu.mvvm.view.concentration.service.CountDownService
import com.bravivan.miaowu.mvvm.view.widget.floatwindow.FloatManager
import com.melvitix.tools.utils.FragmentUtils
import common.UsageRange
import com.melvitix.tools.utils.onClick
import common.createFastDialog
import common.focusDuration
import common.focusStartTime
import common.pauseStartTime
import com.melvitix.tools.utils.toast
import common.totalPausedTime
import common.trackClick
import common.trackShow
import connection.TimingServiceConnection
import datacheck.ErrorChecker
import floatview.FloatCountDownTimer
import floatview.FloatWindow
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates
import org.json.JSONObject
import com.melvitix.tools.utils.ActivityUtils

//专注页面
class ConcentrateActivity : BaseActivity<ActivityConcentrateBinding>() {

    /**
     * Inflated lazily on first access; the same instance is also returned through the binding
     * override near the end of the class.
     */
    private val mBinding by lazyInflate(ActivityConcentrateBinding::inflate)

    /**
     * Set in init and cleared in stopTimingService, so a non-null connection and intent together
     * mean the service is still bound and started.
     */
    private var serviceConnection: TimingServiceConnection? = null
    private var serviceIntent: Intent? = null
    /**
     * Both stay null until the first lock-mode tick, when checkForegroundApp creates the manager
     * and caches its window here.
     */
    private var floatManager: FloatManager? = null
    private var floatWindow: FloatWindow? = null
    private var notificationManager: NotificationManager? = null
    /**
     * notNull delegates throw if read before init assigns them; getTouchableViews in initData
     * reads whiteListFragment, so init must run first.
     */
    private var whiteListFragment by Delegates.notNull<WhiteListFragment>()
    private var fragmentUtil by Delegates.notNull<FragmentUtils>()
    /**
     * Keeps init and onResume from registering the receiver twice; once stopTimingService nulls
     * countDownReceiver, onResume has nothing left to register.
     */
    private var isReceiverRegistered = false

    /**
     * Nullable so stopTimingService can drop it after unregistering, which stops any later
     * broadcast from reaching this activity.
     */
    private var countDownReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only when TEST_SWITCH is on, every broadcast rewrites a debug panel that shows the
            // raw state codes as readable text.
            if (Variable.TEST_SWITCH) {
                val currentTimingType = when (Variable.concentrateSettingTimingType) {
                    0 -> "倒计时"
                    1 -> "正计时"
                    else -> "其它"
                }
                val concentrateStateText = when (Variable.stateOfConcentration) {
                    -1 -> "初始值"
                    0 -> "倒计时"
                    1 -> "正计时"
                    3 -> "暂停"
                    4 -> "结束"
                    else -> "其它"
                }
                val endOfFocusStateText = when (Variable.endOfFocusState) {
                    0 -> "默认状态"
                    1 -> "正计时成功"
                    2 -> "正计时失败"
                    3 -> "倒计时成功"
                    4 -> "倒计时失败"
                    5 -> "小于5秒不计入时长"
                    else -> "其它"
                }
                // The countdown setting is stored in milliseconds and shown in whole minutes; for
                // example, 1,500,000 ms / 1000 / 60 gives 25.
                mBinding.tvTestData.text = "测试数据   \n " +
                        "\n当前计时方式：$currentTimingType \n " + //正or倒计时
                        "\n当前专注状态：$concentrateStateText \n " +  //专注中or暂停or继续or结束
                        "\n专注结束状态：$endOfFocusStateText \n " + //结束：完成or放弃
                        "\n当前计时列表：${Variable.concentrateTimeList} \n " +//计时列表
                        "\n当前计时缓存列表：${Variable.concentrateTimeListMemoryCaching} \n " +  //计时缓存列表

                        "\n当前系统时间：${
                            SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒")
                                .format(Date(System.currentTimeMillis()))
                        }  \n " + //当前系统时间

                        "\n当前倒计时设置时长：${Variable.concentrateSettingCountdownTime / 1000 / 60}  \n " + //当前设置倒计时时长
                        "\n锁机模式是否开启：${Variable.concentrateSettingLockMachineMode}" //是否开启锁机模式
            }
            // Only the two actions registered in init reach this receiver; any other action falls
            // through without effect.
            when (intent?.action) {
                "in_running" -> {//计时中
                    // Defaults to 0 when the extra is missing, and is passed straight to
                    // setTimeText, which reads it as a count of seconds.
                    val time = intent.getLongExtra("time", 0)
                    // One tick stream drives whichever clock is visible: the focus clock while
                    // counting (0 or 1) and the pause clock while paused (3); other states ignore
                    // ticks.
                    when (Variable.stateOfConcentration) {
                        0, 1 -> {//倒计时、正计时
                            setTimeText(mBinding.tvFocusOnTimeMinute, mBinding.tvFocusOnTimeSecond, time)
                            // In lock mode each tick checks the foreground app. Any exception is
                            // caught here, including the NameNotFoundException that
                            // getApplicationInfo throws when no usage entry gives a package name.
                            if (Variable.concentrateSettingLockMachineMode) {
                                try {
                                    checkForegroundApp(this@ConcentrateActivity)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }
                        3 -> {//暂停
                            setTimeText(mBinding.tvPauseTimeMinute, mBinding.tvPauseTimeSecond, time)
                        }
                    }
                }
                "end_running" -> {//计时结束
                    Log.e("concentrate", "接收到计时结束事件   0")
                    // State 0 means the countdown reached zero, which counts as success (end state
                    // 3). State 3 means the pause window ran out, and the result then depends on
                    // the timing type. A count-up that is still running (state 1) ignores this
                    // action.
                    when (Variable.stateOfConcentration) {
                        0 -> {//倒计时
                            Variable.endOfFocusState = 3
                            handleFocusEnd(this@ConcentrateActivity, true)
                        }
                        3 -> {//暂停
                            // When a pause expires, a countdown session fails outright, while a
                            // count-up session goes to completeCountUp, which judges the result by
                            // the focus time collected so far.
                            when (Variable.concentrateSettingTimingType) {
                                0 -> {
                                    Log.e("aaa", "暂停结束 倒计时失败")
                                    //1.切换到前台显示失败界面
                                    //2.切换到后台记录结束时间
                                    handleFocusEnd(
                                        this@ConcentrateActivity,
                                        false
                                    )
                                }
                                1 -> {
                                    Log.e("aaa", "暂停结束   计时完成")
                                    //1.切换到前台显示结束页面
                                    //2.切换到后台记录结束时间
                                    completeCountUp()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The helpers take the activity explicitly and reach its private members, so the receiver and
     * dialogs can call them without a bound instance.
     */
    companion object {
        //处理倒计时结束
        fun handleFocusEnd(activity: ConcentrateActivity, isSuccess: Boolean) {
            // Stops the service first; this also unregisters and nulls the receiver, so no further
            // ticks or end broadcasts arrive while the result is handled.
            activity.stopTimingService()
            if (isSuccess) {//倒计时结束
                // The success notification is posted whether or not the app is visible, so a
                // session that ends in the background still reports.
                activity.showNotification(activity.successNotifyId)
                // In the background only endOfFocusState = 3 remains; onEvent maps it to
                // stopAndShowResult once the app comes back to the foreground.
                if (Variable.appIsForeground) {
                    Log.e("concentrate", "跳转倒倒计时成功页面")
                    activity.stopAndShowResult()
                } else {
                    Log.e("concentrate", "APP在后台  只做记录")
                    Log.e("concentrate", "倒计时专注成功页面  记录")
                }
            } else {
                // While paused, the last entry was already closed at pause time, so stamping it
                // again with now would count the pause as focus time.
                if (Variable.stateOfConcentration == 3) {
                    //暂停状态 结束
                    Log.e(
                        "concentrate",
                        " 倒计时结果跳转 处于暂停状态 不更新时间列表"
                    )
                } else {
                    //暂停状态结束不更新时间列表,其它状态更新
                    val currentTime = System.currentTimeMillis()
                    Log.e(
                        "concentrate",
                        " 倒计时结果跳转 更新时间列表   $currentTime"
                    )
                    // Closes the open last entry in both the stored list and the memory cache at
                    // the same index. Both lists must be non-empty and of equal length, or the
                    // index size - 1 fails.
                    val listTimes = Variable.concentrateTimeList
                    listTimes[listTimes.size - 1].endTime = currentTime
                    Variable.concentrateTimeList = listTimes
                    Variable.concentrateTimeListMemoryCaching[listTimes.size - 1].endTime =
                        currentTime
                    Log.e("concentrate", "concentrateTimeList  $listTimes")
                }

                // Sessions shorter than 5,000 ms are discarded. For example, 4,200 ms sets state 5
                // with no notification, while 60,000 ms posts the fail notification and sets state
                // 4.
                val focusDuration =
                    focusDuration()
                if (focusDuration < 5 * 1000L) {
                    Variable.endOfFocusState = 5
                } else {
                    activity.showNotification(activity.failNotifyId)
                    Variable.endOfFocusState = 4
                }
                // In the foreground the result is acted on at once; in the background the stored
                // state waits for the foreground event in onEvent.
                if (Variable.appIsForeground) {
                    Log.e("concentrate", "跳转倒倒计时失败页面 专注时长 $focusDuration")
                    if (focusDuration < 5 * 1000L) {
                        activity.finishForShortFocus()
                    } else {
                        activity.showFailPage()
                    }

                } else {
                    Log.e("concentrate", "APP在后台  只做记录")
                    Log.e("concentrate", "倒计时专注失败页面  记录")
                }
            }
        }

        @SuppressLint("ServiceCast")
        fun checkForegroundApp(activity: ConcentrateActivity) {
            //获取当前前台应用的包名
            val usm =
                activity.applicationContext.getSystemService(
                    Context.USAGE_STATS_SERVICE
                ) as UsageStatsManager
            //统计数据的时间范围
            val startTime = UsageRange.startTime
            // The query window comes from UsageRange, so only apps used inside that range can be
            // found.
            val endTime = UsageRange.endTime
            //获取统计数据
            val statsList: MutableList<UsageStats>? = usm.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST, startTime, endTime
            )
            //没有统计数据时打开使用情况访问权限设置界面
            if (statsList == null || statsList.isEmpty()) {
                // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                // set. The method does not return here and still runs the lookup below with no
                // stats.
                val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.applicationContext.startActivity(intent)
            }
            //最近使用的应用信息
            var recentStats: UsageStats? = null
            if (statsList != null && statsList.isNotEmpty()) {
                // Keeps the entry with the largest lastTimeUsed as the current foreground app; on
                // a tie the earlier entry in the list wins.
                for (usageStats in statsList) {
                    if (recentStats == null || recentStats.lastTimeUsed < usageStats.lastTimeUsed) {
                        recentStats = usageStats
                    }
                }
            }
            // Falls back to an empty package name when no usage entry exists, which makes the
            // getApplicationInfo call below throw.
            val foregroundActivityName = recentStats?.packageName ?: ""

            // GET_META_DATA only widens what the returned info holds; the label lookup below needs
            // only the info object.
            val applicationInfo = activity.packageManager.getApplicationInfo(
                foregroundActivityName,
                PackageManager.GET_META_DATA
            )

            // The first call builds the float manager and caches its window. If initView leaves
            // floatWindow null, every later tick stops at the null check below.
            if (activity.floatManager == null) {
                activity.floatManager = FloatManager()
                activity.floatManager?.initView(activity)
                activity.floatWindow = activity.floatManager?.floatWindow
            }
            val appName = activity.packageManager.getApplicationLabel(applicationInfo)
            Log.e("aaa", "foregroundActivityName  $foregroundActivityName  $appName")
            if (activity.floatWindow == null) return
            //本应用、系统类应用和白名单应用不拦截
            var isTarget =
                if (activity.getString(R.string.app_name) == appName
                ) {
                    true
                } else {
                    if(appName.contains("桌面")
                        || appName.contains("屏幕")
                        || appName.contains("锁屏")
                        || appName.contains("信息")
                        || appName.contains("电话")
                        || appName.contains("时钟")
                        || appName.contains("系统")
                        || appName.contains("存储")
                        || appName.contains("设置")
                        || appName.contains("输入法")
                        || appName.contains("天气")
                        || appName.contains("日历")
                        || appName.contains("安装")
                        || appName.contains("android")) {
                        true
                    } else {
                        false
                    }
                }
            // Whitelist entries are matched by exact label, not by package name. The loop logs
            // every entry even after a match.
            for (app in Variable.appWhiteList) {
                if(!isTarget && appName == app.appName){
                    Log.e("aaa", "发现目标  结束遍历白名单")
                    isTarget = true
                }
                Log.e(
                    "aaa", "遍历白名单  ${app.appName}" + "     appName  $appName"
                )
            }
            // For an allowed app, a window that is already up, or one that could appear while this
            // app is in front, is hidden and its countdown timer cancelled.
            if (isTarget) {
                if (activity.floatWindow!!.isShown() || Variable.appIsForeground) {
                    activity.floatManager?.let {
                        it.floatCallback?.cancel()
                        it.floatCallback = null
                    }
                    activity.floatWindow?.let {
                        it.isShowing = false
                        it.contentView?.visibility = View.GONE
                    }
                }
                return
            }
            // The window is shown only for a disallowed app while neither the window nor this app
            // is visible, so later ticks do not restart the timer that is already running.
            if (!activity.floatWindow!!.isShown() && !Variable.appIsForeground) {
                //上报页面展示
                val params = JSONObject()
                // Builds a one-entry JSON payload; a failing put leaves that key out and the event
                // is still reported.
                for ((key, value) in mapOf("show_type" to "focus_interrupt_page")) {
                    try {
                        params.put(key, value)
                    } catch (e: Exception) {
                    }
                }
                EventReporter.onEvent("page_show", params)
                activity.floatManager?.let {
                    // Each new interception resets the tip text to "5秒" before FloatCountDownTimer
                    // starts counting on the manager.
                    it.tipView?.text = it.buildTipText("5秒")
                    it.floatCallback = FloatCountDownTimer(it).apply {
                        start()
                    }
                }
                activity.floatWindow?.show()
            }
        }
    }


    override fun init() {
        //上报页面展示
        val params = JSONObject()
        for ((key, value) in mapOf("show_type" to "focus_process_page")) {
            try {
                params.put(key, value)
            } catch (e: Exception) {
            }
        }
        EventReporter.onEvent("page_show", params)
        // Lets content draw under the status bar; API 23 and newer also get dark status-bar icons,
        // while older versions only keep the layout stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //顶部留出状态栏高度
        val topLine = mBinding.topLine
        val context = topLine.context
        // Reads the platform's status bar height dimension so the top line clears it; when the
        // resource is not found the padding stays 0.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        topLine.setPadding(
            0,
            if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0,
            0,
            0
        )
        // Posted so it runs after iv has been laid out; four empty Ref.ObjectRef holders are
        // handed to the runnable.
        mBinding.iv.post(
            ConcentrateLayoutRunnable(
                this,
                Ref.ObjectRef(),
                Ref.ObjectRef(),
                Ref.ObjectRef(),
                Ref.ObjectRef()
            )
        )
        //设置字体
        val anton = Typeface.createFromAsset(assets, "Anton-Regular.ttf")
        mBinding.tvFocusOnTimeMinute.typeface = anton
        mBinding.tvFocusOnTimeColon.typeface = anton
        mBinding.tvFocusOnTimeSecond.typeface = anton
        // Sets whether the control button is enabled from the remaining pause count before any
        // other control state is applied.
        updatePauseButton()
        // Created here and used by bindService at the end of init.
        serviceConnection = TimingServiceConnection(this@ConcentrateActivity)
        //白名单显示
        whiteListFragment = WhiteListFragment()
        // Loads the whitelist fragment into the bottom drawer's body container;
        // fragmentUtil.show() in initData displays it.
        fragmentUtil = FragmentUtils(
            supportFragmentManager,
            arrayListOf(whiteListFragment),
            mBinding.bottomDrawer.bodyId
        )
        //专注时标签设置
        when (Variable.concentrateSettingTag ?: "学习") {
            "阅读" -> {
                mBinding.tvTag.text = "阅读"
                // setCompoundDrawables draws nothing unless bounds are set; both sides use
                // minimumHeight, so the icon is square.
                val drawable: Drawable = ContextCompat.getDrawable(this, R.mipmap.icon_read)!!
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                mBinding.tvTag.setCompoundDrawables(drawable, null, null, null)
            }
            "学习" -> {
                mBinding.tvTag.text = "学习"
                val drawable: Drawable = ContextCompat.getDrawable(this, R.mipmap.icon_study)!!
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                mBinding.tvTag.setCompoundDrawables(drawable, null, null, null)
            }
            "运动" -> {
                mBinding.tvTag.text = "运动"
                val drawable: Drawable = ContextCompat.getDrawable(this, R.mipmap.icon_sport)!!
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                mBinding.tvTag.setCompoundDrawables(drawable, null, null, null)
            }
            "工作" -> {
                mBinding.tvTag.text = "工作"
                val drawable: Drawable = ContextCompat.getDrawable(this, R.mipmap.icon_work)!!
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                mBinding.tvTag.setCompoundDrawables(drawable, null, null, null)
            }
            "冥想" -> {
                mBinding.tvTag.text = "冥想"
                val drawable: Drawable = ContextCompat.getDrawable(this, R.mipmap.icon_meditation)!!
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                mBinding.tvTag.setCompoundDrawables(drawable, null, null, null)
            }
        }
        // Sent to the service as START_TIMING: true when a session already exists (paused or with
        // recorded entries), false for a fresh start.
        var isForServiceTimed = false
        //获取专注状态，区分专注中和专注中断后恢复专注
        if (Variable.stateOfConcentration == 3) {//暂停  ---  继续
            // A pause may last 3 minutes (180,000 ms). For example, a pause that began 70 s ago
            // leaves 110,000 ms, shown as 01:50; an overrun is clamped to 0.
            var focusSurplusTime =
                3 * 60 * 1000 - (System.currentTimeMillis() - pauseStartTime())//暂停剩余时间
            var pauseDuration: Long = 0
            if (focusSurplusTime < 0) focusSurplusTime = 0
            when (Variable.concentrateSettingTimingType) {
                1 -> {//正计时
                    // Count-up focus time before the pause. With focus starting at 0, the pause
                    // starting at 600,000 and earlier pauses totalling 60,000, this gives 540,000
                    // ms, shown as 09:00.
                    pauseDuration =
                        pauseStartTime() -
                                focusStartTime() - totalPausedTime()
                    if (pauseDuration < 0) pauseDuration = 0
                    Log.e("aaa", "暂停   正计时  $pauseDuration")

                    setTimeText(mBinding.tvPauseTimeMinute, mBinding.tvPauseTimeSecond, focusSurplusTime / 1000)
                    setTimeText(mBinding.tvFocusOnTimeMinute, mBinding.tvFocusOnTimeSecond, pauseDuration / 1000)

                }
                0 -> {//倒计时
                    // Countdown time left when the pause began. For example, 1,500,000 + 60,000 −
                    // 600,000 = 960,000 ms, shown as 16:00.
                    pauseDuration =
                        Variable.concentrateSettingCountdownTime + totalPausedTime() - (pauseStartTime() - focusStartTime())
                    if (pauseDuration < 0) pauseDuration = 0
                    Log.e("aaa", "暂停   倒计时   $pauseDuration")
                    setTimeText(mBinding.tvPauseTimeMinute, mBinding.tvPauseTimeSecond, focusSurplusTime / 1000)
                    setTimeText(mBinding.tvFocusOnTimeMinute, mBinding.tvFocusOnTimeSecond, pauseDuration / 1000)
                }
            }
            // Switches to the paused layout; the service is told the session is already running.
            showResumeButton()
            isForServiceTimed = true
        } else {
            when (Variable.concentrateSettingTimingType) {
                0 -> {//倒计时
                    // A non-empty list means a session is underway, so the remaining time is
                    // computed from now. A fresh session shows the setting minus one second, so
                    // 1,500,000 ms shows 1499 s as 24:59.
                    val count = if (Variable.concentrateTimeList.size > 0) {
                        isForServiceTimed = true
                        (Variable.concentrateSettingCountdownTime + totalPausedTime() - (System.currentTimeMillis() - focusStartTime())) / 1000
                    } else {
                        isForServiceTimed = false
                        Variable.concentrateSettingCountdownTime / 1000 - 1
                    }
                    setTimeText(mBinding.tvFocusOnTimeMinute, mBinding.tvFocusOnTimeSecond, count)
                }
                1 -> {//正计时
                    // A resumed count-up shows now − start − total paused time; a fresh count-up
                    // leaves the clock text from the layout.
                    if (Variable.concentrateTimeList.size > 0) {
                        isForServiceTimed = true
                        val currentTime = System.currentTimeMillis()
                        val focusDuration =
                            currentTime - (focusStartTime() + totalPausedTime())
                        setTimeText(mBinding.tvFocusOnTimeMinute, mBinding.tvFocusOnTimeSecond, focusDuration / 1000)
                    } else {
                        isForServiceTimed = false
                    }
                }
            }
        }
        //计时服务
        serviceIntent = Intent(this@ConcentrateActivity, CountDownService::class.java)
            .putExtra("START_TIMING", isForServiceTimed)
        val filter = IntentFilter()
        filter.addAction("in_running")
        filter.addAction("end_running")
        // Registered as not exported, so only broadcasts from this app reach the receiver.
        countDownReceiver?.let {
            registerReceiver(it, filter, RECEIVER_NOT_EXPORTED)
            isReceiverRegistered = true
        }
        // Binding and starting both happen, so the service keeps running until stopTimingService
        // both unbinds and stops it.
        bindService(serviceIntent!!, serviceConnection!!, BIND_AUTO_CREATE)// 绑定服务
        startService(serviceIntent)// 启动服务
    }

    fun showNotification(notifyId: Int) {
        // The manager is cached in the field on every call; onDestroy looks up its own instance.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_notification)
        var channelId: String? = null
        val channelName: String?
        val content: String?
        val pendingIntent: PendingIntent?
        if (notifyId == successNotifyId) {
            if (ErrorChecker.isErrorData()) {//专注成功，但是数据异常
                Variable.concentrateIsErrorData = true
                pendingIntent = PendingIntent.getActivity(
                    this, 0, Intent(this, ConcentrateFailActivity::class.java), PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                Variable.concentrateIsErrorData = false
                pendingIntent = PendingIntent.getActivity(
                    this, 0, Intent(this, ConcentrateSuccessActivity::class.java), PendingIntent.FLAG_IMMUTABLE
                )
            }
            channelId = "notification_running_success"
            channelName = "专注成功通知"
            content = "太棒了，专注成功！"
        } else if (notifyId == failNotifyId) {
            // A failure always targets the fail screen; the flag only records whether the data
            // also looked erroneous.
            Variable.concentrateIsErrorData = ErrorChecker.isErrorData()
            pendingIntent = PendingIntent.getActivity(
                this, 0, Intent(this, ConcentrateFailActivity::class.java), PendingIntent.FLAG_IMMUTABLE
            )
            channelId = "notification_running_fail"
            channelName = "专注失败通知"
            content = "专注失败，下次努力！！"
        } else {
            pendingIntent = null
            channelName = null
            content = null
        }
        // API 26 and newer need a channel before posting. Recreating a channel that already exists
        // with the same id leaves it in place, so calling this more than once is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager?.createNotificationChannel(channel)
            val notification = NotificationCompat.Builder(this, channelId!!)
                .setContentTitle("喵呜专注")
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(true)
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .build()
            notificationManager?.notify(notifyId, notification)
        } else {
            // Below API 26 the notification is posted only when App.appReference still resolves to
            // a live Application.
            val appReference = App.appReference
            if (appReference != null) {
                val context: Context? = appReference.get() as Application?
                if (context?.applicationContext != null) {
                    val notification = NotificationCompat.Builder(this)
                        .setContentTitle("喵呜专注")
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setLargeIcon(largeIcon)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .build()
                    notificationManager?.notify(notifyId, notification)
                }
            }
        }
    }

    /**
     * When the activity is brought back with a new intent, any visible float window is hidden
     * without cancelling its timer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //隐藏已展示的悬浮窗
        if (floatWindow?.isShown() == true) {
            Log.e("aa", "悬浮框隐藏")
            floatWindow?.let {
                it.isShowing = false
                it.contentView?.visibility = View.GONE
            }
        }
    }

    /**
     * Back first closes an open whitelist drawer; only a second press asks to end the session.
     */
    override fun onBackPressed() {
        when {
            mBinding.bottomDrawer.opened -> {
                mBinding.bottomDrawer.close()
            }
            else -> {
                confirmTerminate()
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun onResume() {
        super.onResume()
        // Registers again only if init's registration has not happened; after stopTimingService
        // the receiver is null and nothing is registered.
        countDownReceiver?.takeIf { !isReceiverRegistered }?.let {
            val filter = IntentFilter()
            filter.addAction("in_running")
            filter.addAction("end_running")
            registerReceiver(it, filter, RECEIVER_NOT_EXPORTED)
            isReceiverRegistered = true
        }
    }

    override fun initData() {
        mBinding.ivTerminate.onClick {
            "focus_end".trackClick()
            confirmTerminate()
        }
        // The one control button toggles by state: running (0 or 1) pauses, paused (3) resumes,
        // and any other state is ignored.
        mBinding.tvControlBtn.onClick {
            when (Variable.stateOfConcentration) {
                0, 1 -> {//正在专注中：暂停
                    "focus_stop".trackClick()
                    // The state changes before the list is updated, so a tick already in flight
                    // updates the pause clock instead of the focus clock.
                    Variable.stateOfConcentration = 3

                    val currentTime = System.currentTimeMillis()
                    Log.e(
                        "concentrate",
                        " 执行暂停操作 记录暂停开始时间 更新时间列表   $currentTime"
                    )
                    // Closes the open last entry with the pause start time, in both the stored
                    // list and the cache, so paused time is left out of later duration sums.
                    val listTimes = Variable.concentrateTimeList
                    listTimes[listTimes.size - 1].endTime = currentTime
                    Variable.concentrateTimeList = listTimes
                    Variable.concentrateTimeListMemoryCaching[listTimes.size - 1].endTime =
                        currentTime
                    Log.e("concentrate", "concentrateTimeList  $listTimes")

                    // The pause clock starts at the full allowance: 180 seconds is shown as 03:00.
                    setTimeText(mBinding.tvPauseTimeMinute, mBinding.tvPauseTimeSecond, 3 * 60)
                    showResumeButton()
                    // Uses up one pause; the button's enabled state is refreshed from this count
                    // by updatePauseButton on resume.
                    Variable.numberOfCountdownPause--
                }
                3 -> {//暂停中：恢复
                    "focus_continue".trackClick()
                    // Resume restores the running state that matches the timing type, so ticks go
                    // back to the focus clock.
                    when (Variable.concentrateSettingTimingType) {
                        0 -> {//继续：倒计时
                            Variable.stateOfConcentration = 0
                        }
                        1 -> {//继续：正计时
                            Variable.stateOfConcentration = 1
                        }
                    }
                    val currentTime = System.currentTimeMillis()
                    Log.e(
                        "concentrate",
                        "计时暂停恢复  记录暂停恢复时间  $currentTime"
                    )
                    val listTimes = Variable.concentrateTimeList
                    // Opens a new segment with endTime 0; a later pause or end closes it by
                    // stamping the last index.
                    listTimes.add(
                        FocusTime(currentTime, 0L)
                    )
                    Variable.concentrateTimeList = listTimes
                    Variable.concentrateTimeListMemoryCaching.add(
                        FocusTime(currentTime, 0L)
                    )

                    Log.e("concentrate", "concentrateTimeList  $listTimes")

                    // Restores the running layout, which reverses what showResumeButton hid and
                    // recoloured.
                    mBinding.ivWhiteList.visibility = View.VISIBLE
                    mBinding.tvPauseCount.visibility = View.VISIBLE
                    mBinding.layoutPauseTime.visibility = View.INVISIBLE

                    mBinding.tvControlBtn.text = "暂停"
                    mBinding.tvControlBtn.setBackgroundResource(R.mipmap.icon_pause)
                    mBinding.tvFocusOnTimeSecond.setTextColor(
                        ContextCompat.getColor(
                            this@ConcentrateActivity,
                            R.color.concentratePauseColor
                        )
                    )
                    mBinding.tvFocusOnTimeMinute.setTextColor(
                        ContextCompat.getColor(
                            this@ConcentrateActivity,
                            R.color.concentratePauseColor
                        )
                    )
                    mBinding.tvFocusOnTimeColon.setTextColor(
                        ContextCompat.getColor(
                            this@ConcentrateActivity,
                            R.color.concentratePauseColor
                        )
                    )
                    updatePauseButton()
                }
                else -> {
                }
            }
        }
        // Reports the click, loads the whitelist fragment and opens the drawer.
        mBinding.ivWhiteList.onClick {//白名单
            val params = JSONObject()
            for ((key, value) in mapOf("click_type" to "focus_white_list")) {
                try {
                    params.put(key, value)
                } catch (e: Exception) {
                }
            }
            EventReporter.onEvent("page_click", params)
            fragmentUtil.show()
            mBinding.bottomDrawer.open()
        }
        mBinding.bottomDrawer.setOnEventListener(object : BottomDrawerLayout.OnEventListener {
            // The drawer treats the whitelist rows as touchable so they can receive touches inside
            // the drawer.
            override fun getTouchableViews(): List<View> {
                //白名单列表中的子控件
                return whiteListFragment.whiteListItems
            }

            override fun onOpen() {

            }

            override fun onClose() {

            }

            override fun onScroll2() {

            }

            override fun onDragStart() {

            }

            override fun onRelease() {

            }
        })
    }

    private fun confirmTerminate() {
        // Elapsed focus time is now minus the start minus the recorded total paused time.
        val time = System.currentTimeMillis() - focusStartTime() - totalPausedTime()
        // Only sessions longer than 5 whole seconds are confirmed; for example, 5,900 ms gives 5,
        // which takes the short-focus path and discards the session.
        if (time / 1000 > 5) {
            when (Variable.concentrateSettingTimingType) {
                0 -> {//退出倒计时
                    var isConfirm = false
                    // isConfirm is set only by the dialog's confirm action, so dismissing the
                    // dialog any other way keeps the session running.
                    val dialog = createFastDialog(DialogCountdownFailBinding::inflate)
                    dialog.dialogEvent = {
                        isConfirm = true
                        dialog.dismiss()
                    }
                    dialog.dialogDismiss = {
                        if (isConfirm) {
                            handleFocusEnd(this, false)
                        }
                    }
                    dialog.showDialog(supportFragmentManager)
                    "countdown_fail_notice".trackShow()
                }
                1 -> {//退出正计时
                    //专注满5分钟直接结束，否则弹出中途放弃弹窗
                    val focusTime = time / 1000

                    // 300 seconds is five minutes; at or beyond it the count-up ends without
                    // asking, and completeCountUp records success.
                    if (focusTime >= 300) {// 专注时长不少于5分钟：结束正计时
                        completeCountUp()
                        finish()
                    } else {// 当前专注时长小于5分钟：中途放弃弹窗
                        var isConfirm = false
                        // Under five minutes, confirming still ends through completeCountUp, which
                        // then records a failure or a discard depending on the duration.
                        val dialog = createFastDialog(DialogTimingFailBinding::inflate)
                        dialog.dialogEvent = {
                            isConfirm = true
                            dialog.dismiss()
                        }
                        dialog.dialogDismiss = {
                            if (isConfirm) {
                                completeCountUp()
                            }
                        }
                        dialog.showDialog(supportFragmentManager)
                        "timing_fail_notice".trackShow()
                    }
                }
            }
        } else {
            finishForShortFocus()
        }
    }


    //正计时结束，停止服务并记录结果
    fun completeCountUp() {
        // Stops ticks and end broadcasts before the result is decided, so the receiver cannot call
        // this path a second time.
        stopTimingService()
        // A paused session already closed its last entry at pause time, so only a running session
        // gets its end stamped now.
        if (Variable.stateOfConcentration == 3) {
            Log.e(
                "concentrate",
                " 正计时  处于暂停状态    不更新时间列表"
            )
        } else {
            val currentTime = System.currentTimeMillis()
            Log.e(
                "concentrate",
                " 正计时结果跳转 更新时间列表   $currentTime"
            )
            val listTimes = Variable.concentrateTimeList
            listTimes[listTimes.size - 1].endTime = currentTime
            Variable.concentrateTimeList = listTimes
            Variable.concentrateTimeListMemoryCaching[listTimes.size - 1].endTime = currentTime
            Log.e("concentrate", "concentrateTimeList  $listTimes")
        }
        var focusDuration =
            focusDuration()
        Log.e("concentrate", "专注时长  $focusDuration")
        // Thresholds: 300,000 ms or more is success (1), 5,000 to 299,999 ms is failure (2), and
        // less than 5,000 ms is discarded (5). For example, 120,000 ms gives failure.
        if (focusDuration >= 5 * 60 * 1000) {//正计时成功
            Variable.endOfFocusState = 1
            if (Variable.appIsForeground) {
                showSuccessPage()
            } else {
                Log.e("concentrate", "APP在后台  只做记录")
                Log.e("concentrate", "正计时专注成功页面  记录")
            }
        } else {//专注时长 5s - 5min     专注失败
            if (focusDuration < 5 * 1000) {
                Variable.endOfFocusState = 5
            } else {
                Variable.endOfFocusState = 2
            }
            if (Variable.appIsForeground) {
                if (focusDuration < 5 * 1000) {
                    finishForShortFocus()
                } else {
                    showFailResult()
                }
            } else {
                Log.e("concentrate", "APP在后台  只做记录")
                Log.e("concentrate", "正计时专注失败页面  记录")
            }
        }
    }

    /**
     * Resets the shared session state to its initial values (state −1, end state 0, empty lists,
     * no error flag), so the next session starts fresh.
     */
    fun finishForShortFocus() {
        Log.e("asaa", "   focusForLessThanFiveSeconds        小于5秒不计入专注时长")
        toast("小于5秒不计入专注时长")
        Variable.stateOfConcentration = -1
        Variable.endOfFocusState = 0
        Variable.concentrateTimeList = mutableListOf()
        Variable.concentrateTimeListMemoryCaching.clear()
        Variable.concentrateIsErrorData = false
        Log.e("aaa", "Variable.stateOfConcentration   " + Variable.stateOfConcentration)
        Log.e("aaa", "Variable.endOfFocusState   " + Variable.endOfFocusState)
        Log.e("aaa", "Variable.concentrateTimeList   " + Variable.concentrateTimeList)
        finish()
    }

    //前台展示失败结果
    fun showFailResult() {
        // The result screen is started from whatever activity is current; if there is none, this
        // activity still finishes and no result screen opens.
        Variable.concentrateIsErrorData = ErrorChecker.isErrorData()
        ActivityUtils.getCurrentActivity()?.let {
            it.startActivity(Intent(it, ConcentrateFailActivity::class.java))
        }
        finish()
    }

    fun showSuccessPage() {
        // ErrorChecker decides between the success and fail screens and sets the error flag to
        // match before either one opens.
        if (ErrorChecker.isErrorData()) {//专注成功，但是数据异常
            Variable.concentrateIsErrorData = true
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, ConcentrateFailActivity::class.java))
            }
        } else {
            Variable.concentrateIsErrorData = false
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, ConcentrateSuccessActivity::class.java))
            }
        }
        finish()
    }

    //前台展示失败页面
    fun showFailPage() {
        // Stops the service before navigating, so a second end event cannot arrive during the
        // switch.
        stopTimingService()
        Variable.concentrateIsErrorData = ErrorChecker.isErrorData()
        ActivityUtils.getCurrentActivity()?.let {
            it.startActivity(
                Intent(it, ConcentrateFailActivity::class.java)
            )
        }
        finish()
    }

    //倒计时完成，停止服务并跳转到结果页面
    fun stopAndShowResult() {
        // Counterpart of showSuccessPage for a countdown that has finished; it also stops the
        // service, so it is safe to reach from onEvent after a background end.
        stopTimingService()
        if (ErrorChecker.isErrorData()) {
            Variable.concentrateIsErrorData = true
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, ConcentrateFailActivity::class.java))
            }
        } else {
            Variable.concentrateIsErrorData = false
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, ConcentrateSuccessActivity::class.java))
            }
        }
        finish()
    }

    private fun stopTimingService() {
        // Unbinds and stops only when both the connection and the intent are still set. Nulling
        // them afterwards makes later calls, such as the one in onDestroy, skip this step.
        if (serviceConnection != null) {
            if (serviceIntent != null) {
                unbindService(serviceConnection!!)
                stopService(serviceIntent)
            }
            Log.e("aaa", "计时服务停止")
        }
        // Unregisters and drops the receiver, so a second call does not try to unregister it
        // again.
        countDownReceiver?.let {
            unregisterReceiver(it)
        }
        countDownReceiver = null
        serviceConnection = null
        serviceIntent = null
    }

    /**
     * 显示恢复按钮
     */
    private fun showResumeButton() {
        // The paused layout hides the whitelist button and pause counter, shows the pause clock
        // and swaps the button to its resume state.
        mBinding.ivWhiteList.visibility = View.INVISIBLE
        mBinding.tvPauseCount.visibility = View.INVISIBLE
        mBinding.layoutPauseTime.visibility = View.VISIBLE

        mBinding.tvControlBtn.text = "继续"
        mBinding.tvControlBtn.setBackgroundResource(R.mipmap.icon_resume)

        mBinding.tvFocusOnTimeSecond.setTextColor(
            ContextCompat.getColor(
                this@ConcentrateActivity,
                R.color.concentrateTextColor
            )
        )
        mBinding.tvFocusOnTimeMinute.setTextColor(
            ContextCompat.getColor(
                this@ConcentrateActivity,
                R.color.concentrateTextColor
            )
        )
        mBinding.tvFocusOnTimeColon.setTextColor(
            ContextCompat.getColor(
                this@ConcentrateActivity,
                R.color.concentrateTextColor
            )
        )
    }

    /**
     * 更新暂停按钮
     */
    @SuppressLint("SetTextI18n")
    private fun updatePauseButton() {
        // With no pauses left the button is disabled and the counter reads ×0; otherwise the
        // counter shows the remaining number.
        if (Variable.numberOfCountdownPause <= 0) {//暂停次数用尽
            mBinding.tvControlBtn.setBackgroundResource(R.mipmap.icon_pause_dis)
            mBinding.tvControlBtn.isEnabled = false
            mBinding.tvPauseCount.text = "×0"
        } else {
            mBinding.tvControlBtn.setBackgroundResource(R.mipmap.icon_pause)
            mBinding.tvControlBtn.isEnabled = true
            mBinding.tvPauseCount.text = "×" + Variable.numberOfCountdownPause
        }
    }

    /**
     * 设置计时字体
     *
     * @param minuteTextView 分钟view
     * @param secondTextView 秒view
     * @param number         计时时间
     */
    private fun setTimeText(
        minuteTextView: TextView,
        secondTextView: TextView,
        number: Long
    ) {
        // number is in seconds and split into zero-padded minutes and seconds. For example, 754
        // gives 12:34; minutes are not capped, so 6000 gives 100:00.
        val seconds = number % 60
        val secondsC = if (seconds < 10) {
            "0$seconds"
        } else {
            seconds.toString()
        }
        val minute = number / 60
        val minuteC = if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
        minuteTextView.text = minuteC
        secondTextView.text = secondsC
    }

    /**
     * Exposes the lazily inflated binding to BaseActivity.
     */
    override val binding get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null instead of the saved bundle, so the base class starts as it would for a new
        // launch.
        super.onCreate(null)
    }

    /**
     * Serve both as notification ids and as the selector showNotification uses to choose the text
     * and target screen.
     */
    private val successNotifyId = 1000666
    private val failNotifyId = 1000999

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the notification with id 1000888, which is not one of the two ids this class
        // posts.
        val notifyManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifyManager.cancel(1000888)

        // Stops the service if an end path has not already done so.
        stopTimingService()

        // Cancels any running float countdown and detaches the float window from the window
        // manager if it is on screen.
        floatManager?.let {
            it.floatCallback?.cancel()
            it.floatCallback = null
        }
        floatManager?.floatWindow?.let {
            if (it.isShown()) {
                it.contentView?.removeView(it.floatView)
                it.windowManager.removeView(it.contentView)
                it.isShowing = false
                it.isAttached = false
            }
        }
        mBinding.iv.destroy()
    }

    override fun onEvent(event: BaseEvent<Any>) {
        super.onEvent(event)
        // Event 990006 is where a session that ended in the background shows its result: the
        // stored endOfFocusState picks the same screen the foreground path would have opened.
        when (event.code) {
            990005 -> {//关闭抽屉
                mBinding.bottomDrawer.close()
            }
            990006 -> {//前后台切换
                // A value of 0 (no ending recorded) matches no branch, so the session continues
                // after coming back.
                if (event.data as Boolean) {//切换到前台
                    Log.e(
                        "concentrate",
                        "专注页面 切换到前台 跳转结果展示    endOfFocusState  ${Variable.endOfFocusState}"
                    )
                    //结束原因：完成or放弃
                    when (Variable.endOfFocusState) {
                        1 -> {//正计时成功
                            showSuccessPage()
                        }
                        2 -> {//正计时失败
                            showFailResult()
                        }
                        3 -> {//倒计时成功
                            this@ConcentrateActivity.stopAndShowResult()
                        }
                        4 -> {//倒计时失败
                            showFailPage()
                        }
                        5 -> {//数据少于5秒不计入专注时长
                            finishForShortFocus()
                        }
                    }
                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // iv draws only between onStart and onStop, while the activity is visible.
        mBinding.iv.drawEnabled = true
    }

    override fun onStop() {
        super.onStop()
        mBinding.iv.drawEnabled = false
    }
}
