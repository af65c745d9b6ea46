/*
 * Runs the screen for a focus session in progress, as an observer of FocusManager. initViews
 * finishes when there is no focus context; otherwise it registers, starts the session and shows
 * its tag, time and pause state. The cat's start animation and the looping cat are added off the
 * main thread. FocusManager's callbacks either update the views directly or launch a coroutine
 * piece on lifecycleScope. Back and the stop icon only open the leave-early dialog, while
 * onFocusStop stores a FocusBean under "focusResult" and finishes. onDestroy unregisters and stops
 * the white noise.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityFocusingBinding
import app.binding.DialogTagDeleteBinding
import app.coroutines.WhiteNoiseInitCoroutine
import app.share.dialog.FocusLeaveEarlyDialog
import app.share.dialog.FocusingAppWhiteListDialog
import app.share.dialog.TagDeleteDialog2
import app.share.dialog.WhiteNoiseDialog
import app.ui.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.DialogFocusLeaveEarlyBinding
import com.bravivan.miaowu.app.focus.FocusLifecycle
import com.bravivan.miaowu.app.focus.FocusManager
import com.bravivan.miaowu.app.focus.FocusStopEnum
import com.bravivan.miaowu.app.focus.FocusUtils
import com.bravivan.miaowu.app.focus.SoundPoolUtils
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.mvvm.model.bean.FocusBean
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusStartSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusingSpine
import com.melvitix.tools.utils.SharedPreferencesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 专注中: the running session of FocusManager, its time, pauses, white noise and white-listed
 * apps. When the session ends it leaves its result in preferences under "focusResult", which
 * MainActivity turns into the fail or the success screen.
 */
class FocusingActivity : BaseActivity<ActivityFocusingBinding>(), FocusLifecycle {

    companion object {
        // Read by the pieces of this screen (FocusPauseCoroutine, StartFocusContinuation ...).
        const val DEFAULT_VALUE = 0
        const val classInit = 0

        // 正计时少于 5 分钟记为失败
        const val MIN_COUNT_UP = 5 * 60 * 1000L
    }

    @Suppress("UNCHECKED_CAST")
    val binding by viewBindingLazy(FocusingBindingInflater.INSTANCE as (LayoutInflater) -> ActivityFocusingBinding)

    override fun inflateBinding() = binding

    /** The cat that keeps focusing once the start animation has played. */
    @JvmField
    val boneFactory = lazy { CatFocusingSpine(this).apply { setPlaying(false) } }

    // The whole window, blurred behind the dialogs
    @Suppress("UNCHECKED_CAST")
    private val rootView get() = FocusingRootViewLambda(this) as () -> View

