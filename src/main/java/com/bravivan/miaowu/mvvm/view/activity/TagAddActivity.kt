/*
 * Lets the user name a new tag and pick its icon, then hands the trimmed name to
 * TagAddOnClickCoroutine on an IO coroutine. The chosen index is kept in icon and shown in the
 * preview. The icon groups and iconRes live in the companion, so TagEditActivity reuses the same
 * list and lookup.
 */
package com.bravivan.miaowu.mvvm.view.activity

import adapter.TagAddAdapter
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityTagAddBinding
import app.ui.BaseActivity
import com.bravivan.miaowu.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 标签-新建-界面: a name and an icon picked from the groups below.
 */
class TagAddActivity : BaseActivity<ActivityTagAddBinding>() {

    private val binding by viewBindingLazy(TagAddActivityInflater)

    override fun inflateBinding() = binding

    /** 选中的图标 */
    var icon = 0

    override fun initViews() {
        binding.iv.setImageResource(iconRes(icon))
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = TagAddAdapter(this).apply {
            updateData(iconGroups, null)
            // Each pick records the index and refreshes the preview, so icon always matches the
            // image shown.
            onTagSelected = {
                icon = it
                binding.iv.setImageResource(iconRes(it))
            }
        }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.ivClean.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_clean -> binding.et.setText("")
            R.id.iv_add -> {
                // Read on the main thread before launching, so the IO coroutine never touches the
                // view.
                val name = binding.et.text.toString().trim()
                lifecycleScope.launch(Dispatchers.IO) {
                    with(TagAddOnClickCoroutine(this, name)) { invoke() }
                }
            }
        }
    }

    companion object {
        /** The icons to pick from, in their groups (icon n is mipmap icon_focus_type_n). */
        val iconGroups = listOf(
            TagAddAdapter.ItemBean("常用", listOf(0, 1, 2, 3, 4, 5)),
            TagAddAdapter.ItemBean("更多", listOf(6, 7, 8, 9, 10, 11))
        )

        /**
         * Resolves the index by name at run time, e.g. 7 gives mipmap icon_focus_type_7;
         * getIdentifier returns 0 when no such resource exists.
         */
        fun Context.iconRes(icon: Int) =
            resources.getIdentifier("icon_focus_type_$icon", "mipmap", packageName)
    }
}
