/*
 * A focus home screen that lets the user pick a countdown length on a wheel or choose count-up
 * timing, then calls a_2.j with the current activity and ConcentrateActivity. Choices live in the
 * shared Variable object: timingType mirrors Variable.concentrateSettingTimingType, and the wheel
 * position and concentrateSettingCountdownTime convert into each other in five-minute steps.
 * initView restores the saved tag, mode and wheel position. setListeners wires taps, analytics and
 * EventBus posts, and onEvent reacts to codes posted elsewhere. The cat Spine view draws only
 * between onStart and onStop and is destroyed in onDestroy.
 */
package com.bravivan.miaowu.mvvm.view.concentration.fragment

import analytics.EventTracker
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.activity.a_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.FragmentConcentrateBinding
import com.bravivan.miaowu.mvvm.view.activity.ShowActivity
import com.bravivan.miaowu.mvvm.view.concentration.Variable
import com.bravivan.miaowu.mvvm.view.concentration.activity.ConcentrateActivity
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring.CatBoringSpine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracker.ActivityTracker
import util.ArrayUtil
import wheel.OnWheelChangedListener

class ConcentrateFragment : BaseFragment<FragmentConcentrateBinding>() {

    companion object {
        const val MODE_COUNTDOWN = 0
    }

    override val binding: FragmentConcentrateBinding by lazyInflate(FragmentConcentrateBinding::inflate)

    /**
     * Local copy of the mode, 0 for countdown and 1 for count-up; showCountdownMode and
     * showTimingMode set it together with Variable.concentrateSettingTimingType so the two stay
     * equal.
     */
    private var timingType = MODE_COUNTDOWN

    override fun initView() {
        val view = binding.topLine
        val context = view.context
        var statusBarHeight = 0
        // getIdentifier returns 0 when the platform has no such dimen, in which case the padding
        // stays 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        //根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        view.setPadding(0, statusBarHeight, 0, 0)
        // On first use the tag is reset to a prompt asking the user to pick a tag; otherwise the
        // saved tag is shown as is.
        if (Variable.concentrateFirstTime) {
            Variable.concentrateSettingTag = "请您选择标签"
            binding.tvConcentrateSet.text = Variable.concentrateSettingTag
        } else {
            binding.tvConcentrateSet.text = Variable.concentrateSettingTag
        }

        //配置自定义字体
        binding.tvTimeDisplay.typeface = Typeface.createFromAsset(this.context?.assets, "Anton-Regular.ttf")
        val typeface = Typeface.createFromAsset(activity?.assets, "Anton-Regular.ttf")
        binding.wheelView.setTypeface(typeface)

        //显示Spine动态
        System.currentTimeMillis()
        // Deferred with post so catSpineView's width and height are read on a later pass of the UI
        // queue rather than while initView runs.
        binding.catSpineView.post {
            //绘制猫咪
            lifecycleScope.launch(Dispatchers.Main) {
                binding.catSpineView.addSpines(
                    arrayOf<Spine>(
                        CatBoringSpine(requireContext()).apply {
                            // Centres the cat; for example, a 1080 px wide view with
                            // bitmapRowsWidth 600 gives offsetX (1080 - 600) / 2 = 240.
                            offsetX =
                                (binding.catSpineView.width - bitmapRowsWidth) / 2f
                            offsetY =
                                (binding.catSpineView.height - bitmapRowsHeight) / 2f
                        }
                    )
                )
            }
        }

        //根据计时类型切换UI
        when (Variable.concentrateSettingTimingType) {
            // A stored value other than 0 or 1 matches neither branch and leaves the layout's
            // default visibility and tab colours.
            MODE_COUNTDOWN -> {
                showCountdownMode()
            }
            1 -> {
                showTimingMode()
            }
        }

        //根据计时时长设置滚轮到指定位置
        val countdownTime = Variable.concentrateSettingCountdownTime
        // Inverse of the wheel listener's formula: 25 minutes is 1,500,000 ms, and / 5 / 60000
        // gives 5, so minus 1 selects position 4.
        binding.wheelView.setDefaultPosition((countdownTime / 5 / 60000).toInt() - 1)

        //增加埋点
        ArrayUtil.trackPage("focus_home_page")
    }

