/*
 * Shows the apps from FloatingService's white-list cache in a RecyclerView and narrows them by the
 * text typed in the search box. The cache observer in init replaces allApps and searchKeys under
 * lock and pushes the full list to the adapter. Each text change runs AppFilter, whose
 * performFiltering runs on the Filter worker thread and reads those fields under the same lock,
 * and whose publishResults hands the result to filteredApps and the adapter. A cache refresh
 * starts on a plain thread in init and again whenever the search box is emptied. A global layout
 * listener, kept as a tag on the content view, lifts the layout above the soft keyboard and is
 * removed in onDestroy.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.annotation.SuppressLint
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.base.BaseActivity
import com.bravivan.miaowu.databinding.ActivityAddWhiteListAppBinding
import com.bravivan.miaowu.mvvm.model.bean.AppInfoBean
import com.bravivan.miaowu.mvvm.view.concentration.adapter.AddWhiteListAPPAdapter
import analytics.EventReporter
import com.melvitix.tools.utils.onClick
import util.KeyboardLayoutListener
import util.SoftKeyboardHelper
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

/**
 * 应用白名单
 */
class AddWhiteListAppActivity : BaseActivity<ActivityAddWhiteListAppBinding>(), Filterable {

    override val binding: ActivityAddWhiteListAppBinding by lazyInflate(ActivityAddWhiteListAppBinding::inflate)

    private lateinit var addWhiteListAPPAdapter: AddWhiteListAPPAdapter

    /**
     * Full list from the latest cache emission; searchKeys holds, at the same index, the strings
     * matched for that app.
     */
    private var allApps: ArrayList<AppInfoBean>? = null

    /**
     * Last list handed to the adapter; before the first cache emission the filter seeds allApps
     * from it.
     */
    private var filteredApps: List<AppInfoBean>? = null

    private var searchKeys: ArrayList<MutableSet<String>>? = null

    private var filter: AppFilter? = null

    /**
     * Guards allApps and searchKeys between the main-thread cache observer and the Filter worker
     * thread.
     */
    private val lock = Any()

    /**
     * Cap on matches per search; the loop stops once the result set holds this many apps.
     */
    private val maxResults = 500

    override fun setListeners() {
        binding.imageView1.onClick {
            finish()
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) = Unit

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (sequence != null) {
                    if (sequence.isNotEmpty()) {
                        binding.imageView2.visibility = View.VISIBLE
                    } else {
                        binding.imageView2.visibility = View.INVISIBLE
                        // Clearing the search asks for a fresh cache off the main thread; the
                        // observer in init then shows the new list.
                        Thread { FloatingService.updateWhiteListCache(this@AddWhiteListAppActivity) }.start()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                Log.e("时间", editable.toString())
                getFilter().filter(editable.toString())
                if (editable != null && editable.isEmpty()) {
                    Log.e("时间", "更新白名单")
                }

            }

        })
        binding.imageView2.setOnClickListener {
            binding.editText.text.clear()
        }

