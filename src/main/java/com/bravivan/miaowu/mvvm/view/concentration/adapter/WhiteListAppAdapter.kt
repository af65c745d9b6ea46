/*
 * Binds each white-listed app row. It casts the generic binding and item to the row types, shows
 * the app name, loads the installed app's icon through Coil, shows a ticked checkbox and launches
 * the app on tap. bindView wraps an existing view and inflateBinding wraps a newly inflated one,
 * and both return the same row binding.
 */
package com.bravivan.miaowu.mvvm.view.concentration.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.imageLoader
import coil.request.ImageRequest
import app.ui.BaseBindingAdapter
import com.melvitix.tools.utils.onClick
import com.bravivan.miaowu.R
import com.bravivan.miaowu.databinding.ItemWhiteListAppBinding
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean

class WhiteListAppAdapter(context: Context) : BaseBindingAdapter<ViewBinding, Any>(context) {
  override fun bindView(view: View): ViewBinding {
    return ItemWhiteListAppBinding.bind(view)
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
    return ItemWhiteListAppBinding.bind(inflater.inflate(R.layout.item_white_list_app, parent, false))
  }

  override fun bindItem(binding: ViewBinding, data: Any, position: Int) {
    // The casts assume every row uses this layout and every item is an AppWhiteListBean. Anything
    // else throws ClassCastException.
    val b = binding as ItemWhiteListAppBinding
    val itemBean = data as AppWhiteListBean
    /*app名称*/
    b.textView.text = itemBean.appName
    /*APP图标*/
    (try { context.packageManager.getApplicationInfo(itemBean.appPackageName, PackageManager.GET_META_DATA) } catch (e: PackageManager.NameNotFoundException) { null })?.also {
      // Runs only for an installed package. An unknown package gives null, so no icon request is
      // made.
      val drawable = context.packageManager.getApplicationIcon(it)
      val imageView = b.imageView
      val imageLoader = imageView.context.imageLoader
      val request = ImageRequest.Builder(imageView.context)
          .data(drawable)
          .target(imageView)
          .build()
      imageLoader.enqueue(request)
    }
    /*选中*/
    b.checkBox.isChecked = true
    b.checkBox.isEnabled = false
    /*跳转*/
    b.contentLayout.onClick {
      // Any failure to find or start the launch intent is printed rather than thrown.
      try {
        val packageName = itemBean.appPackageName
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        context.startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }
}
