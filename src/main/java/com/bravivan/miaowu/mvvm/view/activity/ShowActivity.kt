/*
 * Runs the outfit screen. Four icon tabs drive a ViewPager whose pages list outfit items loaded
 * from the Room table by types 0 to 3. A centred cat Spine view follows the worn outfits through
 * UserStore's LiveData. Tapping an item toggles it in the user's show map under the
 * adapter-supplied position, marks the screen dirty and reprices the save button. Saving marks
 * worn, ungained items as gained, persists them, deducts their cost and retakes the showMap
 * snapshot, which onDestroy hands back to UserStore.
 */
package com.bravivan.miaowu.mvvm.view.activity

import analytics.EventReporter
import android.animation.Animator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvitix.tools.base.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.app.room.AppDatabase
import com.bravivan.miaowu.databinding.ActivityShowBinding
import app.user.UserStore
import app.coroutines.LiveDataObserver
import com.melvitix.tools.utils.toast
import com.bravivan.miaowu.mvvm.view.adapter.ShowVpAdapter
import com.bravivan.miaowu.mvvm.view.widget.spine.cat.boring.CatBoringSpine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 装扮界面
 */
class ShowActivity : BaseActivity<ActivityShowBinding>() {

    override val binding: ActivityShowBinding by lazyInflate(ActivityShowBinding::inflate)

    /** 数据是否被修改了 */
    private var dirty: Boolean = false


