/*
 * Asks the package manager whether any activity resolves an intent, counting only activities that
 * accept the default category.
 */
package core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object IntentUtils {
    /** Whether some activity answers [intent]. */
    fun isAvailable(intent: Intent, context: Context): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
}
