package rom

import android.content.Context
import android.content.Intent
import android.os.Build
import core.IntentUtils

/**
 * Tells the phone makers' systems apart, for their own permission screens.
 */
object RomUtils {
    /** A system property, or null when it can't be read. */
    fun getSystemProperty(name: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
    } catch (e: Exception) {
        null
    }

    fun isMiui() = !getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()

    /** The EMUI version, e.g. 3.1 for "EmotionUI_3.1"; 4.0 when it can't be read. */
    fun emuiVersion(): Double =
        getSystemProperty("ro.build.version.emui")?.substringAfter('_')?.toDoubleOrNull() ?: 4.0

    fun isQikuRom() = Build.MANUFACTURER.contains("QiKU") || Build.MANUFACTURER.contains("360")

    fun isColorOsRom() = !getSystemProperty("ro.build.version.opporom").isNullOrEmpty()

    /** Opens MIUI's permission editor of this app, where it answers. */
    fun openMiuiOverlaySettings(context: Context) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            .putExtra("extra_pkgname", context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (IntentUtils.isAvailable(intent, context)) {
            context.startActivity(intent)
        }
    }
}
