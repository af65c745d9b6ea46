/*
 * Edits an existing tag passed as the Parcelable extra "bean". The name field and preview start
 * from it, and picking an icon writes straight into bean.icon, so the save coroutine receives the
 * bean already carrying the new icon. Saving and deleting both run on IO coroutines of
 * lifecycleScope, and deletion starts only after the user confirms in TagDeleteDialog.
 */
package com.bravivan.miaowu.mvvm.view.activity

import adapter.TagAddAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityTagEditBinding
import app.share.dialog.TagDeleteDialog
import app.ui.BaseActivity
import com.bravivan.miaowu.R
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean
import com.bravivan.miaowu.mvvm.view.activity.TagAddActivity.Companion.iconRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 标签-编辑-界面: rename a tag, change its icon, or delete it.
 */
class TagEditActivity : BaseActivity<ActivityTagEditBinding>() {

    private val binding by viewBindingLazy(TagEditActivityInflater)

    override fun inflateBinding() = binding

    /** 编辑的标签 */
    private val bean: FocusTypeBean by lazy {
        // The extra must be present: a missing one gives null, and the cast then throws on the
        // first access of bean.
        intent.getParcelableExtra<FocusTypeBean>("bean") as FocusTypeBean
    }

    override fun initViews() {
        binding.et.setText(bean.name)
        binding.iv.setImageResource(bean.getIcon(this))
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = TagAddAdapter(this).apply {
            // Uses the same groups as the add screen, so an icon index means the same in both.
            updateData(TagAddActivity.iconGroups, null)
            onTagSelected = {
                bean.icon = it
                binding.iv.setImageResource(iconRes(it))
            }
        }
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.ivClean.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_clean -> binding.et.setText("")
            R.id.iv_add -> {
                // Read on the main thread before launching; the coroutine gets only the trimmed
                // text and the bean.
                val name = binding.et.text.toString().trim()
                lifecycleScope.launch(Dispatchers.IO) {
                    with(TagEditOnClickCoroutine(this, name, bean)) { invoke() }
                }
            }
            R.id.tv_delete -> TagDeleteDialog { window.decorView }.apply {
                // Filled when the dialog binds: the title and subtitle name the tag being deleted,
                // and the left button only closes the dialog.
                bindingAction = { dialogBinding ->
                    dialogBinding.tvTitle.text = "删除标签"
                    dialogBinding.tvSubtitle.text = "确定删除标签“${bean.name}”吗？"
                    dialogBinding.tv0.setOnClickListener { dismissDialog() }
                    dialogBinding.tv1.setOnClickListener {
                        dismissDialog()
                        @Suppress("UNCHECKED_CAST")
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = DeleteFocusTypeContinuation(bean, this@TagEditActivity, null)
                                    as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
                showSafely(supportFragmentManager)
            }
        }
    }
}
