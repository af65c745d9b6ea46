/*
 * Inflates the tag-editing layout and binds it into ActivityTagEditBinding through a chain of
 * nested lookups, one per required view, with tv_delete checked last. Each successful lookup runs
 * the next one. The shared var id tracks the ID being tried, so a null at any step skips to the
 * throw with that view's resource name. The title bar must exist, but tv_delete is the extra view
 * this binding keeps.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvitix.tools.widget.TitleBar
import com.bravivan.miaowu.R
import app.binding.ActivityTagEditBinding

/**
 * 标签-编辑-界面
 */
internal object TagEditActivityInflater :
    Function1<LayoutInflater, ActivityTagEditBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityTagEditBinding {
        // The root is returned detached, because the parent is null and attachToRoot is false.
        val view = inflater.inflate(R.layout.activity_tag_edit, null, false)
        // id must be set before each lookup, or the error message would name the wrong view.
        var id = R.id.et
        ViewBindings.findChildViewById<EditText>(view, id)?.let { et ->
            id = R.id.iv
            ViewBindings.findChildViewById<ImageView>(view, id)?.let { iv ->
                id = R.id.iv_add
                ViewBindings.findChildViewById<ImageView>(view, id)?.let { ivAdd ->
                    id = R.id.iv_back
                    ViewBindings.findChildViewById<ImageView>(view, id)?.let { ivBack ->
                        id = R.id.iv_clean
                        ViewBindings.findChildViewById<ImageView>(view, id)?.let { ivClean ->
                            id = R.id.rv
                            ViewBindings.findChildViewById<RecyclerView>(view, id)?.let { rv ->
                                id = R.id.tb
                                // 标题栏只做存在性校验，不传入绑定类
                                ViewBindings.findChildViewById<TitleBar>(view, id)?.let {
                                    // tv_delete is checked after tb, so if both are missing, the
                                    // message names tb.
                                    id = R.id.tv_delete
                                    ViewBindings.findChildViewById<TextView>(view, id)?.let { tvDelete ->
                                        return ActivityTagEditBinding(
                                            view as androidx.constraintlayout.widget.ConstraintLayout,
                                            et,
                                            iv,
                                            ivAdd,
                                            ivBack,
                                            ivClean,
                                            rv,
                                            tvDelete
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null, and id then holds that view's
        // ID.
        val missingId: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
