/*
 * download() registers the task by url and queues run() on a two-thread pool. run() fetches the
 * body into tempPath, renames it to savePath, unzips it and checks that it loads as a PackTheme.
 * Whatever the outcome, the temp file is deleted and the task leaves the map. A status broadcast
 * is then posted to the main thread, where a success first creates and saves the pack theme.
 * Progress broadcasts are posted from the worker thread as bytes arrive.
 */
package com.bralerix.manager

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralerix.application.ApplicationHelper
import com.bralerix.download.ThemeDownloadTask
import com.bralerix.keyboardtheme.ThemeManager
import com.bralerix.keyboardtheme.pack.PackTheme
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream

/**
 * Downloads theme packages into the pack-theme cache (ThemeDownloadTask.savePath), one task per
 * url at a time, unpacks each next to it and installs it as a pack theme of ThemeManager (a package
 * that holds no theme fails), and reports through local broadcasts: PROGRESS_CHANGED ("url", "progress"
 * 0..100, 100 once installed) and STATUS_CHANGED ("url", "status": 1 done, 3 failed, with "show_tip").
 */
object ThemeDownloadManager {

    private const val TAG = "ThemeDownloadManager"
    const val ACTION_STATUS_CHANGED = "com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED"
    const val ACTION_PROGRESS_CHANGED = "com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED"
    const val STATUS_DOWNLOADING = 0
    const val STATUS_SUCCESS = 1
    const val STATUS_FAILED = 3

    /**
     * Holds a task only while it runs. It is keyed by url, and the entry is removed before the
     * status broadcast, so receivers see isDownloading false.
     */
    private val tasks = ConcurrentHashMap<String, ThemeDownloadTask>()
    /**
     * At most two downloads run at once; the rest wait in the pool's queue.
     */
    private val executor = Executors.newFixedThreadPool(2)
    /**
     * Built on the first fetch with a 15 s connect timeout and a 30 s read timeout, then shared by
     * all downloads.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun isDownloading(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return tasks[url]?.status == STATUS_DOWNLOADING
    }

    /** Starts downloading [url] as theme [packageName]; a download of the same url already running is kept. */
    fun download(name: String, url: String, packageName: String) {
        val task = ThemeDownloadTask(name, url, packageName)
        // putIfAbsent is atomic, so of two calls with the same url only the first task runs. The
        // second call's name and package name are dropped.
        if (tasks.putIfAbsent(url, task) != null) return
        // This runs on the caller's thread before the task is queued, ahead of any work on the
        // pool.
        task.initSavePath()
        executor.execute { run(task) }
    }

    private fun run(task: ThemeDownloadTask) {
        var dir: File? = null
        // Any exception from fetch or unpack marks the download failed; dir then stays null.
        val ok = try {
            fetch(task)
            dir = unpack(task)
            true
        } catch (e: Exception) {
            Log.w(TAG, "download ${task.url} failed", e)
            false
        }
        // This runs on both paths. After a successful rename the temp file is already gone, so the
        // delete finds nothing.
        File(task.tempPath).delete()
        task.status = if (ok) STATUS_SUCCESS else STATUS_FAILED
        tasks.remove(task.url)
        // A read-only copy for the lambda, which runs later on the main thread.
        val installed = dir
        broadcast(Intent(ACTION_STATUS_CHANGED).apply {
            putExtra("url", task.url)
            putExtra("package_name", task.packageName)
            putExtra("status", task.status)
            // The tip is requested only for a failure.
            putExtra("show_tip", !ok)
        }) {
            if (installed != null) {
                // This runs on the main thread just before the status broadcast, so receivers
                // already find the new theme in ThemeManager's lists.
                ThemeManager.getInstance().createPackTheme(task.name, installed.absolutePath, task.packageName)
                ThemeManager.getInstance().saveAllPackTheme()
            }
        }
        // The pages take 100 as a finished download: sent only once the theme is installed.
        if (ok) progress(task, 100)
    }

    /**
     * Unpacks the downloaded package one level down in a folder of its own (PackTheme.deleteFiles
     * removes the pack folder's parent); it must hold a theme's resources.
     */
    private fun unpack(task: ThemeDownloadTask): File {
        val archive = File(task.savePath)
        // Example: savePath /cache/x.zip with package p unpacks into /cache/p/pack. Leftovers from
        // an earlier unpack of the same package are removed first.
        val dir = File(File(archive.parentFile, task.packageName), "pack")
        dir.deleteRecursively()
        ZipInputStream(archive.inputStream()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(dir, entry.name)
                // An entry such as ../a resolves to /cache/p/a, which is not under /cache/p/pack/,
                // so it throws and the download fails. The trailing separator also rejects a
                // sibling folder such as /cache/p/pack2.
                if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    throw IOException("entry outside the package: ${entry.name}")
                }
                // Directory entries are skipped because folders are made from each file's parent
                // instead.
                if (entry.isDirectory) continue
                out.parentFile?.mkdirs()
                out.outputStream().use { zip.copyTo(it) }
            }
        }
        // A package that does not load is removed again, and the download is reported as failed.
        if (!PackTheme(task.name, dir.absolutePath, task.packageName).loadResource(ApplicationHelper.getInstance().context)) {
            dir.deleteRecursively()
            throw IOException("no theme in the package")
        }
        return dir
    }

    private fun fetch(task: ThemeDownloadTask) {
        val request = Request.Builder().url(task.url).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IOException("empty body")
            // contentLength is -1 when the server sends no length. fileSize is then -1 and no
            // progress below 100 is sent.
            task.fileSize = body.contentLength().toInt()
            val temp = File(task.tempPath)
            temp.parentFile?.mkdirs()
            // Starting at -1 lets the first percent, 0, be sent.
            var lastPercent = -1
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        task.complete += read
                        val percent = if (task.fileSize > 0) task.getPercent() else -1
                        // Only values 0..99 that differ from the last sent are broadcast, so one
                        // download sends at most 100 progress broadcasts before the final 100.
                        if (percent in 0..99 && percent != lastPercent) {
                            lastPercent = percent
                            progress(task, percent)
                        }
                    }
                }
            }
            val target = File(task.savePath)
            // An old file at savePath is removed so it does not block the rename.
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move ${temp.name} into place")
        }
    }

    private fun progress(task: ThemeDownloadTask, percent: Int) {
        broadcast(Intent(ACTION_PROGRESS_CHANGED).apply {
            putExtra("url", task.url)
            putExtra("progress", percent)
        })
    }

    /** Sends [intent] on the main thread, after [before] (which changes the theme lists there). */
    private fun broadcast(intent: Intent, before: () -> Unit = {}) {
        val context = ApplicationHelper.getInstance().context
        // Posting keeps receivers and theme changes on the main thread, and the handler runs posts
        // in order, so the status broadcast precedes the final progress 100.
        ApplicationHelper.getInstance().getMainHandler().post {
            before()
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
