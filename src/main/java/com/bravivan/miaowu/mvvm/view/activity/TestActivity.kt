/*
 * Test screen that shows two TestFragment pages in a nested view pager and plays four spine
 * animations in a SpineView. init fills the pager and then defers the spine setup with post,
 * because each spine's offset needs the view's measured width and height. Tapping the view pauses
 * the idle and focus-start spines and plays the focusing and book spines. onDestroy releases the
 * SpineView, and onBean logs each received bean as JSON.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.melvitix.tools.base.BaseActivity
import app.ui.FragmentListAdapter
import com.melvitix.tools.bean.Bean
import com.bravivan.miaowu.databinding.ActivityTestBinding
import com.bravivan.miaowu.mvvm.view.fragment.TestFragment
import com.bravivan.miaowu.mvvm.view.widget.spine.Spine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring.CatBoringSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.BookSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusStartSpine
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.focus.CatFocusingSpine
import com.bravivan.miaowu.mvvm.viewmodel.TestViewModel
import listener.BeanListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestActivity : BaseActivity<ActivityTestBinding>(), BeanListener {

    override val binding by lazyInflate(ActivityTestBinding::inflate)

    override fun onClick(v: View) {

    }

    private val viewModel by lazy {
        ViewModelProvider(this)[TestViewModel::class.java].apply {
            activity = this@TestActivity
            owner = this@TestActivity
        }
    }
    private val fragments = arrayListOf<Fragment>(TestFragment(), TestFragment())

    /**
     * These four are assigned only inside the coroutine in setupClicks, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var catBoringSpine: Spine
    private lateinit var bookSpine: Spine
    private lateinit var catFocusingSpine: Spine
    private lateinit var catFocusStartSpine: Spine

    override fun setListeners() {

    }

    override fun onBean(bean: Bean<Any>) {
        // A new Gson serialises the whole bean on each call, and it is logged under the tag
        // TestActivity.
        Log.d("TestActivity", "bean = ${Gson().toJson(bean)}")
    }

    override fun init() {
        val adapter = object : FragmentListAdapter(this) {}
        binding.nestedViewPager.vp.adapter = adapter
        adapter.setItems(fragments)

        // 获取宽度后再进行初始化
        // 防止 offsetX 计算错误
        binding.catSpineView.post { setupClicks(this) }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * It lives in the companion, so the activity is passed in explicitly. launch dispatches
         * the spine setup to run later on the main thread, while the click listener below is
         * attached at once.
         */
        private fun setupClicks(activity: TestActivity) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                // 1. 创建 spine 实例
                val newCatBoringSpine = CatBoringSpine(activity)
                // Each spine is centred in the view: with a width of 1080 and a bitmapRowsWidth of
                // 600, offsetX is (1080 − 600) / 2f = 240f. A spine wider than the view gets a
                // negative offset.
                newCatBoringSpine.offsetX =
                    (activity.binding.catSpineView.width  - newCatBoringSpine.bitmapRowsWidth) / 2f
                newCatBoringSpine.offsetY =
                    (activity.binding.catSpineView.height - newCatBoringSpine.bitmapRowsHeight) / 2f
                // This is the only spine that is not paused here, so it starts in whatever state
                // CatBoringSpine sets itself.
                activity.catBoringSpine = newCatBoringSpine
                
                val newBookSpine = BookSpine(activity)
                newBookSpine.offsetX =
                    (activity.binding.catSpineView.width  - newBookSpine.bitmapRowsWidth) / 2f
                newBookSpine.offsetY =
                    (activity.binding.catSpineView.height - newBookSpine.bitmapRowsHeight) / 2f
                newBookSpine.setPlaying(false)
                // The book and the focus-start spines both get loopsRemaining = 1, while the other
                // two keep their default.
                newBookSpine.loopsRemaining = 1
                activity.bookSpine = newBookSpine

                val newCatFocusingSpine = CatFocusingSpine(activity)
                newCatFocusingSpine.offsetX =
                    (activity.binding.catSpineView.width  - newCatFocusingSpine.bitmapRowsWidth) / 2f
                newCatFocusingSpine.offsetY =
                    (activity.binding.catSpineView.height - newCatFocusingSpine.bitmapRowsHeight) / 2f
                newCatFocusingSpine.setPlaying(false)
                activity.catFocusingSpine = newCatFocusingSpine
                
                val newCatFocusStartSpine = CatFocusStartSpine(activity)
                newCatFocusStartSpine.offsetX =
                    (activity.binding.catSpineView.width  - newCatFocusStartSpine.bitmapRowsWidth) / 2f
                newCatFocusStartSpine.offsetY =
                    (activity.binding.catSpineView.height - newCatFocusStartSpine.bitmapRowsHeight) / 2f
                newCatFocusStartSpine.setPlaying(false)
                newCatFocusStartSpine.loopsRemaining = 1
                // FOCUS_START 播完后自动切到 catFocusing
                newCatFocusStartSpine.onFinished = {
                    newCatFocusStartSpine.setPlaying(false)
                    activity.catFocusingSpine.setPlaying(true)
                }
                // The onFinished lambda reads activity.catFocusingSpine when it runs, and that
                // field is assigned above.
                activity.catFocusStartSpine = newCatFocusStartSpine

                val newSpines = arrayOf(
                    activity.catBoringSpine,
                    activity.catFocusStartSpine,
                    activity.catFocusingSpine,
                    activity.bookSpine
                )
                // 5. 添加到 SpineView 开始显示
                activity.binding.catSpineView.addSpines(newSpines)
            }
            // A tap rewinds the book by setting elapsedTime to 0 before playing it, and it starts
            // the focusing spine directly rather than through the focus-start chain.
            activity.binding.catSpineView.setOnClickListener {
                activity.catBoringSpine.setPlaying(false)
                activity.catFocusStartSpine.setPlaying(false)
                activity.catFocusingSpine.setPlaying(true)
                activity.bookSpine.elapsedTime = 0
                activity.bookSpine.setPlaying(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is destroyed after super.onDestroy, and the binding is still reachable then.
        binding.catSpineView.destroy()
    }
}
