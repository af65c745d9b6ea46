/*
 * Shows four switches for permissions the focus feature depends on: usage access, drawing over
 * other apps, exemption from battery optimization and notification listener access. Toggling a
 * switch opens the matching system settings screen. Each switch listener stores a code for its
 * permission in pendingPermission before leaving the app. On return, onResume re-queries only that
 * permission through PermissionChecker and updates the switch. If the permission is off while the
 * lock-machine flag in Variable is on, resetLockMachineMode clears the flag and posts an EventBus
 * event; init fills all four switches only while no switch has been tapped yet.
 */
package com.bravivan.miaowu.mvvm.view.concentration.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.bravivan.miaowu.mvvm.view.widget.SwitchView
import com.bravivan.miaowu.databinding.ActivityFocusOnRelatedPermissionSettingBinding
import com.bravivan.miaowu.mvvm.model.bean.WebInfo
import com.bravivan.miaowu.mvvm.view.activity.WebViewActivity
import com.bravivan.miaowu.mvvm.view.concentration.Variable
import core.IntentUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import permission.PermissionChecker
import rom.RomUtils
import com.melvitix.tools.utils.ActivityUtils
import analytics.EventReporter
import com.melvitix.tools.utils.onClick
import com.melvitix.tools.utils.toast

class FocusOnRelatedPermissionSettingActivity : BaseActivity<ActivityFocusOnRelatedPermissionSettingBinding>() {

    override val binding by lazyInflate(ActivityFocusOnRelatedPermissionSettingBinding::inflate)

    /**
     * -1 means no switch has been tapped since this activity was created. The values 1 to 4 mean
     * usage access, overlay, battery optimization and notification listener, matching the branches
     * in onResume. Nothing in this class sets it back to -1, so every later resume re-checks the
     * last permission that was tapped.
     */
    var pendingPermission: Int = -1

