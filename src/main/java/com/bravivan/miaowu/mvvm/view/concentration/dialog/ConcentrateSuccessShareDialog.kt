/*
 * Shows a full-height dialog that summarises a finished focus session and can save that summary as
 * an image. initViews puts the constructor strings straight into text views and builds a header
 * from today's date and weekday. It also picks a tag label and icon from the shared
 * Variable.concentrateSettingTag and passes the view from shareViewProvider to btnCancel.blurView.
 * initData makes the dialog the click listener for cancel, share and save, and onClick routes by
 * view id. Saving composites sl and clFooter into one bitmap and inserts it into the media store.
 */
package com.bravivan.miaowu.mvvm.view.concentration.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.DialogConcentrateSuccessShareBinding
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ConcentrateSuccessShareDialog(
  private val numOfGoldCoinsEarnedThisTime: String,  //赚取的金币
  private val numOfConcentrateDurationThisTime: String,  //专注时长
  private val todayConcentrateDuration: String,  //今日专注时长
  private val totalConcentrateDuration: String,  //总专注时长
  private val shareViewProvider: () -> View
) : BaseDialogFragment<DialogConcentrateSuccessShareBinding>() {
  
  override val inflater: (LayoutInflater) -> DialogConcentrateSuccessShareBinding =
      DialogConcentrateSuccessShareBinding::inflate
  
  /**
   * The header joins today's MM月dd日 with the weekday name. The weekday comes from formatting today
   * as yyyy-MM-dd, parsing it back and formatting it with EEEE. A null parse or any exception
   * yields "-1" instead.
   */
  override fun initViews() {
    /*高*/
    dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT
    /*动画*/
    windowAnimations = R.style.BottomInDialog
    
    /*分享布局*/
    binding.btnCancel.blurView(shareViewProvider.invoke())
    
    /*描述*/
    binding.tvDescription.text = "- ${
      SimpleDateFormat("MM月dd日").format(Date(System.currentTimeMillis()))
    }，${
      try {
        val returnStr = "-1"
        
        val todayStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        
        val dataFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: Date? = dataFormat.parse(todayStr)
        val simpleDateFormat: DateFormat = SimpleDateFormat("EEEE")
        
        date?.let {
          val temp: String = simpleDateFormat.format(it)
          temp
        } ?: returnStr
      } catch (e: Exception) {
        println("错误!")
        "-1"
      }
    }的专注数据统计 -"
    
    /*设置字体*/
    val typeFace = Typeface.createFromAsset(context?.assets, "fonts/Anton-Regular.ttf")
    binding.tvDuration.typeface = typeFace
    /*数据信息*/
    binding.tvDuration.text = numOfConcentrateDurationThisTime
    binding.tvGoldCoins.text = numOfGoldCoinsEarnedThisTime
    binding.tvTodayDuration.text = todayConcentrateDuration
    binding.tvTotalDuration.text = totalConcentrateDuration
    
    /*专注标签*/
    Variable.concentrateSettingTag?.also { text ->
      context?.also {
        // Only the five listed tags set text and an icon. An unlisted tag, a null tag or a null
        // context leaves tvTag as laid out.
        when (text) {
          "学习" -> {
            binding.tvTag.text = "学习"
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_svg_web_ftags_study
            )!!.apply {
              // Both sides use minimumHeight, so the icon is square. setCompoundDrawables draws
              // only drawables whose bounds are already set.
              setBounds(0, 0, minimumHeight, minimumHeight)
            }.also { it1 -> binding.tvTag.setCompoundDrawables(it1, null, null, null) }
          }
          
          "工作" -> {
            binding.tvTag.text = "工作"
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_svg_web_ftags_work
            )!!.apply {
              setBounds(0, 0, minimumHeight, minimumHeight)
            }.also { it1 -> binding.tvTag.setCompoundDrawables(it1, null, null, null) }
          }
          
          "运动" -> {
            binding.tvTag.text = "运动"
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_svg_web_ftags_exercise
            )!!.apply {
              setBounds(0, 0, minimumHeight, minimumHeight)
            }.also { it1 -> binding.tvTag.setCompoundDrawables(it1, null, null, null) }
          }
          
          "冥想" -> {
            binding.tvTag.text = "冥想"
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_svg_web_ftags_meditation
            )!!.apply {
              setBounds(0, 0, minimumHeight, minimumHeight)
            }.also { it1 -> binding.tvTag.setCompoundDrawables(it1, null, null, null) }
          }
          
          "阅读" -> {
            binding.tvTag.text = "阅读"
            ContextCompat.getDrawable(
                it,
                R.drawable.ic_svg_web_ftags_read
            )!!.apply {
              setBounds(0, 0, minimumHeight, minimumHeight)
            }.also { it1 -> binding.tvTag.setCompoundDrawables(it1, null, null, null) }
          }
        }
      }
    }
  }
  
  /**
   * One listener covers all three buttons, and onClick tells them apart by id.
   */
  override fun initData() {
    binding.btnCancel.setOnClickListener(this)
    binding.btnShare.setOnClickListener(this)
    binding.btnSave.setOnClickListener(this)
  }
  
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btn_cancel -> {
        dismiss()
      }
      // The saved image is sl's width and sl plus clFooter tall. For example, sl at 1080×1600 with
      // a 200 px footer gives 1080×1800, with sl drawn at y=0 and the footer at y=1600. Any
      // uncovered pixels keep the system-colour fill.
      R.id.btn_save -> {
        /*保存到相册*/
        val bitmap = Bitmap.createBitmap(
            binding.sl.width,
            binding.sl.height + binding.clFooter.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(requireNonNullContext(), R.color.system))
        val bitmap1 =
          Bitmap.createBitmap(binding.sl.width, binding.sl.height, Bitmap.Config.ARGB_8888)
        val canvas1 = Canvas(bitmap1)
        // Each view is drawn into its own bitmap first and then copied onto the combined canvas.
        binding.sl.draw(canvas1)
        canvas.drawBitmap(bitmap1, 0f, 0f, null)
        //获取页脚图片
        val bitmap2 =
          Bitmap.createBitmap(binding.clFooter.width, binding.clFooter.height, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(bitmap2)
        binding.clFooter.draw(canvas2)
        canvas.drawBitmap(bitmap2, 0f, binding.sl.height.toFloat(), null)
        //创建图片文件名称,时间格式，防止重复
        val imgName = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        //插入到相册
        MediaStore.Images.Media.insertImage(
                requireNonNullContext().contentResolver, bitmap,
                "miaowu - share - $imgName", "喵呜专注 - 分享 - $imgName"
            )
            ?.takeIf { it.isNotBlank() }
            ?.also {
              // insertImage returns the new image's URI string or null, so the toast shows only on
              // a non-blank result.
              toast("已保存至相册：$it")
        }
        v.postDelayed(lambda@{
          v.isEnabled = true
        }, 1000)
        // The button is disabled at once and re-enabled 1000 ms later by the posted runnable. This
        // blocks a second save within the same second, which also keeps the second-resolution
        // yyyyMMddHHmmss name from repeating.
        v.isEnabled = false
      }
      R.id.btn_share -> {
        
        v.postDelayed(lambda@{
          v.isEnabled = true
        }, 1000)
        v.isEnabled = false
      }
    }
  }

}
