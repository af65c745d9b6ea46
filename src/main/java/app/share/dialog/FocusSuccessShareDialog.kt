/*
 * Shows a full-screen dialog after a focus session and lets the user save or share an image of the
 * stats. initViews sets the backdrop and title, then reads the category, today's total and the
 * overall total on the IO dispatcher and writes them to the kanban views on the main thread.
 * onClick dismisses on a tap of gv; for save or share it builds a bitmap with createShareBitmap
 * and inserts it into MediaStore, and share passes the returned URI to a chooser.
 */
package app.share.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.binding.FocusDialogContent
import app.ui.BaseDialogFragment
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.focus.FocusConst
import com.bravivan.miaowu.app.focus.formatDuration
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.mvvm.model.bean.FocusBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar
import java.util.Date

/**
 * 专注成功分享弹窗
 */
class FocusSuccessShareDialog(
    private val focus: FocusBean,
    private val previewProvider: () -> View
) : BaseDialogFragment<FocusDialogContent>() {

    /**
     * Supplies FocusShareBindingInflater, which throws a NullPointerException if any required view
     * is missing.
     */
    override fun bindingInflater() = FocusShareBindingInflater

    // 周名称
    private val weekNames = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    // 分享图顶部留白高度
    private val footerHeight = SizeUtils.getPx(49f)

    /**
     * The title uses today's date: Calendar.MONTH is zero-based, hence +1, and DAY_OF_WEEK runs
     * from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekNames; a Tuesday gives 3 - 1 =
     * 2.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationRes = R.style.dialog_anim_fade
        // previewProvider is invoked once here, and its view is passed to the GlassView.
        binding.gv.blurView(previewProvider())
        // 标题相关
        binding.tvTitle.text = "- ${Calendar.getInstance().let { calendar ->
            "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DAY_OF_MONTH)}日, ${weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]}" 
        }}的专注数据 -"
        val scope = lifecycleScope
        // Database reads run on the IO dispatcher, and views are touched only inside the nested
        // Main launch; lifecycleScope cancels both when the fragment is destroyed.
        scope.launch(Dispatchers.IO) {
            // 专注分类
            val focusType = AppDatabase.db.focusTypeDao().getById(focus.focusType)
            // 本次专注时间
            val focusTime = (focus.duration / 1000f / 60f).toInt()
            // 今日专注总时长
            val date = Date()
            // Queries from the start to the end of the current day and takes the first row's
            // duration, or 0L when no row exists.
            val todayDuration = AppDatabase.db.focusTimeDao().queryByDay(
                TimeUtils.getStartTimeByDay(date).time, TimeUtils.getEndTimeByDay(date).time
            ).let {
                if (it.isNotEmpty()) it[0].duration else 0L
            }
            // 总专注时长
            val totalDuration = FocusConst.INSTANCE.focusCollect.duration
            launch(Dispatchers.Main) {
                // 专注分类
                binding.kanban.ivFocusType.setImageResource(
                    focusType?.getIcon(requireContext()) ?: R.mipmap.icon_focus_type_0
                )
                binding.kanban.tvFocusType.text = focusType?.name ?: "默认"
                // 专注币
                binding.kanban.gCoin.visibility = if (focusTime > 0) View.VISIBLE else View.GONE
                binding.kanban.tvCoin.text = "+$focusTime"
                // 本次专注时间
                binding.kanban.tvTime.text = focusTime.toString()
                // 今日专注总时长
                binding.kanban.tvTodayTime.text = todayDuration.formatDuration()
                // 总专注时长
                binding.kanban.tvTotalTime.text = totalDuration.formatDuration()
            }
        }
    }

    /**
     * All three views route to onClick below.
     */
    override fun initData() {
        binding.gv.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.gv -> {
                dismissDialog()
            }
            R.id.iv_save -> {
                // 保存至相册
                val dateStr = TimeUtils.getCurrentDate("yyyyMMddHHmmss")
                val bitmap = createShareBitmap()
                val path = MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver, bitmap, "miaowu - share - $dateStr", "喵呜专注 - 分享 - $dateStr"
                )
                // insertImage returns null when the insert fails, so the toast appears only on
                // success.
                if (path != null) {
                    toast("已保存至相册：${path}")
                }
                ViewUtils.delay(view)
            }
            R.id.iv_share -> {
                // 分享
                val dateStr = TimeUtils.getCurrentDate("yyyyMMddHHmmss")
                val bitmap = createShareBitmap()
                // 保存到系统相册，然后获取 Uri
                val savePath = MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver, bitmap, "miaowu - share - $dateStr", "喵呜专注 - 分享 - $dateStr"
                )
                // 如果保存成功则分享
                if (savePath != null) {
                    // Reached only when the image was stored; the returned content URI string is
                    // parsed and sent as EXTRA_STREAM.
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, Uri.parse(savePath))
                    }
                    startActivity(Intent.createChooser(shareIntent, "分享到"))
                }
                ViewUtils.delay(view)
            }
        }
    }

    /** 创建分享图
     * @return Bitmap 分享图
     */
    fun createShareBitmap(): Bitmap {
        // 总高度
        val height = footerHeight.toInt() + binding.cl.height + binding.clFooter.height
        // 创建分享图
        val bitmap = Bitmap.createBitmap(binding.cl.width, height, Bitmap.Config.ARGB_8888)
        // The canvas is as wide as cl and as tall as the top margin, cl and clFooter stacked. Both
        // views must already be laid out, because a zero width or height makes Bitmap.createBitmap
        // throw.
        val canvas = Canvas(bitmap)
        // 绘制 body
        val bodyBitmap = ViewUtils.createBitmap(binding.ivCatBody)
        // The body is drawn before the background, so the rectangle paints over any part of it
        // below footerHeight.
        canvas.drawBitmap(bodyBitmap, SizeUtils.getPx(6f), SizeUtils.getPx(4f), null)
        // 绘制 背景
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = ContextCompat.getColor(requireContext(), R.color._D4F0F9)
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, footerHeight, canvas.width.toFloat(), canvas.height.toFloat(), paint)
        // 绘制 爪子
        val clawBitmap = ViewUtils.createBitmap(binding.ivCatClaw)
        // The claw and toy come after the background, so they sit on top of it.
        canvas.drawBitmap(clawBitmap, SizeUtils.getPx(41f), SizeUtils.getPx(44f), null)
        // 绘制 玩具
        val toyBitmap = ViewUtils.createBitmap(binding.ivCatToy)
        canvas.drawBitmap(toyBitmap, SizeUtils.getPx(15f), SizeUtils.getPx(60f), null)
        // 绘制 内容
        val contentBitmap = ViewUtils.createBitmap(binding.cl)
        canvas.drawBitmap(contentBitmap, 0f, footerHeight, null)
        // 绘制 底部
        val footerBitmap = ViewUtils.createBitmap(binding.clFooter)
        // y is the top margin plus cl's height, the same sum used for the canvas height, so the
        // footer fills the bottom.
        canvas.drawBitmap(footerBitmap, 0f, footerHeight + binding.cl.height, null)
        return bitmap
    }

}
