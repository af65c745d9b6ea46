/*
 * Backs a profile screen that shows the user's coin balance, lists every medal row read from the
 * Room database, and wires up the settings rows and three switches. The BaseFragment hooks
 * initData and initViews attach the coin observer, the adapter and all listeners. onClick routes
 * taps by view id. onEvent either reloads the medals or copies the shared Variable settings back
 * onto the switches. The switch listeners write those same three Variable fields, so Variable is
 * the state that the switches and incoming events share.
 */
package com.bravivan.miaowu.mvvm.view.fragment

import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.app.widget.SwitchView
import com.bravivan.miaowu.databinding.FragmentMyBinding
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import com.bravivan.miaowu.mvvm.view.activity.AboutActivity
import com.bravivan.miaowu.mvvm.view.activity.MedalActivity
import com.bravivan.miaowu.mvvm.view.activity.ShowActivity
import com.bravivan.miaowu.mvvm.view.adapter.MyMedalAdapter
import com.bravivan.miaowu.mvvm.view.concentration.Variable
import com.bravivan.miaowu.mvvm.view.concentration.activity.AddWhiteListAppActivity
import com.bravivan.miaowu.mvvm.view.concentration.activity.FocusOnRelatedPermissionSettingActivity
import com.bravivan.miaowu.mvvm.view.utils.UserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import manager.ActivityTracker
import permission.PermissionChecker
import util.ToastUtilsCopy

class MyFragment : BaseFragment<FragmentMyBinding>() {

    override val binding: FragmentMyBinding by lazyInflate(FragmentMyBinding::inflate)

    /**
     * Built on first use, which happens in initData, so baseContext() is only called at that
     * point.
     */
    private val medalAdapter by lazy { MyMedalAdapter(baseContext()) }

    override fun initData() {
        // The fragment is the observer's owner, and each new coin value is written as text into
        // textView1.
        UserUtils.instance.observeCoin(this) {
            binding.textView1.text = it.toString()
        }
        // The adapter is attached before initMedal runs, so the later replaceData fills a list
        // that is already connected.
        binding.recyclerView.adapter = medalAdapter
        //初始化勋章
        initMedal()
    }

