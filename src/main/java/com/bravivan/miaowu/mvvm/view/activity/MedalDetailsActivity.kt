/*
 * Shows one medal passed as the Parcelable extra "bean", with a blurred background and a staggered
 * entrance animation of its text and buttons. The wear button toggles the medal's `wore` flag in
 * the Room database on the IO dispatcher, posts an EventBus event with code 1001 and the new flag,
 * then redraws the button on the main thread. The share button opens MedalShareDialog for the same
 * medal.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.user.StaggerAnimator
import app.ui.BaseActivity
import org.greenrobot.eventbus.EventBus
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.ViewUtils
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import app.focus.config.AppSettings
import com.bravivan.miaowu.databinding.ActivityMedalDetailsBinding
import app.share.dialog.MedalShareDialog
import com.melvitix.tools.event.BaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 勋章佩戴界面
 */
class MedalDetailsActivity : BaseActivity<ActivityMedalDetailsBinding>() {

    private val binding by viewBindingLazy(ActivityMedalDetailsBinding::inflate)

    override fun inflateBinding() = binding

    /**
     * Resolved on first use in `initViews`; a missing extra makes the cast of null to MedalBean
     * throw.
     */
    private val bean: MedalBean by lazy {
        intent.extras?.getParcelable<MedalBean>("bean") as MedalBean
    }

    private val animator = StaggerAnimator(lifecycleScope)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finishAfterTransition()
            R.id.tv_wear -> {
                // Database work runs on IO; `updateWearButton` touches views, so it is launched
                // back on Main after the update.
                lifecycleScope.launch(Dispatchers.IO) {
                    val dao = AppDatabase.db.medalDao()
                    bean.apply {
                        // Worn becomes unworn. Otherwise the medal from `dao.getWorn()` is reset
                        // to 0 and saved first, then this one gets 1 and the current time as
                        // `wearTime`. The bean is changed in place, so the later button redraw
                        // sees the new value.
                        if (wore == 1) {
                            wore = 0
                        } else {
                            dao.getWorn()?.let {
                                it.wore = 0
                                dao.update(it)
                            }
                            wore = 1
                            wearTime = System.currentTimeMillis()
                        }
                        dao.update(this)
                        //发送勋章佩戴事件
                        EventBus.getDefault().post(BaseEvent(1001, wore))
                    }
                    launch(Dispatchers.Main) {
                        updateWearButton()
                    }
                }
                with(ViewUtils) { v?.delay() }
            }
            R.id.tv_share -> {
                //分享
                MedalShareDialog(bean) { window.decorView }.apply {
                    showSafely(supportFragmentManager)
                }
                with(ViewUtils) { v?.delay() }
            }
        }
    }

    override fun initViews() {
        // 设置状态栏模式
        StatusBarUtils.setStatusBarLight(this, false)
        // 设置模糊背景
        AppSettings.viewRef?.get()?.let {
            binding.gv.blurView(it)
        }
        // 设置数据
        binding.iv.setImageResource(bean.getIcon(this))
        binding.tvTitle.text = bean.title
        binding.tvSubtitle.text = bean.subtitle
        binding.tvGetTime.text =
            "赢得日期：${TimeUtils.longToString(bean.gainTime, "yyyy.MM.dd")}"
        // 添加动画
        val transY = SizeUtils.getPx(32f)
        // Items are added top to bottom; the third argument differs per item (256, 64, 64, 64, 0).
        animator.items.add(StaggerAnimator.AnimItem(binding.tvTitle, transY, 256L))
        animator.items.add(StaggerAnimator.AnimItem(binding.tvSubtitle, transY, 64L))
        animator.items.add(StaggerAnimator.AnimItem(binding.tvGetTime, transY, 64L))
        animator.items.add(StaggerAnimator.AnimItem(binding.tvWear, transY, 64L))
        animator.items.add(StaggerAnimator.AnimItem(binding.tvShare, transY, 0L))
        // Every view is shifted by `transY` and made transparent before `start()`, so the animator
        // begins from this state.
        animator.items.forEach {
            it.view.translationY = it.translationY
            it.view.alpha = 0f
        }
        animator.start()
        // Sets the button's starting look from the stored `wore` value.
        updateWearButton()
    }

    override fun initData() {
        // All three views are handled by `onClick`, which branches on the view id.
        binding.ivBack.setOnClickListener(this)
        binding.tvWear.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
    }

    private fun updateWearButton() {
        // A worn medal gets a grey outline and the "取消佩戴" label; otherwise the button gets a cyan
        // outline and "佩戴".
        val worn = bean.wore == 1
        binding.tvWear.apply {
            setBackgroundResource(if (worn) R.drawable.bg_transparent_32_stroke_8e989e_1 else R.drawable.bg_transparent_32_stroke_00c6ed_1)
            setTextColor(ContextCompat.getColor(this@MedalDetailsActivity, if (worn) R.color._8E989E else R.color._00C6ED))
            text = if (worn) "取消佩戴" else "佩戴"
        }
    }

}
