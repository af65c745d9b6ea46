package z

import android.content.SharedPreferences
import android.widget.Toast
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ToastUtils

/**
 * The tool utilities under the short name that the older code uses: the values set here are the
 * ones SharedPreferencesUtils and ToastUtils read.
 */
object DpUtil {
    var sharedPreferences: SharedPreferences
        get() = SharedPreferencesUtils.getSharedPreferences()
        set(value) = SharedPreferencesUtils.setSharedPreferences(value)

    var toast: Toast
        get() = ToastUtils.toast
        set(value) {
            ToastUtils.toast = value
        }

    fun putString(key: String, value: String) = SharedPreferencesUtils.put(key, value)

    @JvmStatic
    fun <T> put(key: String, value: T) = SharedPreferencesUtils.put(key, value)

    fun dp(value: Float) = SizeUtils.getPx(value)
}

/** dp to px, as the spines write their sizes: 176f.dp, 176f.dp(), 176f.dp2px(). */
val Float.dp get() = SizeUtils.getPx(this)
fun Float.dp() = SizeUtils.getPx(this)
fun Float.dp2px() = SizeUtils.getPx(this)
