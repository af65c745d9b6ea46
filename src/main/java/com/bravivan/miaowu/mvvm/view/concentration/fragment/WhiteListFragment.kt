package com.bravivan.miaowu.mvvm.view.concentration.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.databinding.FragmentWhiteListBinding
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean
import com.bravivan.miaowu.mvvm.view.concentration.Variable
import com.bravivan.miaowu.mvvm.view.concentration.adapter.WhiteListAppAdapter
import com.bravivan.miaowu.mvvm.view.concentration.adapter.WhiteListAppEmptyAdapter

import util.setClickListener

import org.greenrobot.eventbus.EventBus

class WhiteListFragment : BaseFragment<FragmentWhiteListBinding>() {

    private val bindingLazy = inflate(FragmentWhiteListBinding::inflate)

    var whiteListItems: ArrayList<AppWhiteListBean>? = null

    companion object {
        const val INITIAL_VALUE = 0 // 初始值常量
    }

    override fun onClick(view: View) {
    }

    override fun getBinding(): FragmentWhiteListBinding {
        return bindingLazy.value
    }

    override fun initData() {
        // Posted so it runs after the current queue, once the view is attached. The context is
        // read at that moment and may be null.
        binding.root.post {
            WhiteBoardUtils.updateFloatingMonitorNodes(context)
        }
        val appWhiteList = Variable.appWhiteList
        // An empty list gets a separate adapter instead of staying blank. Without a context,
        // neither branch sets an adapter.
        if (appWhiteList.size > 0) {
            context?.let { mContext ->
                binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                val adapter = WhiteListAppAdapter(mContext)
                binding.recyclerView.adapter = adapter
                adapter.setData(appWhiteList)
            }
        } else {
            context?.let { mContext ->
                binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                val adapter = WhiteListAppEmptyAdapter(mContext)
                binding.recyclerView.adapter = adapter
                // A single element, so the empty adapter has exactly one row to show.
                val arrStr = arrayListOf("")
                adapter.setData(arrStr)
            }
        }
    }

    override fun initViews() {
        binding.flBlank.setClickListener {
            EventBus.getDefault().post(BaseEvent(990005, null))
        }
    }
}
