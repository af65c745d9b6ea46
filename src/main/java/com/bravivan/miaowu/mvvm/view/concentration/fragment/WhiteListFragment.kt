/*
 * Shows the apps held in Variable.appWhiteList as a vertical list, or a single row from
 * WhiteListAppEmptyAdapter when that list is empty. Once the root view has run its posted task,
 * the RecyclerView is added to whiteListItems for the drawer to read. A tap on frameLayout posts
 * event code 990005 on the default EventBus.
 */
package com.bravivan.miaowu.mvvm.view.concentration.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.databinding.FragmentWhiteListBinding
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean
import com.bravivan.miaowu.mvvm.view.concentration.Variable.INSTANCE as Variable
import com.bravivan.miaowu.mvvm.view.concentration.adapter.WhiteListAppAdapter
import com.bravivan.miaowu.mvvm.view.concentration.adapter.WhiteListAppEmptyAdapter

import com.melvitix.tools.utils.onClick

import org.greenrobot.eventbus.EventBus

class WhiteListFragment : BaseFragment<FragmentWhiteListBinding>() {

    /**
     * The binding getter reads this delegate's value, so the layout is inflated on first access.
     */
    private val bindingLazy = lazyInflate(WhiteListFragmentBindingInflater)

    /**
     * Public and mutable. initData appends the RecyclerView on every call, so calling it twice
     * leaves two references to the same view.
     */
    var whiteListItems = ArrayList<View>()

    companion object {
        const val INITIAL_VALUE = 0 // 初始值常量
    }

    override fun onClick(view: View) {
    }

    override val binding: FragmentWhiteListBinding get() {
        return bindingLazy.value
    }

    override fun initData() {
        // Posted so it runs after the current queue, once the view is attached. The drawer's
        // touchable view is the list: the drawer leaves its touches to it.
        binding.root.post {
            whiteListItems.add(binding.recyclerView)
        }
        val appWhiteList = Variable.appWhiteList
        // The size decides the adapter: with three saved apps the app adapter gets the list, and
        // with none the empty adapter is used.
        if (appWhiteList.size > 0) {
            context?.let { mContext ->
                binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                val adapter = WhiteListAppAdapter(mContext)
                binding.recyclerView.adapter = adapter
                adapter.updateData(appWhiteList, null)
            }
        } else {
            context?.let { mContext ->
                binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                val adapter = WhiteListAppEmptyAdapter(mContext)
                binding.recyclerView.adapter = adapter
                // The empty adapter is given a list of exactly one element, so it receives one
                // item to bind.
                val arrStr = arrayListOf("")
                adapter.updateData(arrStr, null)
            }
        }
    }

    override fun initViews() {
        // Taps here do nothing locally; they only post code 990005 for a subscriber to handle.
        binding.frameLayout.onClick {
            EventBus.getDefault().post(BaseEvent(990005, null))
        }
    }
}
