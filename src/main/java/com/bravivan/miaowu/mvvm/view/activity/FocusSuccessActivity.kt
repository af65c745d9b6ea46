/*
 * Shows the result of a finished focus session and awards medals. focusResult comes lazily from
 * FocusResultLoader; when it is null, initViews returns before anything is started, filled or
 * saved. Otherwise an IO coroutine stores the session, reads its tag, today's total and the newly
 * gained medals, and then a Main coroutine fills the data view. If medals were gained, that
 * coroutine also shows their list and posts DeferredTask on the root. Tapping the subtitle opens
 * the share dialog for the same session.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.FallListBinding
import app.binding.FocusTimeBinding
import app.coroutines.DeferredTask
import app.share.dialog.FocusSuccessDialog
import app.share.dialog.FocusSuccessShareDialog
import app.ui.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.focus.FocusConst
import com.bravivan.miaowu.app.focus.FocusUtils
import com.bravivan.miaowu.app.focus.formatDuration
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.mvvm.model.bean.FocusBean
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * 专注成功: saves the session that FocusingActivity left under "focusResult", shows its coins and
 * time with the coin rain, and the medals it gained.
 */
class FocusSuccessActivity : BaseActivity<FallListBinding>() {

    /**
     * The layout's views are found with findViewById and passed straight into FallListBinding,
     * while kanban is bound as its own FocusTimeBinding.
     */
    private val binding by viewBindingLazy { inflater ->
        val view = inflater.inflate(R.layout.activity_focus_success, null, false)
        FallListBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.cl_medal),
            view.findViewById(R.id.fv),
            FocusTimeBinding.bind(view.findViewById(R.id.kanban)),
            view.findViewById(R.id.rv_medal),
            view.findViewById(R.id.tv),
            view.findViewById(R.id.tv_subtitle)
        )
    }

    override fun inflateBinding() = binding

    // Read and removed from preferences on first use, as on the fail screen
    @Suppress("UNCHECKED_CAST")
    private val focusResult by lazy(FocusResultLoader.INSTANCE as () -> FocusBean?)

    override fun initViews() {
        val focus = focusResult ?: return
        binding.fallView.start()
        // The medal block stays hidden unless gainMedals returns something, and the fail label is
        // hidden on this screen.
        binding.content.visibility = View.GONE
        binding.dataView.tvFail.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            // 保存专注记录
            FocusUtils.insertFocus(focus)
            val focusType = AppDatabase.db.focusTypeDao().getById(focus.focusType)
            // This is whole minutes, rounded down: 299 999 ms gives 4, 60 000 ms gives 1, and
            // anything under a minute gives 0. The same number is shown both as coins and as time.
            val minutes = (focus.duration / 1000f / 60f).toInt()
            val date = Date()
            val todayDuration = AppDatabase.db.focusTimeDao().queryByDay(
                TimeUtils.getStartTimeByDay(date).time, TimeUtils.getEndTimeByDay(date).time
            ).let { if (it.isNotEmpty()) it[0].duration else 0L }
            // gainMedals runs in this IO coroutine after insertFocus, so its database reads and
            // updates also stay off the main thread.
            val medals = gainMedals()
            launch(Dispatchers.Main) {
                binding.dataView.ivFocusType.setImageResource(focusType?.getIcon(this@FocusSuccessActivity) ?: R.mipmap.icon_focus_type_0)
                binding.dataView.tvFocusType.text = focusType?.name ?: "默认"
                // The coin row is hidden when minutes is 0, that is, for sessions under one
                // minute.
                binding.dataView.gCoin.visibility = if (minutes > 0) View.VISIBLE else View.GONE
                binding.dataView.tvCoin.text = "+$minutes"
                binding.dataView.tvTime.text = minutes.toString()
                binding.dataView.tvTodayTime.text = todayDuration.formatDuration()
                binding.dataView.tvTotalTime.text = FocusConst.INSTANCE.focusCollect.duration.formatDuration()
                if (medals.isNotEmpty()) {
                    binding.recyclerView.adapter = FocusSuccessDialog.MedalAdapter(this@FocusSuccessActivity).also {
                        it.updateData(medals, null)
                    }
                    binding.content.visibility = View.VISIBLE
                    EventBus.getDefault().post(BaseEvent<Any>(1002))
                    // DeferredTask is given the medals and is queued on the root view, so it runs
                    // on the main thread after this block has set the list.
                    binding.root.post(DeferredTask(medals, this@FocusSuccessActivity))
                }
            }
        }
    }

    override fun initData() {
        binding.subtitleView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The share dialog needs the session, so taps do nothing when there is none.
        val focus = focusResult ?: return
        if (v?.id == R.id.tv_subtitle) {
            FocusSuccessShareDialog(focus) { binding.root }.showSafely(supportFragmentManager)
        }
    }

    /**
     * Gains every medal whose bar the totals now reach: group 0 by focus time (5 min, 1, 10, 50,
     * 100 h), group 1 by sessions (1, 30, 50, 100, 300), group 2 by days with focus (3, 7, 15, 30,
     * 50). Medals are never taken back; all gained here share one gain time.
     */
    private fun gainMedals(): List<MedalBean> {
        val db = AppDatabase.db
        val medalDao = db.medalDao()
        val total = FocusConst.INSTANCE.focusCollect
        // The day count is the number of rows returned over the whole time range.
        val totalDays = db.focusTimeDao().queryByDay(0L, Long.MAX_VALUE).size
        val time = System.currentTimeMillis()
        return medalDao.getAll().filter {
            it.gained == 0 && when (it.group) {
                // index picks the bar within a group, and getOrNull turns an index past the end of
                // the list into false instead of throwing. For example, index 1 in group 0 needs
                // 60 minutes, so a duration of 3 600 000 ms or more.
                0 -> listOf(5L, 60L, 600L, 3000L, 6000L).getOrNull(it.index)?.let { m -> total.duration >= m * 60 * 1000 } == true
                1 -> listOf(1, 30, 50, 100, 300).getOrNull(it.index)?.let { n -> total.count >= n } == true
                2 -> listOf(3, 7, 15, 30, 50).getOrNull(it.index)?.let { n -> totalDays >= n } == true
                else -> false
            }
        }.onEach {
            // Each gained medal is written back at once, so a later call skips it through the
            // gained == 0 test.
            it.gained = 1
            it.gainTime = time
            medalDao.update(it)
        }
    }
}
