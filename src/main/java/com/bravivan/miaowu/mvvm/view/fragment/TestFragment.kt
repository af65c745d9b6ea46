/*
 * Sets up a fragment whose only setup is a vertical layout manager on its list; clicks do nothing.
 */
package com.bravivan.miaowu.mvvm.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravivan.miaowu.databinding.FragmentTestBinding
import com.melvitix.tools.base.BaseFragment

/**
 * A page of the test screen: an empty list.
 */
class TestFragment : BaseFragment<FragmentTestBinding>() {

    override val binding by lazyInflate(FragmentTestBinding::inflate)

    override fun initViews() {
        // No adapter is attached, so the list shows no rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onClick(v: View) {}
}
