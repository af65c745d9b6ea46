/*
 * Shows a full-width, fade-animated dialog with a medal's icon, title, subtitle and gain date over
 * a blurred copy of the view returned by the background lambda, and turns that content into an
 * image that can be saved or shared. initViews fills the views and initData routes clicks on gv,
 * the save icon and the share icon to onClick. Save and share both render the image through
 * createShareBitmap and write it to the shared image store, so each click adds a new gallery
 * entry; sharing then passes that entry's URI to the system chooser.
 */
package app.share.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.R
import app.binding.DialogMedalShareBinding
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import app.ui.BaseDialogFragment

/**
 * 勋章分享弹窗
 */
class MedalShareDialog(private val medal: MedalBean, private val background: () -> View) : BaseDialogFragment<DialogMedalShareBinding>() {

    override fun bindingInflater(): (LayoutInflater) -> DialogMedalShareBinding = DialogMedalShareBinding::inflate

    override fun initViews() {
        //弹窗大小
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //动画
        animationRes = R.style.dialog_anim_fade
        //模糊背景
        binding.gv.blurView(background())
        //勋章
        binding.iv.setImageResource(medal.getIcon(requireContext()))
        //名称
        binding.tvTitle.text = medal.title
        //描述
        binding.tvSubtitle.text = medal.subtitle
        //获得日期
        "赢得日期：${TimeUtils.longToString(medal.gainTime, "yyyy.MM.dd")}".also { binding.tvGetTime.text = it }
    }

    override fun initData() {
        //背景
        binding.gv.setOnClickListener(this)
        //保存
        binding.ivSave.setOnClickListener(this)
        //分享
        binding.ivShare.setOnClickListener(this)
    }

    //生成图片
    private fun createShareBitmap(): Bitmap {
        //计算尺寸
        val width = binding.cl.width
        // The footer sits below cl, so the heights add up: cl at 900 px and a 120 px footer give a
        // 1020 px tall bitmap as wide as cl. The sizes are measured sizes, so if either total is
        // 0, as before layout, Bitmap.createBitmap throws IllegalArgumentException.
        val height = binding.cl.height + binding.clFooter.height
        //生成Bitmap
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        //绘制背景
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color._D4F0F9))
        //绘制分享内容
        canvas.drawBitmap(ViewUtils.createBitmap(binding.cl), 0F, 0F, null)
        //绘制页脚
        canvas.drawBitmap(ViewUtils.createBitmap(binding.clFooter), 0F, binding.cl.height.toFloat(), null)
        return bitmap
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //关闭
            R.id.gv -> dismissDialog()
            //保存
            R.id.iv_save -> {
                //时间
                val time = TimeUtils.getCurrentDate("yyyyMMddHHmmss")
                // insertImage returns the new item's content URI as a string, or null when the
                // insert fails; the title and description carry the second-resolution timestamp.
                val url = MediaStore.Images.Media.insertImage(
                    requireContext().contentResolver,
                    createShareBitmap(),
                    "miaowu - share - $time",
                    "喵呜专注 - 分享 - $time",
                )
                //保存成功
                if (url != null)
                    // Only a non-null URI counts as success; on failure no message is shown.
                    toast("已保存至相册：${url}")
                // Runs whether or not the insert succeeded.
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
                    // ACTION_SEND with EXTRA_STREAM sends a single item, and the string from
                    // insertImage is parsed back into a Uri because EXTRA_STREAM takes a Uri.
                    intent.action = Intent.ACTION_SEND
                    //图片地址
                    val imageUri = Uri.parse(url)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                    //打开
                    startActivity(Intent.createChooser(intent, "分享到"))
                }
                // Reached even when the insert returned null and no chooser was opened.
                ViewUtils.delay(v)
            }
        }
    }

}
