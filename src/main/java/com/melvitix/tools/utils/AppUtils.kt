/*
 * Stateless Android helpers that share no data with each other. They build highlighted, clickable
 * text; query the package manager for store apps, installed packages and system flags; find the
 * current process name; open the APK installer or the store page; and read phone contacts into
 * Contact objects. Each method takes the Context it needs. The launching methods add
 * FLAG_ACTIVITY_NEW_TASK, so a non-activity context works for them.
 */
package com.melvitix.tools.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import app.ui.CallbackClickSpan
import com.melvitix.tools.bean.Contact
import java.io.File

object AppUtils {
    /**
     * [text] with every [keyword] in [color]; with [onClick] each one is also a link. [mask] is the
     * default-argument mask that the decompiled callers pass on; it changes nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun highlight(text: String, keyword: String?, color: Int?, onClick: (() -> Unit)? = null, mask: Int = 0): SpannableString {
        val spannable = SpannableString(text)
        // This guard also stops an endless loop: an empty keyword would match at start again and
        // again, because end would equal start.
        if (keyword.isNullOrEmpty()) return spannable
        var start = text.indexOf(keyword)
        while (start >= 0) {
            val end = start + keyword.length
            // With a null color only click spans are added. With both color and onClick null, the
            // text comes back unstyled.
            color?.let { spannable.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            onClick?.let { spannable.setSpan(CallbackClickSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            // The search resumes at end, so matches never overlap. Example: in "aaa" with keyword
            // "aa", only the range 0 to 2 is marked.
            start = text.indexOf(keyword, end)
        }
        return spannable
    }

    /**
     * Lists the packages of installed apps that can handle market links.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getInstalledMarketPkgs(context: Context): List<String> {
        val list = mutableListOf<String>()
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The id is left empty because only the scheme and path decide which apps can resolve
        // market links.
        intent.data = "market://details?id=".toUri()
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        if (resInfo.isEmpty()) {
            return list
        }
        for (info in resInfo) {
            var pkgName = ""
            try {
                // If reading the package name throws, the name stays blank and is not added. A
                // package with several matching activities is added once per activity.
                pkgName = info.activityInfo.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (!pkgName.isNullOrEmpty()) {
                list.add(pkgName)
            }
        }
        return list
    }

    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on the calling process's pid; returns null if that process is not listed.
        for (info in am.runningAppProcesses) {
            if (info.pid == Process.myPid()) {
                return info.processName
            }
        }
        return null
    }

    /**
     * Opens the system installer for the given APK file.
     */
    fun install(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Before Android N a file URI is passed directly. From N on, the file goes through
        // FileProvider, whose authority must match a provider declared in the manifest or
        // getUriForFile throws. The read grant lets the installer open the file.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        } else {
            val authority = context.packageName + ".fileprovider"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(
                FileProvider.getUriForFile(context, authority, file),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
    }

    /**
     * Opens this app's page in a store, in the given market app if one is named.
     */
    fun skipStore(context: Context, marketPkg: String) {
        try {
            val uri = "market://details?id=${context.packageName}".toUri()
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // An empty marketPkg lets the system pick any app that handles the link. Failures,
            // such as no store app being installed, are caught and printed.
            if (!marketPkg.isNullOrEmpty()) {
                marketIntent.setPackage(marketPkg)
            }
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(marketIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getInstalledPackages(context: Context): List<PackageInfo> {
        // Flags of 0 request basic package info only.
        return context.packageManager.getInstalledPackages(0)
    }

    fun isSystemApp(context: Context, packageName: String): Boolean {
        // Throws NameNotFoundException if the package is not installed.
        val pi = context.packageManager.getPackageInfo(packageName, 0)
        // Tests the FLAG_SYSTEM bit of the application flags.
        return (pi.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) > 0
    }

    /**
     * Reads the phone contacts, stripping spaces, dashes and the +86 prefix from numbers.
     */
    fun getContact(context: Context): List<Contact> {
        val list = mutableListOf<Contact>()
        val contactId: String = ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        val phone = ContactsContract.CommonDataKinds.Phone.NUMBER
        val contact = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        val projection = arrayOf(contactId, phone, contact)
        // Rows come from the Phone table, so a contact with several numbers yields one Contact per
        // number. A null cursor gives an empty list.
        val cursor = context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection, null, null, null
        )
        cursor?.let {
            while (cursor.moveToNext()) {
                cursor.getInt(0)
                // Column indexes follow the projection order: 0 is the id, 1 the number, 2 the
                // name.
                val pname = cursor.getString(2)
                val cpn: String = cursor.getString(1)
                // Every "+86" in the string is removed, not only a leading one. Example: "+86
                // 123-4567" becomes "1234567".
                val pphone = cpn.replace(" ", "").replace("-", "").replace("+86", "")
                list.add(
                    Contact().apply {
                        this.name = pname
                        this.phone = pphone
                    }
                )
            }
            cursor.close()
        }
        return list
    }
}
