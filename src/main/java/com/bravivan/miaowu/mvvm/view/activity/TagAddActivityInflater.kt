/*
 * Inflates the tag-creation layout and builds an ActivityTagAddBinding by looking up each required
 * child view in a fixed order, with each lookup nested inside the previous one's success. The
 * shared var id always holds the ID of the lookup being tried. If any lookup returns null, the
 * chain falls through to the throw, and the error names that view. Only a complete set of views
 * reaches the return.
 */
package com.bravivan.miaowu.mvvm.view.activity

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.melvitix.tools.widget.TitleBar
import com.bravivan.miaowu.R
import app.binding.ActivityTagAddBinding

/**
 * 标签-新建-界面
 */
internal object TagAddActivityInflater :
    Function1<LayoutInflater, ActivityTagAddBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityTagAddBinding {
        // The view is inflated with a null parent and attachToRoot false, so the root comes back
        // detached and the caller must attach it, for example through setContentView.
        val view = inflater.inflate(R.layout.activity_tag_add, null, false)
        // id is reassigned before every lookup. For example, if iv_add is missing, id is still
        // R.id.iv_add when control reaches the throw.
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
                                    // The root is cast to ConstraintLayout, so a different root
                                    // type in activity_tag_add makes this line throw
                                    // ClassCastException.
                                    return ActivityTagAddBinding(
                                        view as androidx.constraintlayout.widget.ConstraintLayout,
                                        et,
                                        iv,
                                        ivAdd,
                                        ivBack,
                                        ivClean,
                                        rv
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the missing view
        // easy to find.
        val missingId: String = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
