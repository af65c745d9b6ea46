/*
 * Builds the focus-settings screen from the shared Variable fields: three switches are set from
 * stored flags, and a three-column grid of five tags is filled with the stored tag checked. Each
 * switch listener writes its new state straight back to Variable, so Variable is the only state
 * the screen keeps. The start and blank-area clicks do not call other screens directly; they post
 * BaseEvent codes on the default EventBus. The lock-mode switch stays on only while
 * PermissionChecker reports every permission it needs; otherwise it is rolled back and the top
 * activity is handed to a_2.j with the permission settings activity.
 */
package com.bravivan.miaowu.mvvm.view.concentration.fragment

import android.view.View

import androidx.activity.a_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.app.widget.GridLayoutSpaceItemDecoration
import com.bravivan.miaowu.app.widget.SwitchView
import com.bravivan.miaowu.databinding.FragmentConcentrationSettingBinding
import com.bravivan.miaowu.databinding.ItemConcentrateTagsBinding
import com.bravivan.miaowu.mvvm.model.bean.ConcentrateTagBean
import com.bravivan.miaowu.mvvm.view.concentration.Variable
import com.bravivan.miaowu.mvvm.view.concentration.activity.AddWhiteListAppActivity
import com.bravivan.miaowu.mvvm.view.concentration.activity.FocusOnRelatedPermissionSettingActivity
import com.bravivan.miaowu.mvvm.view.concentration.adapter.ConcentrateTagsAdapter

import util.setClickListener
import util.trackEvent
import util.trackLockMode

import permission.PermissionChecker

import tracker.ActivityTracker

import org.greenrobot.eventbus.EventBus

class ConstraintSetFragment : BaseFragment<FragmentConcentrationSettingBinding>() {

    /**
     * Read through .value in getBinding, so every use of binding goes through this one delegate.
     */
    private val bindingLazy = inflate(FragmentConcentrationSettingBinding::inflate)
    var initialized = false

    /**
     * 恢复Switch状态
     */
    fun restoreSwitchStates() {
        // Switch mapping: switchView3 is vibrate, switchView2 is ring and switchView1 is lock
        // mode; the listeners in initViews write back to these same fields.
        binding.switchView3.isChecked = Variable.concentrateSettingVibrate
        binding.switchView2.isChecked = Variable.concentrateSettingRing
        binding.switchView1.isChecked = Variable.concentrateSettingLockMachineMode
    }

    override fun initData() {
        restoreSwitchStates()
        // When the fragment has no context, the grid gets no layout manager, adapter or data.
        context?.let { mContext ->
            binding.rvTags.layoutManager = GridLayoutManager(mContext, 3)
            // RecyclerView间距装饰器
            binding.rvTags.addItemDecoration(GridLayoutSpaceItemDecoration(mContext))
            //专注设置标签列表
            val adapter: BaseRecyclerViewAdapter<ItemConcentrateTagsBinding, ConcentrateTagBean> =
                ConcentrateTagsAdapter(mContext, binding.rvTags)
            binding.rvTags.adapter = adapter
            // Read once, so each tag bean's checked state below reflects the value at the time
            // initData runs.
            val concentrateSettingTag = Variable.concentrateSettingTag
            // A bean is checked when the stored tag equals its label. 学习 is also checked while the
            // stored tag is still the placeholder 请您选择标签, so a first-time user sees one tag
            // selected. A stored value that matches none of the five labels leaves every tag
            // unchecked.
            adapter.setData(
                mutableListOf(
                    ConcentrateTagBean(
                        "学习",
                        ContextCompat.getDrawable(mContext, 2131492886),
                        concentrateSettingTag == "学习" || concentrateSettingTag == "请您选择标签"
                    ),
                    ConcentrateTagBean(
                        "阅读",
                        ContextCompat.getDrawable(mContext, 2131492888),
                        concentrateSettingTag == "阅读"
                    ),
                    ConcentrateTagBean(
                        "工作",
                        ContextCompat.getDrawable(mContext, 2131492889),
                        concentrateSettingTag == "工作"
                    ),
                    ConcentrateTagBean(
                        "运动",
                        ContextCompat.getDrawable(mContext, 2131492885),
                        concentrateSettingTag == "运动",
                    ),
                    ConcentrateTagBean(
                        "冥想",
                        ContextCompat.getDrawable(mContext, 2131492887),
                        concentrateSettingTag == "冥想"
                    )
                ),
                null
            )
        }
    }