    /**
     * Each piece is a suspend lambda object, and the cast lets any of them be launched on
     * lifecycleScope, so it is cancelled along with the activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchPiece(piece: Any) =
        lifecycleScope.launch(block = piece as suspend CoroutineScope.() -> Unit)

    override fun initViews() {
        // finish() returns Unit, so the elvis both ends the activity and returns when FocusManager
        // has no context.
        val focusContext = FocusManager.getFocusContext() ?: return finish()
        // Registering before start means callbacks raised by start can already reach this
        // activity.
        FocusManager.observe(this)
        FocusManager.start()
        binding.iv.setImageResource(focusContext.focusType.getIcon(this))
        binding.tv.text = focusContext.focusType.name
        // Draws the current time and pause state right away, without waiting for a callback.
        updateFocusTime(focusContext.thisDuration)
        updateFocusState()
        lifecycleScope.launch(Dispatchers.IO) {
            val spine = CatFocusStartSpine(this@FocusingActivity).apply {
                // The start animation plays once, and its onFinished piece is given both that
                // spine and this activity.
                loopsRemaining = 1
                @Suppress("UNCHECKED_CAST")
                onFinished = FocusingStopNoiseLambda(this, this@FocusingActivity) as () -> Unit
            }
            // Reading boneFactory.value creates the looping cat here, with playing set to false.
            binding.sv.addSpines(spine, boneFactory.value)
        }
        initWhiteNoise()
    }

    override fun initData() {
        binding.tvPause.setOnClickListener(this)
        binding.ivStop.setOnClickListener(this)
        binding.ivAppWhiteList.setOnClickListener(this)
        binding.ivWhiteNoise.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps FocusManager from calling back into a destroyed activity; the white
        // noise and the spine view are released at the same time.
        FocusManager.removeObserver(this)
        SoundPoolUtils.INSTANCE.stopWhiteNoise()
        binding.sv.destroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = showLeaveEarly()

    override fun onClick(v: View?) {
        when (v?.id) {
            // Status 2 is the paused state, so the same button resumes the session when paused and
            // pauses it otherwise.
            R.id.tv_pause -> if (FocusManager.getFocusContext()?.status == 2) FocusManager.restart() else FocusManager.pause()
            R.id.iv_stop -> showLeaveEarly()
            R.id.iv_app_white_list -> FocusingAppWhiteListDialog(rootView).showSafely(supportFragmentManager)
            R.id.iv_white_noise -> showWhiteNoise()
        }
    }

    private fun initWhiteNoise() {
        lifecycleScope.launch(Dispatchers.IO, block = WhiteNoiseInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    private fun showLeaveEarly() {
        FocusLeaveEarlyDialog(rootView).apply {
            // bindingAction takes the dialog's DialogFocusLeaveEarlyBinding, and
            // FocusingClickListener is given the dialog itself.
            bindingAction = FocusingClickListener(this) as (DialogFocusLeaveEarlyBinding) -> Unit
        }.showSafely(supportFragmentManager)
    }

    /**
     * A noise already gained is worn at once; any other is offered for its coins first, and only
     * gets selected once it is bought.
     */
    private fun showWhiteNoise() {
        WhiteNoiseDialog().apply {
            // time is read once per tap and handed to whichever piece runs, so the wear and unlock
            // paths get the same moment.
            selectionMatcher = { noise: WhiteNoiseBean?, last: WhiteNoiseBean? ->
                val dao = AppDatabase.db.whiteNoiseDao()
                val time = System.currentTimeMillis()
                when {
                    noise == null -> false
                    noise.gained == 1 -> {
                        this@FocusingActivity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = WearNoiseContinuation(noise, last, time, dao, this@FocusingActivity, null) as suspend CoroutineScope.() -> Unit
                        )
                        true
                    }
                    else -> {
                        TagDeleteDialog2(rootView).also {
                            // UnlockCoinLambda is given the noise, the last selection, this
                            // WhiteNoiseDialog, lifecycleScope, the dao and the shared time.
                            it.bindingAction = UnlockCoinLambda(noise, it, this@FocusingActivity, noise, last, lifecycleScope, time, dao, this) as (DialogTagDeleteBinding) -> Unit
                        }.showSafely(supportFragmentManager)
                        // Returning false leaves the selection unchanged while the unlock dialog
                        // is open.
                        false
                    }
                }
            }
        }.showSafely(supportFragmentManager)
    }

    /** Countdown shows the time left, count-up the time focused. */
    fun updateFocusTime(duration: Long) {
        val focusContext = FocusManager.getFocusContext() ?: return
        // For example, a 25-minute countdown (1 500 000 ms) shows 900 000 ms after 600 000 ms,
        // while a count-up at the same point shows 600 000 ms.
        binding.tvTime.text = FocusUtils.format(if (focusContext.timingType == 0) focusContext.duration - duration else duration)
    }

    fun updateFocusState() {
        val focusContext = FocusManager.getFocusContext() ?: return
        val paused = focusContext.status == 2
        binding.tvPause.text = if (paused) "继续" else "暂停"
        // The button stays enabled while paused so the session can resume. Otherwise it needs
        // pauses left, so pauseCount 0 disables pausing.
        binding.tvPause.isEnabled = paused || focusContext.pauseCount > 0
        binding.tvPauseCount.text = "剩余 ${focusContext.pauseCount} 次暂停"
        binding.tvPauseTime.visibility = if (paused) View.VISIBLE else View.GONE
    }

    override fun onFocusStart() = updateFocusState()

    override fun onFocusing(duration: Long) {
        launchPiece(FocusingCoroutine(this, duration, null))
    }

    override fun onFocusPause() {
        launchPiece(FocusPauseCoroutine(this, null))
    }

    override fun onFocusPausing(pauseDuration: Long) {
        launchPiece(FocusPausingCoroutine(pauseDuration, this, null))
    }

    override fun onFocusRestart() {
        launchPiece(FocusRestartCoroutine(this, null))
    }

    /**
     * A countdown that did not run out fails, and so does a count-up of less than 5 minutes.
     * The context is still there here: FocusManager clears it after telling its observers.
     */
    override fun onFocusStop(stopEnum: FocusStopEnum) {
        val focusContext = FocusManager.getFocusContext() ?: return
        val duration = focusContext.thisDuration
        // For example, a count-up stopped at 299 000 ms fails and one stopped at 300 000 ms
        // succeeds, while a countdown succeeds only when the stop is NORMAL.
        val success = if (focusContext.timingType == 0) stopEnum == FocusStopEnum.NORMAL else duration >= MIN_COUNT_UP
        // endTime is the end of the last time slice, or startTime when times is empty. A null tag
        // id is stored as 0, and result is 1 for success and 0 for failure.
        SharedPreferencesUtils.put(
            "focusResult", FocusBean(
                times = focusContext.times,
                startTime = focusContext.startTime,
                endTime = focusContext.times.lastOrNull()?.endTime ?: focusContext.startTime,
                duration = duration,
                focusType = focusContext.focusType.id ?: 0L,
                result = if (success) 1 else 0,
                timingType = focusContext.timingType
            )
        )
        // finish runs in a Main coroutine rather than inline, so it happens after this callback
        // has returned.
        lifecycleScope.launch(Dispatchers.Main) { finish() }
    }
}
