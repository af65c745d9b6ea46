/*
 * Shows short text through one Toast that init must create. Each show reuses that instance,
 * replacing its text and duration; null or blank text is ignored.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.widget.Toast

@Suppress("MemberVisibilityCanBePrivate")
object ToastUtils {
    /**
     * Set by init; calling show before init throws UninitializedPropertyAccessException.
     */
    lateinit var toast: Toast

    /** 显示 */
    fun show(
        text: String?,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        text?.takeIf { it.isNotBlank() }?.let {
            toast.run {
                setText(it)
                setDuration(duration)
                show()
            }
        }
    }

    fun init(context: Context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT)
    }
}
