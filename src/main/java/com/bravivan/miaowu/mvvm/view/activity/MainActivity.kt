/*
 * Hosts three fragments in one container and switches them from a three-column menu grid, with the
 * middle entry selected at start. `initViews` sets up the grid and FocusManager, then opens
 * FocusingActivity if a focus context already exists. Each `onResume` reads a JSON focus result
 * from shared preferences and opens the fail or success screen to match it. The back key exits
 * only when pressed twice within 2000 ms.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adapter.MainMenuAdapter
import app.ui.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.FragmentUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.focus.FocusConst
import com.bravivan.miaowu.app.focus.FocusManager
import com.bravivan.miaowu.mvvm.model.bean.FocusBean
import app.binding.ActivityMainBinding
import app.fragment.FocusFragment
import app.fragment.MyFragment
import app.fragment.StatisticFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val binding by viewBindingLazy(ActivityMainBinding::inflate)

    override fun inflateBinding() = binding

    /**
     * List order is the index that adapter positions and `switchFragment` use, so index 1 is
     * FocusFragment.
     */
    private val fragments = arrayListOf(StatisticFragment(), FocusFragment(), MyFragment())
    private val fragmentUtils = FragmentUtils(supportFragmentManager, fragments, R.id.fl)
    private val adapter = MainMenuAdapter(this)

    /**
     * Zero makes the first press always fall outside the 2000 ms window.
     */
    private var lastBackPressTime = 0L

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Example: a press at 5000 ms shows the toast and stores 5000. A press at 6500 (1500
            // ms later) exits, but one at 7500 shows the toast again. `repeatCount == 0` ignores
            // auto-repeats from holding the key.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                toast("再按一次返回键退出")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                ActivityUtils.closeAll()
            }
            // Consuming the key keeps the default back handling from finishing this activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //检查专注结果
        val focusJson = SharedPreferencesUtils.sharedPreferences.getString("focusResult", "")
        var focusResult: FocusBean? = null
        if (focusJson != null) {
            try {
                // A malformed value is only logged, and `focusResult` stays null.
                focusResult = Gson().fromJson(focusJson, object : TypeToken<FocusBean>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 0 opens the fail screen and 1 the success screen; null or any other value does nothing.
        when (focusResult?.result) {
            0 -> ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, FocusFailActivity::class.java))
            }
            1 -> ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, FocusSuccessActivity::class.java))
            }
        }
    }

    override fun initViews() {
        binding.rv.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(this, 3)
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
        }
        // Adapter highlight and shown fragment must use the same index to stay in sync.
        adapter.setSelectedPosition(1)
        fragmentUtils.switchFragment(1)
        //init FocusManager
        FocusConst.INSTANCE.initAppInfo(this)
        FocusManager.init(this)
        //update focus ui
        if (FocusManager.focusContext != null) {
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, FocusingActivity::class.java))
            }
        }
    }

    override fun initData() {
        // The click payload is cast to Int as the position; any other type throws
        // ClassCastException.
        adapter.itemClickListener = { _, _, _, item -> val position = item as Int
            adapter.setSelectedPosition(position)
            fragmentUtils.switchFragment(position)
        }
    }

    override fun onClick(v: View?) {}

}