    override fun setListeners() {
        binding.imageView2.setOnClickListener(this)
        binding.imageView1.setOnClickListener(this)
        // Selected tabs get colors[1] and unselected tabs get colors[0]. The drawables are the
        // same instances the mediator placed in each tab, so the tint stays until the next
        // selection change. A null drawable is skipped and the image is simply cleared.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val imageView = it.customView as ImageView
                    val drawable = drawables[it.position]
                    drawable?.let { wrapped ->
                        DrawableCompat.setTint(wrapped, colors[1])
                    }
                    imageView.setImageDrawable(drawable)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val imageView = it.customView as ImageView
                    val drawable = drawables[it.position]
                    drawable?.let { wrapped ->
                        DrawableCompat.setTint(wrapped, colors[0])
                    }
                    imageView.setImageDrawable(drawable)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // If the key already holds an item with the same id, the tap takes it off. Otherwise the
        // tap puts the item on and replaces whatever was there. Either way the whole map is pushed
        // to UserStore, so the cat preview can update before saving.
        vpAdapter.itemClickListener = { b, d, position, _ ->
            val user = UserStore.INSTANCE.getUser()
            val show = user.show[position]
            if (show?.id == d.show.id) {
                user.show.remove(position)
            } else {
                user.show[position] = d.show
                // 装扮穿上后记录时间
                lifecycleScope.launch(Dispatchers.IO) {
                    // Wear time is stamped only when an item is put on. The stamp is written to
                    // the same bean now held in the map and is then persisted off the main thread.
                    d.show.wearTime = System.currentTimeMillis()
                    AppDatabase.db.showDao().update(d.show)
                }
            }
            UserStore.INSTANCE.setShowMap(user.show, false)
            // 点击缩放动画
            b.firstImage.animate()
                .scaleX(0.5f).scaleY(0.5f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) { }
                    override fun onAnimationCancel(animator: Animator) { }
                    override fun onAnimationRepeat(animator: Animator) { }
                    override fun onAnimationEnd(animator: Animator) {
                        // The tapped image shrinks to half size over 200 ms, then overshoots back
                        // to full size over 400 ms. The listener is cleared because a
                        // ViewPropertyAnimator keeps its listener for later animations, so this
                        // end callback would otherwise fire again and loop.
                        b.firstImage.animate()
                            .scaleX(1f).scaleY(1f)
                            .setInterpolator(OvershootInterpolator(4f))
                            .setDuration(400)
                            .setListener(null)
                            .start()
                    }
                })
                .start()
            dirty = true
            refreshSaveButton()
        }
        binding.textView2.setOnClickListener(this)
    }

    /**
     * Prices the current outfit. Only worn items with gained == 0 cost coins; owned items and
     * empty keys are free.
     */
    private fun refreshSaveButton() {
        if (dirty) {
            // 总花费(未解锁)
            var costCoin = 0
            for (show in UserStore.INSTANCE.getUser().show.values) {
                if (show != null && show.gained == 0) {
                    costCoin += show.costCoin
                }
            }
            // 金币余额
            val coinRemain = UserStore.INSTANCE.getUser().coin - costCoin
            // 按钮背景
            val bg = if (coinRemain >= 0) R.drawable.shape_btn_3 else R.drawable.shape_btn_1
            // For example, with 100 coins and unowned items costing 30 and 80, the cost is 110 and
            // the remainder is -10, so shape_btn_1 is used and the text asks to unlock. With only
            // the 30-coin item, the remainder is 70 and shape_btn_3 is shown.
            binding.textView2.setBackgroundResource(bg)
            // 按钮文本
            binding.textView2.text = if (costCoin > 0) "解锁并保存" else "保存"
        } else {
            // An unchanged outfit always shows the plain save state, whatever the balance.
            binding.textView2.setBackgroundResource(R.drawable.shape_btn_1)
            binding.textView2.text = "保存"
        }
    }

    /**
     * The Spine view is released before the stored map is replaced.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.catSpineView.destroy()
        // The snapshot from construction or from the last successful save is passed here, not the
        // live map that item taps have been editing.
        UserStore.INSTANCE.setShowMap(showMap, true)
    }

    override fun init() {
        // 布局测量完成后再添加Spine动画
        binding.catSpineView.post {
            // Runs after the view has been laid out. Because spine is first touched here, its lazy
            // offsets read a measured width and height rather than zeros.
            lifecycleScope.launch(Dispatchers.IO) {
                binding.catSpineView.addSpines(arrayOf(spine))
                // 猫咪穿上所选的装扮
                launch(Dispatchers.Main) {
                    // Switches back to Main because LiveData.observe must be called on the main
                    // thread.
                    UserStore.showLiveData.observe(this@ShowActivity, LiveDataObserver(binding.catSpineView, 2))
                }
            }
        }
        binding.viewPager.adapter = vpAdapter
        // Keeps two pages on each side alive, so all four pages stay created once the user reaches
        // the middle.
        binding.viewPager.offscreenPageLimit = 2
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = AppDatabase.db.showDao()
            // Index i of this list holds getByType(i), matching page i and the tab icon
            // drawables[i].
            val list = listOf(
                dao.getByType(0),
                dao.getByType(1),
                dao.getByType(2),
                dao.getByType(3)
            )
            launch(Dispatchers.Main) {
                vpAdapter.updateData(list, null)
            }
        }
        // Builds each tab from an inflated ImageView. The tab's tint is set at creation because
        // the selection listener only reacts to later changes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val imageView = layoutInflater.inflate(
                R.layout.tab_image_view, null, false
            ) as ImageView
            val drawable = drawables[position]
            drawable?.let {
                // Tab 0 starts selected, so only it gets the selected colour here.
                DrawableCompat.setTint(it, colors[if (0 == position) 1 else 0])
            }
            imageView.setImageDrawable(drawable)
            tab.customView = imageView
        }.attach()
        // 金币数量
        UserStore.INSTANCE.observeCoin(this) {
            binding.textView1.text = it.toString()
        }
        // 初始化按钮状态
        refreshSaveButton()
        // 埋点
        val params = mapOf("show_type" to "dress_page")
        // A key or value that JSONObject rejects is dropped silently, and the event is still
        // reported.
        val json = JSONObject()
        for ((key, value) in params) {
            try {
                json.put(key, value)
            } catch (e: Exception) {
            }
        }
        EventReporter.onEvent("page_show", json)
    }

    /** 居中显示的猫咪Spine动画 */
    private val spine by lazy {
        // Centres the skeleton in the view. For example, a 1080-wide view and a 600-wide bitmap
        // give offsetX = 240.
        CatBoringSpine(this).also {
            it.offsetX = (binding.catSpineView.width - it.bitmapRowsWidth) / 2f
            it.offsetY = (binding.catSpineView.height - it.bitmapRowsHeight) / 2f
        }
    }

    /** 适配器 */
    private val vpAdapter = ShowVpAdapter(this)

    /** tab图标 */
    private val drawables by lazy {
        // Each drawable is mutated before wrapping, so tinting it does not change other users of
        // the same resource. An id that fails to load stays null in the list.
        listOf(
            R.drawable.tool_hat, R.drawable.tool_cloth, R.drawable.tool_glasses, R.drawable.tool_mute
        ).map { resId ->
            ContextCompat.getDrawable(this, resId)?.mutate()?.let {
                DrawableCompat.wrap(it)
            }
        }
    }

    /** 颜色 */
    private val colors by lazy {
        // Index 0 is the unselected tint and index 1 the selected tint, as used by the tab
        // listener and the mediator.
        listOf(
            ContextCompat.getColor(this, R.color.text_disable),
            ContextCompat.getColor(this, R.color.text_explicit)
        )
    }

    /** 穿戴记录 */
    private var showMap = UserStore.INSTANCE.getUser().show.toMutableMap()

    /**
     * Routes taps by view id. Ids not handled below are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            // Bounces the tapped view (100 ms down, 200 ms overshoot back), with the listener
            // cleared for the same reason as in the item click handler.
            R.id.iv_add -> {
                val anim = view.animate()
                    .scaleX(0.5f).scaleY(0.5f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(100)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) { }
                        override fun onAnimationCancel(animator: Animator) { }
                        override fun onAnimationRepeat(animator: Animator) { }
                        override fun onAnimationEnd(animator: Animator) {
                            view.animate()
                                .scaleX(1f).scaleY(1f)
                                .setInterpolator(OvershootInterpolator(4f))
                                .setDuration(200)
                                .setListener(null)
                                .start()
                        }
                    })
                anim.start()
                val fallView = binding.fallView
                // Posting lets the fall view lay out before random and fallOnce run.
                fallView.post {
                    fallView.random()
                    fallView.fallOnce(300)
                }
            }
            R.id.textView2 -> {
                // 是否被修改了
                if (dirty) {
                    // Runs with the user as receiver, so show and coin below are the user's map
                    // and balance.
                    UserStore.INSTANCE.getUser().run {
                        // 花费总额(未解锁)
                        var coinCost = 0
                        for (bean in show.values) {
                            if (bean != null && bean.gained == 0) {
                                coinCost += bean.costCoin
                            }
                        }
                        // 总花费 <= 金币余额
                        val surplus = coin - coinCost
                        // The save proceeds only if the balance covers the cost. For example, 100
                        // coins with a 30-coin cost leaves 70; a 110-coin cost leaves -10 and
                        // shows the shortage toast.
                        if (surplus >= 0) {
                            // The flag is cleared before the background work starts, so a repeat
                            // tap during saving gets the no-changes toast instead of a second
                            // save.
                            this@ShowActivity.dirty = false
                            lifecycleScope.launch(Dispatchers.IO) {
                                val dao = AppDatabase.db.showDao()
                                // Every worn item not yet owned becomes owned with a gain time.
                                // One unlock event is reported per item before the item is written
                                // to the database.
                                show.values.forEach {
                                    if (it != null && it.gained == 0) {
                                        it.gained = 1
                                        it.gainTime = System.currentTimeMillis()
                                        // 埋点
                                        val dressCode = it.id
                                        val params = mapOf("dress_code" to dressCode)
                                        val json = JSONObject()
                                        for ((key, value) in params) {
                                            try {
                                                json.put(key, value)
                                            } catch (e: Exception) {
                                            }
                                        }
                                        EventReporter.onEvent("dress_unlock_success", json)
                                        dao.update(it)
                                    }
                                }
                                // The two values differ only when something was bought. For
                                // example, 100 coins with a cost of 0 gives 100 == 100 and takes
                                // the plain save branch.
                                if (surplus != coin) {
                                    UserStore.setCoin(surplus)
                                    // 埋点
                                    val clickType = "dress_unlock_on"
                                    val params = mapOf("click_type" to clickType)
                                    val json = JSONObject()
                                    for ((key, value) in params) {
                                        try {
                                            json.put(key, value)
                                        } catch (e: Exception) {
                                        }
                                    }
                                    EventReporter.onEvent("page_click", json)
                                } else {
                                    // 埋点
                                    val clickType = "dress_save"
                                    val params = mapOf("click_type" to clickType)
                                    val json = JSONObject()
                                    for ((key, value) in params) {
                                        try {
                                            json.put(key, value)
                                        } catch (e: Exception) {
                                        }
                                    }
                                    EventReporter.onEvent("page_click", json)
                                }
                                UserStore.INSTANCE.setShowMap(show, false)
                                // Takes a copy of the user's map, like the initial value.
                                showMap = show.toMutableMap()
                                // Button and list updates happen on the main thread after the
                                // database writes above have finished.
                                launch(Dispatchers.Main) {
                                    dirty = false
                                    refreshSaveButton()
                                    vpAdapter.adapters.values.forEach {
                                        // Only the selected row of each page is redrawn, so it can
                                        // reflect its new owned state. Pages with no selection or
                                        // a negative one are skipped.
                                        val selectedPosition = it.selectedPosition ?: return@forEach
                                        if (selectedPosition >= 0) {
                                            it.notifyItemChanged(selectedPosition)
                                        }
                                    }
                                    toast("保存成功")
                                }
                            }
                        } else {
                            // Nothing is written and dirty stays true, so the user can take items
                            // off and retry.
                            toast("金币好像不太够呢")
                        }
                    }
                } else {
                    toast("还未做任何修改呢")
                }
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Spine drawing runs only while the screen is visible; onStop turns it off again.
        binding.catSpineView.drawEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.catSpineView.drawEnabled = false
    }

}
