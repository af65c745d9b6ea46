/*
 * Shows a full-screen dialog of statistics for the range from startTime to endTime. Three tabs
 * choose which charts are visible, and one button draws the share card into a bitmap and saves it
 * to the gallery. initViews builds the tabs, the backdrop and the kanban. initData wires the click
 * and tab listeners. tabIndex is the one piece of state shared between the tab listener and
 * updateVisibility, which both setup and every tab change call.
 */
package com.bravivan.miaowu.mvvm.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.melvitix.tools.base.BaseDialogFragment
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.DialogStatisticShareBinding
import f0.ArrayUtil
import z.DpUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * shareViewProvider is called once, in initViews, and the view it returns becomes the glass
 * backdrop's target.
 */
class StatisticShareDialog(
    private val statisticType:Int,
    private val startTime: Long,
    private val endTime: Long,
    private val shareViewProvider: () -> View
) : BaseDialogFragment<DialogStatisticShareBinding>() {

    /**
     * 0 shows only the bar chart, 1 only the pie chart, and 2 both. It starts at 0 to match the
     * first tab added.
     */
    private var tabIndex = 0

    override fun getInflater(): (LayoutInflater) -> DialogStatisticShareBinding = DialogStatisticShareBinding::inflate

    override fun initViews() {
        dialogHeight = WindowManager.LayoutParams.MATCH_PARENT
        windowAnimations = 2131690203
        // Both glassView and the buttons route clicks to this fragment's onClick, where tapping
        // the backdrop dismisses the dialog.
        binding.glassView.setTargetView(shareViewProvider())
        //选项卡
        binding.tabLayout.run {
            addTab(newTab().setText("时长统计"))
            addTab(newTab().setText("内容统计"))
            addTab(newTab().setText("总统计"))
        }
        // The type is set before updateVisibility runs, so the bar chart's first load already uses
        // it.
        binding.statisticBarView.setType(statisticType)
        //看板
        binding.statisticKanbanView.loadData(lifecycleScope, startTime, endTime)
        //选中
        updateVisibility()
    }

    override fun initData() {
        //点击
        binding.glassView.setOnClickListener(this)
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // Tab positions follow the order the tabs were added, so position 2 is the
                    // third tab and shows both charts.
                    tabIndex = position
                    updateVisibility()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.imageView4.setOnClickListener(this)
        binding.imageView5.setOnClickListener(this)
    }

    private fun updateVisibility() {
        //饼形图
        binding.statisticPieView.visibility = if (tabIndex == 1 || tabIndex == 2) {
            // Data is reloaded on every switch rather than cached. For example, moving from tab 0
            // to tab 2 loads the pie chart and loads the bar chart again.
            binding.statisticPieView.loadData(lifecycleScope, startTime, endTime)
            View.VISIBLE
        } else {
            View.GONE
        }
        //柱状图
        binding.statisticBarView.visibility = if (tabIndex == 0 || tabIndex == 2) {
            binding.statisticBarView.loadData(lifecycleScope, startTime, endTime)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.glassView -> {
                dismiss()
            }
            //保存图片
            R.id.imageView4 -> {
                // The image has a top band this many pixels tall for the cat pictures. cl is drawn
                // just below the band and clFooter below cl.
                val spacing = DpUtil.dp2px(49f)
                // At density 3 with cl at 1200 px and the footer at 300 px, the height is 147 +
                // 1200 + 300 = 1647. The views must already be laid out, because a zero width or
                // height makes Bitmap.createBitmap throw.
                val bitmapheight =
                    spacing.toInt()+
                            binding.cl.height+
                            binding.clFooter.height
                val bitmapwidth = binding.springLayout.width
                //创建bitmap
                val bitmap = Bitmap.createBitmap(
                    bitmapwidth,
                    bitmapheight,
                    Bitmap.Config.ARGB_8888
                )
                //创建canvas
                val canvas = Canvas(bitmap)
                //猫身体
                canvas.drawBitmap(DpUtil.viewToBitmap(binding.ivCatBody), DpUtil.dp2px(6f), DpUtil.dp2px(4f), null)
                //背景
                canvas.drawRect(
                    0f,spacing,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat(),
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        // The filled rect runs from the band down to the bottom. It lies behind cl
                        // and the footer, and it covers any part of the cat body, drawn earlier,
                        // that reaches below the band. The claw and toy are drawn after it and
                        // stay on top.
                        color = ContextCompat.getColor(requireNonNullContext(), 2131034132)
                        style = Paint.Style.FILL
                    })
                //猫爪
                canvas.drawBitmap(DpUtil.viewToBitmap(binding.ivCatClaw), DpUtil.dp2px(41f), DpUtil.dp2px(44f), null)
                //猫玩具
                canvas.drawBitmap(DpUtil.viewToBitmap(binding.ivCatToy), DpUtil.dp2px(15f), DpUtil.dp2px(60f), null)
                //绘制cl
                canvas.drawBitmap(
                    DpUtil.viewToBitmap(binding.cl),
                    0f,
                    spacing,
                    null)
                //绘制clFooter
                canvas.drawBitmap(
                    DpUtil.viewToBitmap(binding.clFooter),
                    0f,
                    spacing+
                            binding.cl.height,
                    null
                )
                //保存相册
                val time = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
                // insertImage returns the new image's URI as a string, or null if the insert
                // fails, so the toast below appears only on success.
                val path = MediaStore.Images.Media.insertImage(
                    requireNonNullContext().contentResolver,
                    bitmap,
                    "miaowu - share - $time",
                    "喵呜专注 - 分享 - $time"
                )
                if (path?.isNotBlank() == true) {
                    ArrayUtil.toast("已保存至相册：$path")
                }
                DpUtil.preventDoubleClick(v)
            }
            //一秒内禁止再次点击
            R.id.imageView5 -> {
                // The re-enable is posted first and the view is then disabled, so it stays
                // disabled for about 1000 ms.
                v.postDelayed({
                    v.isEnabled = true
                }, 1000)
                v.isEnabled = false
            }
            else -> {}
        }
    }
}
