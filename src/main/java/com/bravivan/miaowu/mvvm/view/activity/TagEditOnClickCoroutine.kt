/*
 * Saves edits to an existing tag. A changed name is first checked for uniqueness through the DAO,
 * then written into the given FocusTypeBean and updated. After that, event 1004 with the name is
 * posted and the activity finishes. An unchanged name skips the check and updates directly, while
 * a taken name leaves the bean untouched and shows a toast on Main.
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

internal class TagEditOnClickCoroutine(
    private val scope: CoroutineScope,
    /** 标签名称 */
    private val name: String,
    /** 修改前的标签实体 */
    private val focusTypeBean: FocusTypeBean,
) {
    suspend fun TagEditActivity.invoke() {
        val db = AppDatabase.db
        val focusTypeDao = db.focusTypeDao()
        // Comparing against the old name keeps the lookup from matching the tag itself. For
        // example, saving "Work" unchanged would otherwise find "Work" and be rejected.
        if (name != focusTypeBean.name) {
            if (focusTypeDao.getByName(name) == null) {
                // The caller's bean is changed in place before it is written.
                focusTypeBean.name = name
                focusTypeDao.update(focusTypeBean)
                val busEvent = BaseEvent(1004, name)
                EventBus.getDefault().post(busEvent)
                finish()
            } else {
                scope.launch(Dispatchers.Main) {
                    toast("该标签名称已存在")
                }
            }
        } else {
            // The name is unchanged, so the update still saves other changes already made to the
            // bean, such as its icon.
            focusTypeDao.update(focusTypeBean)
            val busEvent = BaseEvent(1004, name)
            EventBus.getDefault().post(busEvent)
            finish()
        }
    }
}