    override fun setListeners() {
        // The back image only closes this screen; no result is returned.
        binding.imageView.onClick {
            finish()
        }
        // The isChecked argument is ignored, so turning the switch on or off both lead to the
        // settings screen; the switch state is corrected afterwards in onResume.
        binding.switchView2.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                // Set before any intent is started, so onResume knows which permission to re-read
                // when the user comes back from settings.
                pendingPermission = 1
                if (PermissionChecker.isUsageAccessSupported(context = this@FocusOnRelatedPermissionSettingActivity)) {
                    try {
                        // On API 29 and above the intent carries a package: data URI naming this
                        // app. On 28 and below it is sent with the bare action string only.
                        if (Build.VERSION.SDK_INT > 28) {
                            val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS").apply {
                                data =
                                    Uri.parse("package:${this@FocusOnRelatedPermissionSettingActivity.packageName}")
                            }
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                        } else {
                            val intent = Intent("android.settings.USAGE_ACCESS_SETTINGS")
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        toast("无法开启允许查看使用情况的应用界面")
                        Log.e("aa", e.message.toString())
                    }
                } else {
                    // When usage access is not supported the switch is forced on, the same as in
                    // init and onResume, so this permission never shows as missing on such
                    // devices.
                    binding.switchView2.isChecked = true
                    toast("您的手机没有设置选项“有权查看使用情况的应用程序”，无法使用该功能")
                }
            }
        })
        // Overlay permission. Below API 23 a chain of vendor checks picks a screen. On 23 and
        // above, devices where RomUtils.isMiui is true go to RomUtils.openMiuiOverlaySettings, and
        // all others use the platform overlay action found by reflection.
        binding.switchView1.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                pendingPermission = 2
                if (Build.VERSION.SDK_INT < 23) {
                    // A non-empty ro.miui.ui.version.name property selects the version-number
                    // path; an empty or missing one falls through to the later vendor checks.
                    if (!TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name"))) {
                        val routeName = RomUtils.getSystemProperty("ro.miui.ui.version.name")
                        var rom = -1
                        if (routeName != null) {
                            try {
                                // The first character is dropped and the rest is parsed as an Int.
                                // For example "V8" gives 8 and "V12" gives 12. A value such as
                                // "Vx" throws, the error is logged, and rom stays -1.
                                rom = routeName.substring(1).toInt()
                            } catch (e: Exception) {
                                Log.e("MiuiUtils", Log.getStackTraceString(e))
                            }
                        }
                        var intent: Intent
                        // 5 opens the app details screen; 6 and 7 open
                        // AppPermissionsEditorActivity; 8 tries PermissionsEditorActivity and then
                        // a package-only fallback. Any other number, including -1 from a failed
                        // parse and 12 from "V12", only logs and opens nothing.
                        when (rom) {
                            5 -> {
                                val localAppDetailIntent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts(
                                        "package",
                                        this@FocusOnRelatedPermissionSettingActivity.packageName,
                                        null
                                    )
                                )
                                localAppDetailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                // Every branch in this when starts its intent only if
                                // IntentUtils.isAvailable returns true; otherwise it logs and the
                                // user stays on this screen.
                                if (IntentUtils.isAvailable(localAppDetailIntent, this@FocusOnRelatedPermissionSettingActivity)) {
                                    this@FocusOnRelatedPermissionSettingActivity.startActivity(
                                        localAppDetailIntent
                                    )
                                } else Log.e("MiuiUtils", "intent is not available!")
                            }

                            6 -> {
                                val localAppDetailIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                localAppDetailIntent.setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                                )
                                localAppDetailIntent.putExtra(
                                    "extra_pkgname",
                                    this@FocusOnRelatedPermissionSettingActivity.packageName
                                )
                                localAppDetailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                if (IntentUtils.isAvailable(localAppDetailIntent, this@FocusOnRelatedPermissionSettingActivity)) {
                                    this@FocusOnRelatedPermissionSettingActivity.startActivity(
                                        localAppDetailIntent
                                    )
                                } else Log.e("MiuiUtils", "Intent is not available!")
                            }

                            7 -> {
                                intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                intent.setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                                )
                                intent.putExtra(
                                    "extra_pkgname",
                                    this@FocusOnRelatedPermissionSettingActivity.packageName
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                if (IntentUtils.isAvailable(intent, this@FocusOnRelatedPermissionSettingActivity)) {
                                    this@FocusOnRelatedPermissionSettingActivity.startActivity(
                                        intent
                                    )
                                } else Log.e("MiuiUtils", "Intent is not available!")
                            }

                            8 -> {
                                intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                intent.setClassName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                                )
                                intent.putExtra(
                                    "extra_pkgname",
                                    this@FocusOnRelatedPermissionSettingActivity.packageName
                                )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                if (IntentUtils.isAvailable(intent, this@FocusOnRelatedPermissionSettingActivity)) {
                                    this@FocusOnRelatedPermissionSettingActivity.startActivity(
                                        intent
                                    )
                                } else {
                                    // Fallback for 8: the explicit class is dropped and only the
                                    // target package is kept, so the system may pick any activity
                                    // in that package that handles the action.
                                    intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                                    intent.`package` = "com.miui.securitycenter"
                                    intent.putExtra(
                                        "extra_pkgname",
                                        this@FocusOnRelatedPermissionSettingActivity.packageName
                                    )
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    if (IntentUtils.isAvailable(intent, this@FocusOnRelatedPermissionSettingActivity)) {
                                        this@FocusOnRelatedPermissionSettingActivity.startActivity(
                                            intent
                                        )
                                    } else Log.e("MiuiUtils", "Intent is not available!")
                                }
                            }

                            else -> {
                                Log.e(
                                    "MiuiUtils",
                                    "this is a special MIUI rom version, its version code " + rom
                                )
                            }
                        }
                    } else if (RomUtils.isMiui()) {
                        // Reached only when the version property is empty but RomUtils.isMiui
                        // still reports true.
                        RomUtils.openMiuiOverlaySettings(context = this@FocusOnRelatedPermissionSettingActivity)
                    } else if (Build.MANUFACTURER.contains("HUAWEI")) {
                        var intent = Intent()
                        try {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.component = ComponentName(
                                "com.huawei.systemmanager",
                                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                            )
                            // An exact Double comparison: only an emuiVersion of exactly 3.1 keeps
                            // the first component. Any other value replaces the component before
                            // starting, and FLAG_ACTIVITY_NEW_TASK carries over because the same
                            // Intent object is reused.
                            if (RomUtils.emuiVersion() == 3.1) {
                                this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                            } else {
                                intent.component = ComponentName(
                                    "com.huawei.systemmanager",
                                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity"
                                )
                                this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                            }
                        } catch (e: SecurityException) {
                            intent = Intent()
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.component = ComponentName(
                                "com.huawei.systemmanager",
                                "com.huawei.permissionmanager.ui.MainActivity"
                            )
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                            e.message
                        } catch (e: ActivityNotFoundException) {
                            intent = Intent()
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.component = ComponentName(
                                "com.Android.settings",
                                "com.android.settings.permission.TabItem"
                            )
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                            e.printStackTrace()
                            e.message
                        } catch (e: Exception) {
                            Toast.makeText(
                                this@FocusOnRelatedPermissionSettingActivity,
                                "进入设置页面失败，请手动设置",
                                Toast.LENGTH_LONG
                            ).show()
                            e.message
                        }
                    } else if (RomUtils.isQikuRom()) {
                        var intent = Intent()
                        intent.setClassName(
                            "com.android.settings",
                            "com.android.settings.Settings\$OverlaySettingsActivity"
                        )
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The intent is started only if queryIntentActivities with
                        // MATCH_DEFAULT_ONLY finds at least one match. Otherwise setClassName
                        // replaces the component on the same intent, keeping its flags, and the
                        // lookup is repeated.
                        if (this@FocusOnRelatedPermissionSettingActivity.packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            ).size > 0
                        ) {
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                        } else {
                            intent.setClassName(
                                "com.qihoo360.mobilesafe",
                                "com.qihoo360.mobilesafe.ui.index.AppEnterActivity"
                            )
                            if (this@FocusOnRelatedPermissionSettingActivity.packageManager.queryIntentActivities(
                                    intent,
                                    PackageManager.MATCH_DEFAULT_ONLY
                                ).size > 0
                            ) {
                                this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                            } else {
                                // When neither component resolves, only a log line is written and
                                // no screen opens.
                                Log.e(
                                    "QikuUtils", "can't open permission page with "
                                            + "particular name, please use \"adb shell dumpsys activity\" command and tell me "
                                            + "the name of the float window permission page"
                                )
                            }
                        }
                    } else if (RomUtils.isColorOsRom()) {
                        // Any exception here is printed and swallowed. If none of the vendor
                        // checks in this below-23 branch match, nothing is opened at all.
                        try {
                            val intent = Intent()
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            intent.component = ComponentName(
                                "com.coloros.safecenter",
                                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"
                            )
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (RomUtils.isMiui()) {
                    RomUtils.openMiuiOverlaySettings(context = this@FocusOnRelatedPermissionSettingActivity)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // The action string is read from the static field
                        // ACTION_MANAGE_OVERLAY_PERMISSION by name through reflection, using
                        // get(null) because the field is static. Its toString value becomes the
                        // intent action, with this app's package as the data URI. Any exception,
                        // including a missing field, is swallowed and nothing opens.
                        val settingClass: Class<*> = Settings::class.java
                        val settingsCanDrawOverlaysField =
                            settingClass.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
                        val canDrawOverlaysValue = settingsCanDrawOverlaysField.get(null)
                        val tmpIntent = Intent(canDrawOverlaysValue.toString())
                        tmpIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        tmpIntent.data = Uri.parse("package:${this@FocusOnRelatedPermissionSettingActivity.packageName}")
                        this@FocusOnRelatedPermissionSettingActivity.startActivity(tmpIntent)
                    } catch (e: Exception) {
                        e.toString()
                    }

                }
            }
        })
        binding.switchView3.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                pendingPermission = 3
                // Below API 23 no screen opens, but pendingPermission is already 3, so onResume
                // still re-reads the state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    println("跳转· 跳转至忽略电池优化设置界面")
                    // If the app is already exempt, the general exemption list (without package
                    // data) opens, but only when resolveActivity finds a handler. If the app is
                    // not exempt, the direct request screen for this package is started without
                    // that check.
                    if (PermissionChecker.isIgnoringBatteryOptimizations(this@FocusOnRelatedPermissionSettingActivity)) {
                        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                        if (packageManager.resolveActivity(intent, 0) != null) {
                            this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                        }
                    } else {
                        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                            data = Uri.parse("package:${this@FocusOnRelatedPermissionSettingActivity.packageName}")
                        }
                        this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                    }
                }
            }

        })
        binding.switchView4.setOnCheckedChangeListener(object : SwitchView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                pendingPermission = 4
                // Only ActivityNotFoundException is caught here; it leads to a toast and
                // pendingPermission stays 4.
                val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                try {
                    this@FocusOnRelatedPermissionSettingActivity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    toast("无法开启通知存取权限的应用界面")
                }
            }

        })
        // The help page is passed through the static WebViewActivity.webInfo field, which is
        // assigned before the activity is started.
        binding.textView.onClick {
            // 打开WEB页
            WebViewActivity.webInfo = WebInfo(
                0,
                "如何提高喵呜专注稳定性",
                "https://docs.example/doc/focus-stability",
            )
            // The launch goes through ActivityUtils.getCurrentActivity rather than this activity.
            // If that returns null, the tap does nothing.
            val activity = ActivityUtils.getCurrentActivity()
            if (activity != null) {
                activity.startActivity(Intent(activity, WebViewActivity::class.java))
            }
        }
    }

    /**
     * 重置锁机模式为初始状态，并发送事件 990008
     */
    fun resetLockMachineMode() {
        // 重置锁机模式为初始状态
        Variable.INSTANCE.concentrateSettingLockMachineMode = false
        // The event carries the code 990008 with a null payload on the default EventBus; nothing
        // in this class subscribes to it.
        val event = BaseEvent<Any>(990008, null)
        EventBus.getDefault().post(event)
    }

    /**
     * Sets up the status bar and the initial switch states, and reports the lock_permission_page
     * event through EventReporter.
     */
    override fun init() {
        // 沉浸状态栏
        // 获取 DecorView/window 实例
        val decorView = window.decorView
        // 构建形态对象
        val systemUIFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // 设置形态
        decorView.systemUiVisibility =
            (systemUIFlag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // 设置顶部占位线高度
        binding.frameLayout.apply {
            // getIdentifier returns 0 when the platform has no status_bar_height resource. takeIf
            // then yields null and the padding becomes 0; a positive id is turned into a pixel
            // size.
            val statusBarHeight = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
                .takeIf { it > 0 }
                ?.let { resourceId -> context.resources.getDimensionPixelSize(resourceId) } ?: 0
            setPadding(0, statusBarHeight, 0, 0)
        }

        EventReporter.reportEvent("lock_permission_page")

        // Switches are filled from live permission state only while nothing has been tapped. After
        // a tap, onResume updates just the one switch that was tapped.
        if (pendingPermission == -1) {
            if (PermissionChecker.isUsageAccessSupported(context = this)) {
                binding.switchView2.isChecked = PermissionChecker.isUsageAccessGranted(context = this)
            } else {
                binding.switchView2.isChecked = true
            }
            binding.switchView1.isChecked = PermissionChecker.isPopupPermissionGranted(context = this)
            binding.switchView3.isChecked = PermissionChecker.isIgnoringBatteryOptimizations(context = this)
            binding.switchView4.isChecked = PermissionChecker.isNotificationListenerEnabled(context = this)
        }
    }


    /**
     * Runs every time the user returns from a settings screen. When pendingPermission is still -1,
     * no branch matches and nothing changes.
     */
    override fun onResume() {
        super.onResume()

        when (pendingPermission) {
            1 -> {
                if (PermissionChecker.isUsageAccessSupported(context = this)) {
                    binding.switchView2.isChecked = PermissionChecker.isUsageAccessGranted(context = this)
                    // 如果选项为关闭，锁机模式同时也要关闭
                    if (!binding.switchView2.isChecked && Variable.INSTANCE.concentrateSettingLockMachineMode) {
                        // Clearing the flag here keeps lock-machine mode from staying on while a
                        // permission it needs is off; the same rule is applied in branches 2, 3
                        // and 4.
                        resetLockMachineMode()
                    }
                } else {
                    binding.switchView2.isChecked = true
                }
            }

            2 -> {
                // The popup check waits 600 ms before reading. The coroutine runs in
                // lifecycleScope, so it is cancelled if the activity is destroyed during the
                // delay.
                lifecycleScope.launch {
                    delay(600)
                    binding.switchView1.isChecked = PermissionChecker.isPopupPermissionGranted(context = this@FocusOnRelatedPermissionSettingActivity)
                    // 如果选项为关闭，锁机模式同时也要关闭
                    if (!binding.switchView1.isChecked && Variable.INSTANCE.concentrateSettingLockMachineMode) {
                        resetLockMachineMode()
                    }
                }
            }

            3 -> {
                lifecycleScope.launch {
                    // The battery state is shown at once and read again after 1000 ms. Only the
                    // second reading decides whether lock-machine mode is reset.
                    binding.switchView3.isChecked = PermissionChecker.isIgnoringBatteryOptimizations(context = this@FocusOnRelatedPermissionSettingActivity)
                    delay(1000)
                    // 延时后再检测一次
                    binding.switchView3.isChecked = PermissionChecker.isIgnoringBatteryOptimizations(context = this@FocusOnRelatedPermissionSettingActivity)
                    // 如果选项为关闭，锁机模式同时也要关闭
                    if (!binding.switchView3.isChecked && Variable.INSTANCE.concentrateSettingLockMachineMode) {
                        resetLockMachineMode()
                    }
                }
            }

            4 -> {
                // Read at once without delay, unlike branches 2 and 3.
                binding.switchView4.isChecked = PermissionChecker.isNotificationListenerEnabled(context = this)
                // 如果选项为关闭，锁机模式同时也要关闭
                if (!binding.switchView4.isChecked && Variable.INSTANCE.concentrateSettingLockMachineMode) {
                    resetLockMachineMode()
                }
            }
        }
    }

    /**
     * An empty override: all clicks on this screen are handled by the onClick lambdas and switch
     * listeners set up in setListeners.
     */
    override fun onClick(view: View?) {}

}
