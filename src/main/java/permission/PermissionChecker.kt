package permission

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.bravivan.miaowu.app.focus.FocusPermission
import core.IntentUtils

/**
 * The permissions that lock mode needs; the checks are FocusPermission's.
 */
object PermissionChecker {
    /** Whether the system has the screen that grants usage access. */
    fun isUsageAccessSupported(context: Context) =
        IntentUtils.isAvailable(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), context)

    fun isUsageAccessGranted(context: Context) = FocusPermission.usageEnable(context)

    fun isPopupPermissionGranted(context: Context) = FocusPermission.overlayEnable(context)

    fun isIgnoringBatteryOptimizations(context: Context) = FocusPermission.ignoringBatteryOptimizationsEnable(context)

    /** Whether the user let this app's notification listener in. */
    fun isNotificationListenerEnabled(context: Context) =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
}
