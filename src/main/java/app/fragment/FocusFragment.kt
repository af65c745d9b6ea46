/*
 * Shows the focus screen: a spine view with a cat animation dressed from the stored user, live
 * labels driven by the saved focus type and timing type, and a start button. Taps on the tag open
 * the setting dialog, taps on the cat or show icon open the wardrobe-style show screen, and the
 * start button turns the current type, timing and slider value into a FocusContext before
 * launching the focusing screen.
 */
package app.fragment

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentFocusBinding
import app.coroutines.LiveDataObserver
import app.share.dialog.FocusSettingDialog
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring.CatBoringSpine
import app.ui.BaseBindingFragment
import app.user.UserStore
import com.melvitix.tools.utils.ActivityUtils
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.focus.FocusContext
import com.bravivan.miaowu.app.focus.FocusManager
import com.bravivan.miaowu.app.focus.FocusUtils
import com.bravivan.miaowu.mvvm.view.activity.FocusingActivity
import com.bravivan.miaowu.mvvm.view.activity.ShowActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 专注页
 */
class FocusFragment : BaseBindingFragment<FragmentFocusBinding>() {
    companion object {
        const val ZERO = 0
    }

    private val bindingLazy = lazyBinding(FragmentFocusBinding::inflate)

    override fun getBinding() = bindingLazy.value

    override fun setupViews() {
        // The spine is added off the main thread, while the observe call is moved back to Main
        // because LiveData.observe must run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            binding.sv.addSpines(CatBoringSpine(requireContext()))
            // 猫咪穿上保存的装扮
            launch(Dispatchers.Main) {
                UserStore.INSTANCE.getUser()
                UserStore.showLiveData.observe(this@FocusFragment, LiveDataObserver(binding.sv, 2))
            }
        }
        // Both LiveData share one observer class, told apart by the second argument: 0 for focus
        // type, 1 for timing type.
        FocusUtils.focusType.observe(this, FocusObserver(this, 0))
        FocusUtils.timingType.observe(this, FocusObserver(this, 1))
        // Nothing saved yet (a new install): show the unset tag and the default durations.
        if (FocusUtils.focusType.value == null) FocusObserver(this, 0).onChanged(null)
        if (FocusUtils.timingType.value == null) FocusObserver(this, 1).onChanged(null)
    }

    override fun loadData() {
        binding.vTag.setOnClickListener(this)
        binding.ivShow.setOnClickListener(this)
        binding.sv.setOnClickListener(this)
        binding.tvFocus.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.v_tag -> {
                FocusSettingDialog { binding.root }.showSafely(childFragmentManager)
            }

            R.id.iv_show, R.id.sv -> {
                // Launches from the current activity rather than the fragment's context; if there
                // is none, the tap does nothing.
                ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, ShowActivity::class.java)) }
            }

            R.id.tv_focus -> {
                val focusType = FocusUtils.focusType.value
                if (focusType != null) {
                    // An unset timing counts as 0. Timing 0 takes the slider's minutes, so a value
                    // of 25 gives 25 × 60 × 1000 = 1,500,000 ms, while any other timing uses the
                    // fixed cap.
                    val timing = FocusUtils.timingType.value ?: 0
                    // The context is stored on FocusManager before FocusingActivity is started.
                    FocusManager.focusContext = FocusContext(
                        focusType,
                        timing,
                        // 14400000L 即 4 小时
                        if (timing == 0) binding.ssv.value * 60L * 1000L else 14400000L
                    )
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, FocusingActivity::class.java)) }
                } else {
                    // With no focus type chosen yet, the settings dialog opens instead of a
                    // session starting.
                    FocusSettingDialog { binding.root }.showSafely(childFragmentManager)
                }
            }
        }
    }
}
