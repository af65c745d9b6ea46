/*
 * Shows a full-width statistics dialog for the startTime to endTime range over a blurred copy of
 * the background view, with three tabs that choose which charts are visible, and renders the
 * content into an image that can be saved or shared. initViews adds the tabs, sets the bar chart
 * type, loads the kanban and calls updateFooter once. The tab listener registered in initData
 * stores the new position in selectedPos and calls updateFooter again, so the charts follow the
 * selected tab. Save and share click handling matches the medal dialog, and each click adds a new
 * gallery entry built by createShareBitmap.
 */
package app.share.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.R
import app.binding.DialogStatisticShareBinding
import app.ui.BaseDialogFragment

/**
 * 统计分享弹窗
 */
class StatisticShareDialog(
    private val type: Int,
    private val title: String,
    private val startTime: Long,
    private val endTime: Long,
    private val background: () -> View
) : BaseDialogFragment<DialogStatisticShareBinding>() {

    //当前标签位置
    private var selectedPos = 0

    override fun bindingInflater(): (LayoutInflater) -> DialogStatisticShareBinding = DialogStatisticShareBinding::inflate

    //页眉高度
    private val headerHeight = SizeUtils.getPx(49f)

    override fun initViews() {
        //弹窗大小
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //动画
        animationRes = R.style.dialog_anim_fade
        //模糊背景
        binding.gv.blurView(background())
        //标题
        binding.tvTitle.text = title
        //标签
        binding.tl.newTab().apply {
            // Tabs are added in this order, so positions 0, 1 and 2 are the values updateFooter
            // tests; reordering these blocks changes which charts each tab shows.
            setText("时长统计")
            binding.tl.addTab(this)
        }
        binding.tl.newTab().apply {
            setText("内容统计")
            binding.tl.addTab(this)
        }
        binding.tl.newTab().apply {
            setText("总统计")
            binding.tl.addTab(this)
        }
        //柱状图类型
        binding.bar.type = type
        //看板
        binding.kanban.update(lifecycleScope, startTime, endTime)
        // Sets the starting chart visibility for selectedPos 0, which shows only the bar chart.
        updateFooter()
    }

    override fun initData() {
        //背景
        binding.gv.setOnClickListener(this)
        //标签
        binding.tl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reselecting the current tab goes to onTabReselected, which does nothing, so the
                // charts are not reloaded in that case.
                tab?.let {
                    selectedPos = it.position
                    updateFooter()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        //下载
        binding.ivSave.setOnClickListener(this)
        //分享
        binding.ivShare.setOnClickListener(this)
    }

    //生成图片
    private fun createShareBitmap(): Bitmap {
        //计算尺寸
        val width = binding.sl.width
        // The image stacks a header band, cl and clFooter: with headerHeight at 147.5 px, cl at
        // 1200 and a 150 px footer, toInt truncates the header to 147 and the bitmap is 1497 px
        // tall. The width comes from sl, not from cl.
        val height = headerHeight.toInt() + binding.cl.height + binding.clFooter.height
        //生成Bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A white ground, so the header band beside the cat is white in the saved JPEG, not black
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.white))
        //绘制背景
        canvas.drawBitmap(ViewUtils.createBitmap(binding.ivCatBody), SizeUtils.getPx(6f), SizeUtils.getPx(4f), null)
        // ivCatBody is drawn before this fill, and the rectangle below starts at headerHeight, so
        // any part of the body lower than the header band is painted over and only the part inside
        // the band stays visible.
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(requireContext(), R.color._D4F0F9)
            style = Paint.Style.FILL
        }.also {
            // The fill starts at headerHeight, so the header band keeps the white ground under the
            // cat body.
            canvas.drawRect(0f, headerHeight, canvas.width.toFloat(), canvas.height.toFloat(), it)
        }
        // Claw and toy are drawn after the fill, so they appear on top of the blue area rather
        // than under it.
        canvas.drawBitmap(ViewUtils.createBitmap(binding.ivCatClaw), SizeUtils.getPx(41f), SizeUtils.getPx(44f), null)
        canvas.drawBitmap(ViewUtils.createBitmap(binding.ivCatToy), SizeUtils.getPx(15f), SizeUtils.getPx(60f), null)
        //绘制分享内容
        canvas.drawBitmap(ViewUtils.createBitmap(binding.cl), 0F, headerHeight, null)
        //绘制页脚
        canvas.drawBitmap(ViewUtils.createBitmap(binding.clFooter), 0F, headerHeight + binding.cl.height, null)
        return bitmap
    }

    //按当前标签显示图表
    private fun updateFooter() {
        //饼图
        binding.pie.visibility = if (selectedPos == 1 || selectedPos == 2) {
            // Position 0 shows only the bar chart, 1 only the pie chart and 2 both. A chart's
            // update runs each time this method leaves it visible, even if it was already visible,
            // while a hidden chart is not updated.
            binding.pie.update(lifecycleScope, startTime, endTime)
            View.VISIBLE
        } else {
            View.GONE
        }
        //柱状图
        binding.bar.visibility = if (selectedPos == 0 || selectedPos == 2) {
            binding.bar.update(lifecycleScope, startTime, endTime)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //关闭
            R.id.gv -> dismissDialog()
            //保存
            R.id.iv_save -> {
                //时间
                val time = TimeUtils.getCurrentDate("yyyyMMddHHmmss")
                // The same insert as in the medal dialog: a new entry on each click, with a null
                // result on failure.
                val url = MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver,
                    createShareBitmap(),
                    "miaowu - share - $time",
                    "喵呜专注 - 分享 - $time",
                )
                //保存成功
                if (url != null)
                    // A success message is shown only for a non-null URI.
                    toast("已保存至相册：${url}")
                ViewUtils.delay(v)
            }
            //分享
            R.id.iv_share -> {
                //时间
                val time = TimeUtils.getCurrentDate("yyyyMMddHHmmss")
                //保存图片
                val url = MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver,
                    createShareBitmap(),
                    "miaowu - share - $time",
                    "喵呜专注 - 分享 - $time",
                )
                //打开分享
                if (url != null) {
                    //意图
                    val intent = Intent()
                    // The parsed URI from the inserted image goes out as EXTRA_STREAM with a
                    // generic image type; nothing is sent when the insert fails.
                    intent.action = Intent.ACTION_SEND
                    //图片地址
                    val imageUri = Uri.parse(url)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    //打开
                    startActivity(Intent.createChooser(intent, "分享到"))
                }
                // Runs after both outcomes, including a failed insert.
                ViewUtils.delay(v)
            }
        }
    }

}
