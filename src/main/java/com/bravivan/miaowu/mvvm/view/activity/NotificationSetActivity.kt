/*
 * Settings screen with two switches for the ring and vibrate options kept on Variable.INSTANCE.
 * init shows each switch with the current value and pads the top bar area, setListeners writes
 * each toggle straight back, and tapping the image goes back.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.os.Build
import android.view.View
import com.melvitix.tools.base.BaseActivity
import com.bravivan.miaowu.mvvm.view.widget.SwitchView
import com.bravivan.miaowu.databinding.ActivityNotificationSetBinding
import com.bravivan.miaowu.mvvm.view.concentration.Variable

/**
 * 通知管理
 */
class NotificationSetActivity : BaseActivity<ActivityNotificationSetBinding>() {

    override val binding by lazyInflate(ActivityNotificationSetBinding::inflate)

    override fun setListeners() {
        binding.imageView.setOnClickListener {
            onBackPressed()
        }
        binding.switchView1.setOnCheckedChangeListener(RingSwitchListener())
        binding.switchView2.setOnCheckedChangeListener(VibrateSwitchListener())
    }

    /**
     * 铃声开关
     */
    class RingSwitchListener : SwitchView.OnCheckedChangeListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            // The value is written on every toggle, and no separate save step happens here.
            Variable.INSTANCE.concentrateSettingRing = isChecked
        }
    }

    override fun init() {
        //修改沉浸式
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                // From API 23 (M) on, the light-status-bar flag joins the fullscreen layout flag
                // so the status bar icons are drawn dark; older versions get LAYOUT_STABLE
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        val frameLayout = binding.frameLayout
        val context = frameLayout.context
        // getIdentifier returns 0 when the platform has no dimen with this name, which is why the
        // padding only changes for an id above 0.
        val id = context.resources.getIdentifier(
            "status_bar_height",  //名字要是这个
            "dimen", "android"
        )
        var padding = 0 // 默认值防止找不到
        if (id > 0) {
            // 系统存在这个属性
            padding = context.resources.getDimensionPixelSize(id)
        }
        // The layout draws behind the status bar, so this top padding moves the content below it;
        // with padding 0 the content sits under the bar.
        frameLayout.setPadding(0, padding, 0, 0)

        // The switches start from the stored values so the screen matches the current settings.
        binding.switchView2.isChecked = Variable.INSTANCE.concentrateSettingVibrate
        binding.switchView1.isChecked = Variable.INSTANCE.concentrateSettingRing
    }

    override fun onClick(v: View) {

    }

    /**
     * 震动开关
     */
    class VibrateSwitchListener : SwitchView.OnCheckedChangeListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            Variable.INSTANCE.concentrateSettingVibrate = isChecked
        }
    }
}