    override fun initViews() {
        //开始
        binding.tvBeganToConcentrate.setClickListener {
            // On the first start, a placeholder tag is replaced by 学习, which matches the tag
            // pre-checked in initData. Clearing concentrateFirstTime makes this replacement happen
            // only once.
            if (Variable.concentrateFirstTime) {
                if (Variable.concentrateSettingTag == "请您选择标签") {
                    Variable.concentrateSettingTag = "学习"
                }
                Variable.concentrateFirstTime = false
            }
            trackEvent("focus_home_set_start")
            // Lock mode is reported as the on or off string that matches the stored flag at the
            // moment of starting.
            if (Variable.concentrateSettingLockMachineMode) {
                trackLockMode("on")
            } else {
                trackLockMode("off")
            }
            // Starting is only announced as event code 990001; the subscriber that receives it
            // does the actual work.
            EventBus.getDefault().post(BaseEvent(990001, null))
        }
        //白名单
        binding.tvWhiteList.setClickListener {
            trackEvent("focus_home_set_white")
            // With no top activity the click is tracked but nothing else happens.
            ActivityTracker.INSTANCE.topActivity?.let {
                a_2.j(it, AddWhiteListAppActivity::class.java)
            }
        }
        binding.flBlank.setClickListener {
            // The blank area reports itself with event code 990004 on the same bus.
            EventBus.getDefault().post(BaseEvent(990004, null))
        }
        //锁机模式
        binding.switchView1.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                trackEvent("focus_home_set_lock")
                if (isChecked) {
                    //开启锁机模式
                    Variable.concentrateSettingLockMachineMode = true
                    // 权限未全打开 则进入相关设置页面
                    context?.let {
                        // Lock mode needs the primary, secondary and tertiary permissions, and the
                        // extra permission only where isExtraPermissionRequired says so. Any one
                        // of them missing rolls the switch back.
                        if ((PermissionChecker.isExtraPermissionRequired(it) && !PermissionChecker.hasExtraPermission(it))
                            || !PermissionChecker.hasPrimaryPermission(it)
                            || !PermissionChecker.hasSecondaryPermission(it)
                            || !PermissionChecker.hasTertiaryPermission(it)
                        ) {
                            // 立即更新UI状态
                            binding.switchView1.isChecked = false
                            // The switch and the stored flag are reset together so they agree. If
                            // setting isChecked fires this listener again, the false branch only
                            // clears the flag once more.
                            Variable.concentrateSettingLockMachineMode = false
                            // 跳转权限设置页
                            ActivityTracker.INSTANCE.topActivity?.let { activity ->
                                a_2.j(
                                    activity,
                                    FocusOnRelatedPermissionSettingActivity::class.java
                                )
                            }
                        }
                    }
                } else {
                    // 关闭锁机模式
                    Variable.concentrateSettingLockMachineMode = false
                }
            }
        })
        //铃声
        binding.switchView2.setOnCheckedChangeListener(RingSwitchListener())
        //是否开启震动
        binding.switchView3.setOnCheckedChangeListener(VibrateSwitchListener())
    }

    /**
     * Nested rather than inner, so it holds no reference to the fragment. Its only effect is
     * copying the ring switch state into Variable.
     */
    class RingSwitchListener : SwitchView.OnCheckedChangeListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            Variable.concentrateSettingRing = isChecked
        }
    }

    /**
     * Same pattern as RingSwitchListener, applied to the vibrate flag.
     */
    class VibrateSwitchListener : SwitchView.OnCheckedChangeListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            Variable.concentrateSettingVibrate = isChecked
        }
    }

    /**
     * Required by BaseFragment; returns the binding built by the inflate delegate.
     */
    override fun getBinding(): FragmentConcentrationSettingBinding {
        return bindingLazy.value
    }

    override fun onClick(view: View) {
    }
}
