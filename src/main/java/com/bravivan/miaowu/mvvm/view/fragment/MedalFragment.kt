/*
 * Shows the medals of one group as a three-column grid, read from a Room table on an IO coroutine
 * and handed to MedalAdapter on the main thread. initViews attaches the grid and runs the first
 * load, and an event with code 1001 runs it again. Tapping a gained medal opens
 * MedalDetailsActivity with the medal parceled under "bean", using a shared-element transition
 * from the tapped image and keeping a weak reference to the host window's decor view in
 * Const.viewRef.
 */
package com.bravivan.miaowu.mvvm.view.fragment

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.app.const_.Const
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.databinding.FragmentMedalBinding
import com.bravivan.miaowu.mvvm.model.bean.MedalBean
import com.bravivan.miaowu.mvvm.view.activity.MedalDetailsActivity
import com.bravivan.miaowu.mvvm.view.adapter.MedalAdapter
import e0.MedalDao_Impl
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import z.ActivityTracker

/**
 * 徽章墙
 */
class MedalFragment(val group: Int) : BaseFragment<FragmentMedalBinding>() {

    override val binding: FragmentMedalBinding by lazyInflate(FragmentMedalBinding::inflate)

    val adapter: MedalAdapter by lazy { MedalAdapter(requireNonNullContext()) }

    override fun initViews() {
        // 网格
        binding.recyclerView.layoutManager = GridLayoutManager(requireNonNullContext(), 3)
        binding.recyclerView.adapter = adapter
        // Loading runs after the adapter is attached, so the list handed to setData goes straight
        // into the grid.
        initData()
    }

    override fun setListeners() {
        // 事件
        adapter.onItemClickListener = { view, bind, data, position ->
            if (data.gained == 1) {
                // 保存当前窗口的 decorView，供共享元素转场使用
                Const.viewRef = WeakReference(requireHostActivity().window.decorView)
                // This name is passed as the shared element name below, so the transition pairs
                // the image under "share".
                bind.imageView.transitionName = "share"
                val bundle = Bundle()
                bundle.putParcelable("bean", data)
                val sharedView: View? = bind.imageView
                // The detail screen is started from the tracked current activity rather than from
                // this fragment; when that is null the tap does nothing, just as taps on medals
                // whose gained is not 1 do nothing.
                val activity = ActivityTracker.currentActivity()
                if (activity != null) {
                    val intent = Intent(activity, MedalDetailsActivity::class.java)
                    intent.putExtras(bundle)
                    if (sharedView != null) {
                        activity.startActivity(
                            intent,
                            ActivityOptions.makeSceneTransitionAnimation(activity, sharedView, sharedView.transitionName)
                                .toBundle()
                        )
                    } else {
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onEvent(event: BaseEvent<Any>) {
        // 刷新徽章列表
        if (event.code == 1001) {
            // A reload queries the table again and replaces the adapter's data with the new list.
            initData()
        }
    }

    override fun onClick(v: View?) {}

    private fun initData() {
        lifecycleScope.launch(Dispatchers.IO) {
            // The cast to the generated DAO exposes its __db field; it throws ClassCastException
            // if medalDao returns any other type.
            val dao = AppDatabase.db.medalDao() as MedalDao_Impl
            // One argument slot is reserved; group and index are SQL keywords, which is why the
            // column is quoted with backticks.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM MedalBean WHERE `group` = ?", 1)
            query.bindLong(1, group.toLong())
            // Room throws here if this thread is inside a suspending transaction.
            dao.__db.assertNotSuspendingTransaction()
            val cursor = DBUtil.query(dao.__db, query, false, null)
            val list = try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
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
                // The list is presized to the cursor's row count.
                val result = ArrayList<MedalBean>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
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
                result
            } finally {
                // Closing the cursor and releasing the query run even if mapping throws, returning
                // the query to Room's pool.
                cursor.close()
                query.release()
            }
            // This child coroutine runs on the main thread and is cancelled with lifecycleScope,
            // so setData only runs while the fragment's lifecycle is active.
            launch(Dispatchers.Main) {
                adapter.setData(list)
            }
        }
    }

}