    /**
     * 初始化勋章
     */
    private fun initMedal() {
        // Database work runs on Dispatchers.IO inside lifecycleScope, which keeps it off the main
        // thread and cancels it with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val db = AppDatabase.db
            // This count comes from its own DAO call and is what textView2 shows. It is not
            // derived from the size of medalList.
            val count = db.medalDao().getCount()
            //按佩戴、获得、获得时间倒序查询全部勋章
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM MedalBean ORDER BY wore DESC, gained DESC, gainTime DESC", 0
            )
            // The query has no bind arguments, hence the 0. With this ordering a worn medal
            // (wore=1) sorts ahead of a gained but unworn one (wore=0, gained=1), and of two
            // gained unworn medals the one with the larger gainTime comes first.
            db.assertNotSuspendingTransaction()
            // Runs the query directly, with no cursor copy and no cancellation signal.
            val cursor = DBUtil.query(db, query, false, null)
            val medalList = try {
                // Column indices are looked up by name once, before the loop. If a column is
                // missing this throws, and the finally block still closes the cursor and releases
                // the query.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
                val uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid")
                val groupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "group")
                val indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index")
                val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                val subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle")
                val highlightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "highlight")
                val gainedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gained")
                val gainTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gainTime")
                val woreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wore")
                val wearTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wearTime")
                // Capacity is preset to the row count. An empty table produces an empty list,
                // which still replaces the adapter's data.
                val list = ArrayList<MedalBean>(cursor.count)
                while (cursor.moveToNext()) {
                    // Each row becomes one MedalBean with positional arguments, so this order must
                    // match the MedalBean constructor's parameter order.
                    list.add(
                        MedalBean(
                            cursor.getString(idIndex),
                            cursor.getString(userIdIndex),
                            cursor.getString(uuidIndex),
                            cursor.getInt(groupIndex),
                            cursor.getInt(indexIndex),
                            cursor.getString(titleIndex),
                            cursor.getString(subtitleIndex),
                            cursor.getString(highlightIndex),
                            cursor.getInt(gainedIndex),
                            cursor.getLong(gainTimeIndex),
                            cursor.getInt(woreIndex),
                            cursor.getLong(wearTimeIndex)
                        )
                    )
                }
                list
            } finally {
                // Runs whether mapping succeeds or throws. The cursor is closed first, and only
                // then is the query released.
                cursor.close()
                query.release()
            }
            // The UI updates run as a child coroutine on the main dispatcher, so they are
            // cancelled together with the lifecycle scope.
            launch(Dispatchers.Main) {
                binding.textView2.text = count.toString()
                medalAdapter.replaceData(medalList)
            }
        }
    }

    override fun initViews() {
        // All eight clickable views use this fragment as their listener, and onClick tells them
        // apart by id.
        binding.imageView.setOnClickListener(this)
        binding.constraintLayout.setOnClickListener(this)
        binding.view5.setOnClickListener(this)
        binding.view6.setOnClickListener(this)
        binding.view1.setOnClickListener(this)
        binding.view2.setOnClickListener(this)
        binding.view3.setOnClickListener(this)
        binding.view4.setOnClickListener(this)
        binding.switchView2.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                // The ring and vibrate switches write their state straight into Variable. Nothing
                // else happens here.
                Variable.concentrateSettingRing = isChecked
            }
        })
        binding.switchView3.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                Variable.concentrateSettingVibrate = isChecked
            }
        })
        binding.switchView1.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                // Turning the switch on sets lock mode to true first. It is cleared again below if
                // any requirement is missing.
                if (isChecked) {
                    Variable.concentrateSettingLockMachineMode = true
                    val context = getContext() ?: return
                    //缺少任一所需权限时关闭锁机模式并跳转权限设置
                    val isEnable = (PermissionChecker.needsBackgroundStartPermission(context)
                            && !PermissionChecker.hasBackgroundStartPermission(context))
                            || !PermissionChecker.canDrawOverlays(context)
                            || !PermissionChecker.hasUsageStatsPermission(context)
                            || !PermissionChecker.isAccessibilityEnabled(context)
                    // isEnable is true when at least one requirement fails: background start is
                    // needed but not granted, overlay drawing is denied, usage stats access is
                    // missing, or accessibility is off. For example, with overlays granted but
                    // accessibility off, isEnable is true and the switch reverts.
                    if (isEnable) {
                        // The switch and Variable are both reset so they agree. The currently
                        // tracked activity, if there is one, is then passed with
                        // FocusOnRelatedPermissionSettingActivity to androidx.activity.a.j.
                        binding.switchView1.isChecked = false
                        Variable.concentrateSettingLockMachineMode = false
                        ActivityTracker.instance.getCurrentActivity()?.let {
                            androidx.activity.a.j(it, FocusOnRelatedPermissionSettingActivity::class.java)
                        }
                    }
                } else {
                    Variable.concentrateSettingLockMachineMode = false
                }
            }
        })
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id does nothing.
        when (view?.id) {
            R.id.view5 -> {
                ActivityTracker.instance.getCurrentActivity()?.let {
                    androidx.activity.a.j(it, AddWhiteListAppActivity::class.java)
                }
            }

            R.id.view2 -> {
                // view2 and view3 only show a toast.
                ToastUtilsCopy.showToast("问题反馈")
            }

            R.id.view3 -> {
                ToastUtilsCopy.showToast("账号安全")
            }

            R.id.view6 -> {
                ActivityTracker.instance.getCurrentActivity()?.let {
                    androidx.activity.a.j(it, ShowActivity::class.java)
                }
            }

            R.id.view1 -> {
                ActivityTracker.instance.getCurrentActivity()?.let {
                    androidx.activity.a.j(it, FocusOnRelatedPermissionSettingActivity::class.java)
                }
            }

            R.id.imageView -> {
                // A press animation: the view shrinks to half size over 100 ms with deceleration,
                // then grows back. The !! cannot fail here, because matching the id requires a
                // non-null view.
                view!!.animate()
                    .scaleX(0.5f)
                    .scaleY(0.5f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(100)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            // Grows back to full size over 200 ms with an overshoot tension of 4,
                            // so it briefly passes full size before settling. setListener(null) is
                            // needed because a view's animator keeps its listener between
                            // animate() calls. Without it, this end callback would fire again and
                            // loop.
                            view.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .setInterpolator(OvershootInterpolator(4f))
                                .setDuration(200)
                                .setListener(null)
                                .start()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }
                    }).start()
            }

            R.id.constraintLayout -> {
                ActivityTracker.instance.getCurrentActivity()?.let {
                    androidx.activity.a.j(it, MedalActivity::class.java)
                }
            }

            R.id.view4 -> {
                ActivityTracker.instance.getCurrentActivity()?.let {
                    androidx.activity.a.j(it, AboutActivity::class.java)
                }
            }
        }
    }

    override fun onEvent(event: BaseEvent<Any>) {
        // Each code branch reads Variable, or reruns the query, at the moment the event arrives.
        when (event.code) {
            990007 -> {
                // Copies all three settings from Variable back onto their switches.
                binding.switchView3.isChecked = Variable.concentrateSettingVibrate
                binding.switchView2.isChecked = Variable.concentrateSettingRing
                binding.switchView1.isChecked = Variable.concentrateSettingLockMachineMode
            }

            990008 -> {
                // Copies only the lock mode setting back onto its switch.
                binding.switchView1.isChecked = Variable.concentrateSettingLockMachineMode
            }

            // Reruns the whole query, which replaces both the adapter data and the count text.
            1001 -> {
                //重新查询勋章信息
                initMedal()
            }
        }
    }

}
