/*
 * Downloads one URL through Android's DownloadManager. download() enqueues the request, starts a
 * progress poll every second on a Handler and registers a receiver for download-complete
 * broadcasts. On success or failure the receiver calls the matching callback, unregisters itself
 * and sets isEnd, which stops the poll. Callbacks are plain properties or chainable setters and
 * should be set before download(), since onPrepare runs inside it. The destination defaults to the
 * app's external downloads directory and is written back into path.
 */
package com.melvitix.tools.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Handler
import androidx.core.net.toUri
import java.io.File

class DownloadUtils(
    val context: Context,
    val url: String,
    var path: String? = null
) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val name = getFileNameByUrl(url)
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so progress callbacks run
     * on that thread.
     */
    private val handler = Handler()

    /**
     * Stays 0 until download() enqueues the request.
     */
    private var downloadId = 0L
    /**
     * Once true, rPercent stops rescheduling itself.
     */
    private var isEnd = false

    var onPrepare: (() -> Unit)? = null
    var onProgress: ((Int) -> Unit)? = null
    var onFail: ((Throwable) -> Unit)? = null
    var onSuccess: ((String?) -> Unit)? = null

    private val receiver = object : BroadcastReceiver() {
        // Any download-complete broadcast triggers this, but the status comes from querying
        // downloadId. Statuses other than success or failure are ignored and the receiver stays
        // registered.
        override fun onReceive(context: Context, intent: Intent) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // By this point download() has set path to the file's absolute path.
                        onSuccess?.invoke(path)
                        context.unregisterReceiver(this)
                        // Progress listeners see 100 after a failure as well as after a success.
                        isEnd = true;onProgress?.invoke(100)
                    }
                    DownloadManager.STATUS_FAILED -> {
                        onFail?.invoke(Exception("下载失败"))
                        context.unregisterReceiver(this)
                        isEnd = true;onProgress?.invoke(100)
                    }
                }
            } else {
                // No row for the id, for example a removed download, counts as failure, without a
                // final progress report.
                onFail?.invoke(Exception("下载失败"))
                context.unregisterReceiver(this)
                isEnd = true
            }
            cursor.close()
        }
    }

    // Reports progress every second until the download ends.
    private val rPercent = object : Runnable {
        override fun run() {
            // If onProgress is null on a tick, polling stops for good; setting onProgress later
            // does not restart it.
            if (isEnd || onProgress == null) return
            onProgress?.invoke(getDownloadPercent(downloadId))
            handler.postDelayed(this, 1000)
        }
    }

    private fun getFileNameByUrl(url: String): String {
        var filename = url.substring(url.lastIndexOf("/") + 1)
        // Cuts off any query string: "a.apk?x=1" gives "a.apk", and a name with no '?' is kept
        // whole.
        filename = filename.substring(0, if (!filename.contains("?")) filename.length else filename.indexOf("?"))
        return filename
    }

    private fun getDownloadPercent(downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalSize = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val downloadSize = cursor.getLong(columnIndex)
            cursor.close()
            // A total that is not yet known reports 0.
            if (totalSize <= 0) return 0
            // Uses Long math. Example: 2,500,000 of 10,000,000 bytes gives 25.
            return ((downloadSize * 100) / totalSize).toInt()
        }
        cursor.close()
        return 0
    }

    fun download() {
        val request = DownloadManager.Request(url.toUri())
        request.setAllowedOverRoaming(false)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        request.setTitle(name)
        request.setDescription("文件正在下载中......")
        request.setVisibleInDownloadsUi(true)
        // An explicit path takes priority; otherwise the file is named from the URL inside the
        // app's external downloads directory.
        val file = path?.let { File(it) }?:File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
        request.setDestinationUri(file.toUri())
        path = file.absolutePath
        onPrepare?.invoke()
        // downloadId is set before the poll and the receiver start, so both query this download.
        downloadId = downloadManager.enqueue(request)
        handler.postDelayed(rPercent, 1000)
        context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /**
     * Each setter returns this so calls can be chained before download().
     */
    fun setOnSuccess(onSuccess: ((String?) -> Unit)): DownloadUtils {
        this.onSuccess = onSuccess
        return this
    }

    fun setOnProgress(onProgress: ((Int) -> Unit)): DownloadUtils {
        this.onProgress = onProgress
        return this
    }

    fun setOnFail(onFail: ((Throwable) -> Unit)): DownloadUtils {
        this.onFail = onFail
        return this
    }

    fun setOnPrepare(onPrepare: (() -> Unit)): DownloadUtils {
        this.onPrepare = onPrepare
        return this
    }
}
