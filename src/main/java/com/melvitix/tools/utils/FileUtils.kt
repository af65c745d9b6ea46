/*
 * Wraps java.io, NIO channels and android.util.Base64 to read, write, copy, delete and convert
 * files and to resolve app and shared storage directories. Each function is independent and holds
 * no state between calls. Most functions catch IOException, print its stack trace and return null
 * or nothing instead of throwing. Callers must therefore check returned nulls, and cannot tell a
 * failed write from a successful one.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Base64
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.nio.channels.FileChannel

@Suppress("unused")
object FileUtils {

    /**
     * 获取外部存储文件目录
     * @param type 文件目录类型 [Environment.DIRECTORY_DOWNLOADS]
     */
    fun getExternalFilesDir(context: Context, type: String = Environment.DIRECTORY_DOWNLOADS): String? {
        // Resolves to null when the platform has no usable external files directory, such as when
        // shared storage is not mounted.
        return context.getExternalFilesDir(type)?.absolutePath
    }

    /**
     * base64转为文件
     * @param base64 base64字符串
     * @param file 保存文件
     */
    fun base64ToFile(base64: String, file: File) {
        try {
            // Only IOException is caught, so a malformed string makes decode throw
            // IllegalArgumentException, which reaches the caller before the file is opened.
            val buffer = Base64.decode(base64, Base64.DEFAULT)
            // Opening without append truncates an existing file, so the decoded bytes replace its
            // whole content; use closes the stream even if write fails.
            FileOutputStream(file).use { out ->
                out.write(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 拷贝文件
     * @param source 拷贝文件
     * @param dest 保存文件
     */
    @Throws(IOException::class)
    fun copyFile(source: File, dest: File) {
        var srcChannel: FileChannel? = null
        var dstChannel: FileChannel? = null
        try {
            srcChannel = FileInputStream(source).channel
            dstChannel = FileOutputStream(dest).channel
            // Copies the source's full size starting at destination position 0; dest was truncated
            // on open, so it ends up an exact copy.
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size())
            srcChannel.close()
            dstChannel.close()
        } catch (e: Exception) {
            // Open and transfer failures are printed and swallowed; only a close in the finally
            // block can still throw IOException to the caller.
            e.printStackTrace()
        } finally {
            dstChannel?.close()
            srcChannel?.close()
        }
    }

    /**
     * 删除文件或文件夹
     * @param filePath  文件或文件夹路径
     */
    fun delete(filePath: String): Boolean {
        // Removes the tree depth-first: children are deleted before their directory, because
        // File.delete only removes an empty directory.
        val file = File(filePath)
        if (file.exists()) {
            if (file.isFile) {
                return file.delete()
            } else if (file.isDirectory) {
                var flag = true
                // If any child fails, flag stays false and the directory is kept, so the call
                // returns false even though the other children are gone. A null from listFiles
                // skips straight to deleting the directory itself.
                file.listFiles()?.forEach { if (!delete(it.absolutePath)) flag = false }
                if (flag) {
                    return file.delete()
                }
            }
        }
        // Also reached for a path that does not exist.
        return false
    }

    /**
     * 获取文件内容
     * @param filePath 文件路径
     */
    fun file2String(filePath: String): String? {
        // readLine strips line terminators, so the returned text is every line joined with no
        // separator; for example, lines "a" and "b" become "ab". A missing file or an IOException
        // gives null.
        try {
            val file = File(filePath)
            if (file.exists()) {
                val sb = StringBuilder()
                var line: String?
                BufferedReader(FileReader(filePath)).use { br ->
                    while (br.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                }
                return sb.toString()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取文件内容，以每行分割
     * @param filePath 文件路径
     */
    fun file2StringList(filePath: String): List<String>? {
        try {
            val file = File(filePath)
            // A missing file or an IOException gives null, while an existing empty file gives an
            // empty list.
            if (file.exists()) {
                val list: MutableList<String> = ArrayList()
                var line: String?
                BufferedReader(FileReader(filePath)).use { br ->
                    while (br.readLine().also { line = it } != null) {
                        list.add(line!!)
                    }
                }
                return list
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 文件转base64字符串
     * @param file 待转换文件
     * @return 文件base64字符串
     */
    fun fileToBase64(file: File): String? {
        try {
            val inputStream = FileInputStream(file)
            // The buffer is sized from the file length at this moment and filled by a single read
            // call.
            val buffer = ByteArray(file.length().toInt())
            inputStream.read(buffer)
            inputStream.close()
            return Base64.encodeToString(buffer, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取外部存储缓存目录
     */
    fun getExternalCacheDir(context: Context): String? {
        // Null when the external cache directory cannot be resolved.
        return context.externalCacheDir?.absolutePath
    }

    /**
     * bitmap转file文件
     * @param bitmap 待转换bitmap
     * @param filePath 保存文件路径
     */
    fun saveBitmapFile(bitmap: Bitmap, filePath: String): File {
        val file = File(filePath)
        try {
            // Writes JPEG at quality 100 and truncates any existing file. The file is returned
            // even if compression or writing failed.
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * 字符串保存为文件
     * @param path 保存文件路径，目录不存在时会自动创建
     * @param name 文件名
     * @param str 文件内容
     */
    fun string2File(path: String, name: String, str: String, append: Boolean) {
        try {
            // Creates the whole missing directory chain, then an empty file, before opening it for
            // writing.
            with(File(path)) {
                if (!exists()) {
                    mkdirs()
                }
            }
            with(File("$path/$name")) {
                if (!exists()) {
                    createNewFile()
                }
            }
            // With append false the existing content is replaced; toByteArray encodes the string
            // as UTF-8.
            FileOutputStream(File("$path/$name"), append).use {
                it.write(str.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 字符串列表保存为文件
     * @param path 保存文件路径，目录不存在时会自动创建
     * @param name 文件名
     * @param str 文件内容
     */
    fun stringList2File(path: String, name: String, str: List<String>, append: Boolean) {
        try {
            // An empty list changes nothing, so an existing file keeps its old content even when
            // append is false.
            if (str.isNotEmpty()) {
                with(File(path)) {
                    if (!exists()) {
                        mkdirs()
                    }
                }
                with(File("$path/$name")) {
                    // Deleting first when not appending lets the stream below always open in
                    // append mode and still start from an empty file.
                    if (!append && exists()) {
                        delete()
                    }
                    if (!exists()) {
                        createNewFile()
                    }
                }
                FileOutputStream(File("$path/$name"), true).use { out ->
                    str.forEach {
                        out.write(it.toByteArray())
                        // The platform line separator follows every item, including the last; on
                        // Android this is "\n".
                        out.write(System.getProperty("line.separator")?.toByteArray())
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves to the root path of shared external storage, not an app-specific directory.
     */
    fun getExternalStorageDirectory(): String = Environment.getExternalStorageDirectory().absolutePath
}
