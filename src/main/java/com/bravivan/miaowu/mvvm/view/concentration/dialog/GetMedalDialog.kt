/*
 * Shows a full-height dialog that pages through the given medals in a ViewPager2 over a blurred
 * copy of a caller-supplied view, and closes when the image view is tapped. initViews sets up the
 * window, blur, page transformer, side padding and adapter; initData then registers the click
 * handling that onClick performs.
 */
package com.bravivan.miaowu.mvvm.view.concentration.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.base.BaseDialogFragment
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.DialogGetMedalBinding
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import com.bravivan.miaowu.mvvm.view.concentration.adapter.ConcentrateSuccessPopupMedalAdapter
import app.share.dialog.MedalPageTransformer
import com.melvitix.tools.utils.SizeUtils

/**
 * 专注成功后的弹窗
 */
class GetMedalDialog(
    private val medals: List<MedalBean>,
    private val viewFactory: () -> View
) : BaseDialogFragment<DialogGetMedalBinding>() {

    override val inflater: (LayoutInflater) -> DialogGetMedalBinding =
        DialogGetMedalBinding::inflate

    override fun initViews() {
        dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT
        windowAnimations = R.style.CommonDialogShowAnimationLarge
        // 模糊背景
        binding.glassView.blurView(viewFactory.invoke())
        // 设置ViewPager2的动画
        binding.viewPager.setPageTransformer(MedalPageTransformer(SizeUtils.getPx(34f).toInt()))
        context?.run {
            // ViewPager2 的第一个子 View 是内部的 RecyclerView，加左右内边距以露出相邻页
            val recyclerView = binding.viewPager.getChildAt(0) as? RecyclerView
            recyclerView?.let {
                val sidePadding =
                    (resources.displayMetrics.widthPixels.let { if (it == 0) 200 else it } * 0.19).toInt()
                it.setPadding(sidePadding, 0, sidePadding, 0)
                // Without this, the neighbouring pages would be clipped at the padding edge and
                // not show.
                it.clipToPadding = false
            }
            val mAdapter = ConcentrateSuccessPopupMedalAdapter(this)
            binding.viewPager.adapter = mAdapter
            mAdapter.updateData(medals, null)
        }
    }

    override fun initData() {
        // The dialog itself is the listener, so taps reach onClick.
        binding.imageView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_view -> {
                dismiss()
            }
        }
    }

}