        // 软键盘弹出时上移内容，收起时复位
        val callback = object : SoftKeyboardHelper.OnKeyboardChangeListener {
            override fun onKeyboardChange(height: Int) {
                if (height == 0) {
                    // 高度为0，键盘消失
                    binding.constraintLayout.translationY = height.toFloat()
                } else {
                    // 键盘出现
                    binding.constraintLayout.translationY = -height.toFloat()
                }
            }
        }
        val window = window
        // 去掉窗口的 FLAG_LAYOUT_NO_LIMITS 标志位
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView = window.findViewById<FrameLayout>(android.R.id.content)!!
        // 记录上一次的不可见高度
        val usableHeightPrevious = intArrayOf(SoftKeyboardHelper.getInvisibleHeight(this, window))
        // The starting invisible height goes in a one-element array handed to the listener
        // together with the callback.
        val layoutListener = KeyboardLayoutListener(this, window, usableHeightPrevious, callback)
        // 注册布局变化监听
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Stored under tag key -8 so onDestroy can find this listener on the same view and
        // unregister it.
        contentView.setTag(-8, layoutListener)
    }

    override fun onClick(view: View) {

    }

    override fun onDestroy() {
        super.onDestroy()

        // 清理监听器
        val window = window
        val content = window.findViewById<View>(android.R.id.content)
        if (content != null) {
            val listener = content.getTag(-8)
            if (listener is ViewTreeObserver.OnGlobalLayoutListener) {
                content.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                content.setTag(-8, null)
            }
        }
    }

    /**
     * Creates the filter lazily; every call also queues an empty-text filtering before the
     * caller's own request.
     */
    override fun getFilter(): Filter {
        if (this.filter == null) {
            this.filter = AppFilter()
        }
        this.filter?.filter("")
        return filter!!
    }


    inner class AppFilter : Filter() {
        override fun performFiltering(prefix: CharSequence): FilterResults {
            val results = FilterResults()
            // Runs on the Filter worker thread. Until the first cache arrives filteredApps is
            // null and the list is empty.
            if (allApps == null) {
                // Seeds allApps from whatever was last shown, or an empty list, so the code below
                // can assume it is set.
                synchronized(lock) { allApps = ArrayList(filteredApps.orEmpty()) }
            }
            if (prefix.isEmpty()) {
                synchronized(lock) {
                    val list = ArrayList(allApps)
                    results.values = list
                    results.count = list.size
                }
            } else {
                // Matching ignores case, using the default locale for both the prefix and the
                // keys.
                val comparePrefix = prefix.toString().lowercase(Locale.getDefault())
                // The list and its keys are read together, as the cache observer sets them.
                val (hanzi, keys) = synchronized(lock) { allApps!! to searchKeys }
                val size = hanzi.size
                val apps: MutableSet<AppInfoBean> = HashSet(size)
                for (idx in 0 until size) {
                    val appInfo = hanzi[idx]
                    val labelLow = appInfo.appName.lowercase(Locale.getDefault())
                    // An app is added when any of its keys or its label contains the prefix, and
                    // the set drops repeat adds. For example, "NOT" becomes "not", and an app
                    // labelled "Notes" matches through its name key.
                    for (key in keys!![idx]) {
                        val keyLow = key.lowercase(Locale.getDefault())
                        if (keyLow.indexOf(comparePrefix) != -1) {
                            apps.add(appInfo)
                        } else if (labelLow.indexOf(comparePrefix) != -1) {
                            apps.add(appInfo)
                        }
                    }
                    // With maxResults at 500 this is true once the set reaches 500 entries; a
                    // value of 0 or less would turn the cap off.
                    if (maxResults > 0 && apps.size > maxResults - 1) {
                        break
                    }
                }
                // Result order follows HashSet iteration, not the order of allApps.
                val list: List<AppInfoBean> = ArrayList(apps)
                results.values = list
                results.count = list.size
            }
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // values is always the ArrayList built in performFiltering, so the cast holds.
            filteredApps = results.values as ArrayList<AppInfoBean>
            if (results.count > 0) {
                addWhiteListAPPAdapter.updateData(filteredApps as ArrayList<AppInfoBean>, null)
            } else {
                addWhiteListAPPAdapter.updateData(filteredApps as ArrayList<AppInfoBean>, null)
            }
        }

    }

    override fun init() {
        // Dark status bar icons on M and later, layout stable before that; in both cases the
        // layout extends under the status bar.
        window.decorView.systemUiVisibility = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                ) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val frameLayout = binding.frameLayout
        val context = frameLayout.context
        // Looks up the platform status_bar_height dimension; if it isn't found the id is 0 and no
        // top padding is added.
        val statusBarHeight = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        val paddingTop = if (statusBarHeight > 0) context.resources.getDimensionPixelSize(statusBarHeight) else 0
        frameLayout.setPadding(0, paddingTop, 0, 0)

        EventReporter.reportEvent("white_list_set_page")
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addWhiteListAPPAdapter = AddWhiteListAPPAdapter(this)
        binding.recyclerView.adapter = addWhiteListAPPAdapter
        // Each new cache is the full list again; its names and package names are the search keys.
        FloatingService.whiteListCache.observe(this) { apps ->
            synchronized(lock) {
                // Both are copies, so the observed list and the filter's data don't share storage.
                allApps = ArrayList(apps)
                searchKeys = ArrayList(apps.map { mutableSetOf(it.appName, it.appPackageName) })
            }
            filteredApps = apps
            addWhiteListAPPAdapter.updateData(apps, null)
        }

        // Starts the first cache load off the main thread; until it arrives the list stays empty.
        Thread { FloatingService.updateWhiteListCache(this) }.start()
    }

    companion object {
        const val defaultCode = 0
    }
}
