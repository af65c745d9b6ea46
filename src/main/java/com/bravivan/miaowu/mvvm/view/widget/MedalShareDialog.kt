/*
 * Shows a full-height medal dialog with icon, title, subtitle and gain date over a glass view that
 * holds a view from the caller. initViews fills the content, and initData makes this dialog the
 * click listener of three views. Tapping the glass dismisses the dialog. Another button draws the
 * card and footer layouts into one bitmap, inserts it into the device image store and shows the
 * resulting URI in a toast.
 */
package com.bravivan.miaowu.mvvm.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseDialogFragment
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.DialogMedalShareBinding
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import java.text.SimpleDateFormat
import java.util.Date

class MedalShareDialog constructor(
    private val bean: MedalBean,
    private val viewProvider: () -> View
) : BaseDialogFragment<DialogMedalShareBinding>() {

    override val inflater: (LayoutInflater) -> DialogMedalShareBinding = DialogMedalShareBinding::inflate

    override fun initViews() {
        dialogHeight = LayoutParams.MATCH_PARENT
        dialogAnimationsId = R.style.dialogAnimationRB

        binding.glassView.setContent(viewProvider())
        binding.imageView1.setImageResource(bean.getIcon(requireNonNullContext()))
        binding.textView3.text = bean.title
        binding.textView2.text = bean.subtitle
        // gainTime is read by Date as epoch milliseconds and shown as year.month.day after a
        // label.
        binding.textView1.text = "赢得日期：" + SimpleDateFormat("yyyy.MM.dd").format(Date(bean.gainTime))
    }

    override fun initData() {
        binding.glassView.setOnClickListener(this)
        binding.imageView2.setOnClickListener(this)
        binding.imageView3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.glass_view -> dismiss()
            R.id.image_view_2 -> {
                val width = binding.springLayout.width
                val height1 = binding.cl.height
                val height2 = binding.clFooter.height
                // The output is as wide as springLayout and as tall as card plus footer, for
                // example 1080 wide with parts 1200 and 300 tall gives 1080 by 1500. The white2
                // fill covers any area the parts leave empty.
                val bitmap = Bitmap.createBitmap(width, height1 + height2, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(ContextCompat.getColor(requireNonNullContext(), R.color.white2))
                val bitmap1 = binding.cl.let {
                    Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b ->
                        it.draw(Canvas(b))
                    }
                }
                canvas.drawBitmap(bitmap1, 0f, 0f, null)
                val bitmap2 = binding.clFooter.let {
                    Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).also { b ->
                        it.draw(Canvas(b))
                    }
                }
                // Offsetting by the card height places the footer directly below the card.
                canvas.drawBitmap(bitmap2, 0f, height1.toFloat(), null)
                val time = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
                // insertImage returns the new item's URI string, or null on failure, so the toast
                // appears only on success.
                val savePhoto = MediaStore.Images.Media.insertImage(
                    requireNonNullContext().contentResolver,
                    bitmap, "miaowu - share - $time",
                    "喵呜专注 - 分享 - $time"
                )
                if (!savePhoto.isNullOrBlank()) {
                    showToast("已保存至相册：$savePhoto")
                }
                // Block repeated clicks for one second
                v!!.postDelayed({ v.isEnabled = true }, 1000L)
                v.isEnabled = false
            }
            R.id.image_view_3 -> {
                // This button gets only the same one-second click lock.
                v!!.postDelayed({ v.isEnabled = true }, 1000L)
                v.isEnabled = false
            }
        }
    }

}