    override fun setListeners() {
        //点击事件
        binding.ivConcentrateCat.clickView {
            //宠物界面
            ActivityTracker.currentActivity()?.let { a_2.j(it, ShowActivity::class.java) }
        }
        binding.flEmptyCatPlaceholder.clickView {
            //宠物界面
            ActivityTracker.currentActivity()?.let { a_2.j(it, ShowActivity::class.java) }
        }
        binding.ivConcentrateStudyRoom.clickView {
            //自习室
            val properties = JSONObject()
            // Each put is wrapped so an exception from put skips that property instead of ending
            // the click handler.
            for ((key, value) in mapOf("show_type" to "studyroom_build_toast")) {
                try {
                    properties.put(key, value)
                } catch (e: Exception) {
                }
            }
            // Only an analytics event and a toast run here; no screen is opened.
            EventTracker.track("window_show", properties)
            ArrayUtil.toast("喵呜正在努力建造自习室，敬请期待~")
        }

        binding.tvConcentrateSet.clickView {
            //设置
            ArrayUtil.trackClick("focus_home_item")
            ArrayUtil.trackShow("focus_home_set")
            // Code 990002 is the same event the start button posts on first use, so both taps post
            // an identical event.
            EventBus.getDefault().post(BaseEvent<Any>(990002, null))
        }
        binding.tvBeganToConcentrate.clickView {
            //提交事件
            ArrayUtil.trackClick("focus_home_start")

            // While concentrateFirstTime is set, the tap posts the settings event instead of
            // starting, and the lock-mode analytics run only on a real start.
            if (Variable.concentrateFirstTime) {
                ArrayUtil.trackShow("focus_home_set")
                EventBus.getDefault().post(BaseEvent<Any>(990002, null))
            } else {
                if (Variable.concentrateSettingLockMachineMode) {
                    //手机上锁
                    ArrayUtil.trackLockMode("on")
                } else {
                    //手机不上锁
                    ArrayUtil.trackLockMode("off")
                }

                startConcentrate()
            }
        }
        binding.tvCountdown.clickView {
            //切换到倒计时
            if (timingType != MODE_COUNTDOWN) {
                ArrayUtil.trackClick("focus_countdown")
                showCountdownMode()
            }
        }
        binding.tvReckonByTime.clickView {
            //切换到正计时
            if (timingType != 1) {
                ArrayUtil.trackClick("focus_timing")
                showTimingMode()
            }
        }

        binding.wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelChanged() {
                // Position p maps to (p + 1) × 5 minutes, so position 0 is 300,000 ms; the value
                // is saved on every wheel change.
                val countdownTime = (binding.wheelView.getCurrentPosition() + 1) * 5 * 60 * 1000L
                Variable.concentrateSettingCountdownTime = countdownTime
            }

            override fun onScrollStarted() {}

            override fun onScrollFinished() {}

            override fun onScrolling() {}
        })
    }

    /** 开始专注 */
    fun startConcentrate() {
        // In countdown mode the duration is read from the wheel's current position; count-up mode
        // stores 0 because it has no end time.
        val countdownTime = when (timingType) {
            MODE_COUNTDOWN -> {
                val time = (binding.wheelView.getCurrentPosition() + 1) * 5 * 60 * 1000L
                Variable.concentrateSettingCountdownTime = time
                time
            }
            else -> 0L
        }

        // Both settings are written before a_2.j is called with ConcentrateActivity.
        Variable.concentrateSettingCountdownTime = countdownTime
        Variable.concentrateSettingTimingType = timingType
        //开始专注动画、倒计时或者正计时
        ActivityTracker.currentActivity()?.let { a_2.j(it, ConcentrateActivity::class.java) }
    }

    /** 高亮标签 */
    fun highlightTab(context: Context, selectedTab: TextView, unselectedTab: TextView) {
        // The selected tab gets white text on the blue oval; the other gets blue text, and
        // resource 0 clears its background.
        selectedTab.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF))
        selectedTab.setBackgroundResource(R.drawable.shape_oval_2cc2f4)

        unselectedTab.setTextColor(ContextCompat.getColor(context, R.color.color_2CC2F4))
        unselectedTab.setBackgroundResource(0)
    }

    //倒计时模式
    fun showCountdownMode() {
        timingType = MODE_COUNTDOWN
        Variable.concentrateSettingTimingType = MODE_COUNTDOWN
        // Countdown mode shows the wheel panel and hides the time text; INVISIBLE keeps the hidden
        // view's space so the layout does not shift.
        binding.flTimingPanel.visibility = View.VISIBLE
        binding.tvTimeDisplay.visibility = View.INVISIBLE

        // context is null once the fragment is detached, and then the tab colours are left
        // unchanged.
        context?.let { context ->
            highlightTab(context, binding.tvCountdown, binding.tvReckonByTime)
        }
    }

    //正计时模式
    fun showTimingMode() {
        timingType = 1
        Variable.concentrateSettingTimingType = 1
        binding.tvTimeDisplay.visibility = View.VISIBLE
        binding.flTimingPanel.visibility = View.INVISIBLE
        // The count-up display resets to 00:00 each time this mode is chosen.
        binding.tvTimeDisplay.text = "00:00"

        context?.let { context ->
            highlightTab(context, binding.tvReckonByTime, binding.tvCountdown)
        }
    }

    override fun onEvent(event: BaseEvent<Any>) {
        // Only codes 990001 and 990003 are handled: 990001 starts with the current timingType, and
        // 990003 reloads the tag text from Variable.
        super.onEvent(event)
        when (event.code) {
            990001 -> {
                //开始专注
                startConcentrate()
            }
            990003 -> {
                //标签已改变
                binding.tvConcentrateSet.text = Variable.concentrateSettingTag
            }
        }
    }
    override fun onClick(view: View) {}

    override fun onStart() {
        super.onStart()
        // Drawing is switched on only while the fragment is started and switched off again in
        // onStop.
        binding.catSpineView.enabledDraw = true
    }

    override fun onStop() {
        super.onStop()
        binding.catSpineView.enabledDraw = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The spine view is destroyed along with the fragment, after super.onDestroy has run.
        binding.catSpineView.destroy()
    }

}
