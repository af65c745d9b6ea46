package com.melvitix.tools.utils

import android.widget.Toast

/**
 * 调用系统原生吐司
 * @param duration [android.widget.Toast.LENGTH_LONG], [android.widget.Toast.LENGTH_SHORT]
 */
fun toast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    // Delegates to ToastUtils, so ToastUtils.init must have been called first.
    ToastUtils.show(text, duration)
}
