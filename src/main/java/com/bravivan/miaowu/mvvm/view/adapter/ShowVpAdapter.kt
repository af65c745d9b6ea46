/*
 * Binds pager pages, where each item is a List<ShowDaoMap> shown in a 4-column grid by its own
 * ShowAdapter, kept in adapters under the page position. On bind, the entry whose show id matches
 * the user's stored show for that page is preselected. Item clicks go to itemClickListener with
 * both the page and item positions. One clickEnabled flag, reset by handler after a second,
 * throttles clicks across all pages.
 */
package com.bravivan.miaowu.mvvm.view.adapter

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.BaseBindingAdapter
import app.user.UserStore
import com.melvitix.tools.utils.SizeUtils
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.ItemShowBinding
import com.bravivan.miaowu.databinding.ItemShowVpBinding
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap

/**
 * @Description ShowVpAdapter
 */
class ShowVpAdapter(
    context: Context
) : BaseBindingAdapter<ViewBinding, Any?>(context) {

    /**
     * Receives the tapped item's binding, its data, the page position and the item's position
     * within that page.
     */
    var itemClickListener: ((ItemShowBinding, ShowDaoMap, Int, Int) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemShowVpBinding.bind(inflater.inflate(R.layout.item_show_vp, parent, false))
    }

    /**
     * Rebinding a page position replaces the adapter stored for it.
     */
    val adapters = mutableMapOf<Int, ShowAdapter>()

    var clickEnabled = true
    val handler = Handler()

    override fun bindItem(binding: ViewBinding, data: Any?, position: Int) {
        val itemBinding = binding as ItemShowVpBinding
        val list = data as List<ShowDaoMap>
        with(itemBinding.recyclerView) {
            layoutManager = GridLayoutManager(this@ShowVpAdapter.context, 4)
            // A rebound page drops the decoration of the list it showed before.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only the last cell gets the bottom offset, for example index 9 of 10 items.
                    // An empty list never matches.
                    if (parent.layoutManager?.getPosition(view) == list.size - 1) {
                        outRect.bottom = SizeUtils.getPx(84f).toInt()
                    }
                }
            })
            val showAdapter = ShowAdapter(this@ShowVpAdapter.context).also { adapters[position] = it }
            adapter = showAdapter
            itemAnimator = null
            showAdapter.updateData(list, null)
            val size = list.size
            for (i in 0 until size) {
                // Each item whose show id equals the id stored at show[position] for the current
                // user is toggled to selected.
                if (UserStore.INSTANCE.getUser().show[position]?.id == list[i].show.id) {
                    showAdapter.toggleSelectedPosition(i)
                }
            }
            showAdapter.itemClickListener = { _, b, map, pos ->
                if (clickEnabled) {
                    itemClickListener?.invoke(b as ItemShowBinding, map as ShowDaoMap, position, pos as Int)
                    showAdapter.toggleSelectedPosition(pos as Int)
                    //设置按钮为不可点击的状态
                    this@ShowVpAdapter.handler.postDelayed({ clickEnabled = true }, 1000)
                    clickEnabled = false
                }
            }
        }
    }

    override fun bindView(view: View): ViewBinding {
        return ItemShowVpBinding.bind(view)
    }

}
