/*
 * Saves a new tag only when its name is not taken yet. It asks the DAO for the name, inserts a
 * FocusTypeBean carrying the activity's current icon, posts event 1003 with the name, and finishes
 * the screen. A name that is already taken only shows a toast.
 */
package com.bravivan.miaowu.mvvm.view.activity

import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean
import com.melvitix.tools.event.BaseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 标签-新建-界面
 */
internal class TagAddOnClickCoroutine(
    private val scope: CoroutineScope,
    /** 标签名称 */
    private val name: String,
) {
    suspend fun TagAddActivity.invoke() {
        val db = AppDatabase.db
        val focusTypeDao = db.focusTypeDao()
        if (focusTypeDao.getByName(name) == null) {
            val focusTypeBean = FocusTypeBean(
                name = name,
                icon = icon
            )
            focusTypeDao.insert(focusTypeBean)
            val busEvent = BaseEvent(1003, name)
            EventBus.getDefault().post(busEvent)
            finish()
        } else {
            // The toast is dispatched to Main through scope rather than shown directly, so this
            // branch works whatever dispatcher invoke runs on.
            scope.launch(Dispatchers.Main) {
                toast("该标签名称已存在")
            }
        }
    }
}
