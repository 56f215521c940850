/*
 * Runs one AI background-generation request at a time as a process-wide singleton. postAiRequest
 * publishes the item and starts the request coroutine. onUnlock then either polls each second on a
 * main-thread handler for a prompt id or queries the result directly, while a second handler loop
 * drives a simulated progress bar. Screens observe the LiveData fields, failures end in
 * generalFailed or the timeout in doQueryTask, and onReset clears every pending post, job and
 * counter. The remaining helpers copy or re-encode a picked image into the cache directory for
 * upload.
 */
package com.quaberia.diy.theme.ai

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.DiySaveBackgroundTask
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.ai.AiRepository
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DiyAiHelper {
    private const val TAG = "DiyAiHelper"

    private const val DIY_ICON = "diy_icon"

    /**
     * Progress is held at 99 while generating; doQueryTask's timeout pushes 100 through
     * cancelProgressTask.
     */
    private const val MAX_PROGRESS = 100
    private const val GENERATE_MAX_PROGRESS = 99

    private const val MAX_DELAY_COUNT = 600
    private const val DELAY_TIME = 1000L
    /**
     * Converted with toLong, so steps up to value 70 take 857 ms each (about 60 s for 70 steps)
     * and later steps 18 s each, which puts 99 at roughly 9.5 minutes.
     */
    private const val QUICK_DELAY_TIME = 857.1429f
    private const val LONG_DELAY_TIME = 18000f

    private const val MAX_QUERY_COUNT = 60
    /**
     * delayCount counts polling ticks and queryCount counts actual queries; startTask and onReset
     * zero both.
     */
    private var delayCount = 0
    internal var queryCount = 0
    private var progressValue = 0
    private var hasProgressRunning = true
    /**
     * Set when a failure arrives for an item whose status is 0, so onUnlock can report it once the
     * reward succeeds.
     */
    private var isFailed = false

    /**
     * Main-looper handler, so polling and progress callbacks run on the main thread, as
     * LiveData.setValue requires.
     */
    internal val handler = Handler(Looper.getMainLooper())
    private val mainScope = MainScope()

    private var task: Job? = null
    private var queryTask: Job? = null

    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _apply = MutableLiveData<Boolean>()
    val apply: LiveData<Boolean> = _apply

    private val _next = MutableLiveData<Boolean>()
    val next: LiveData<Boolean> = _next

    internal val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    internal val _generateItem = MutableLiveData<DiyBgAiItem>()
    val generateItem: LiveData<DiyBgAiItem> = _generateItem

    /**
     * Cache for getAiStyleItems, cleared by onReset.
     */
    private val _styleItems = MutableLiveData<List<AiPicToPicFeatureItem>?>()

    internal val saveTask = DiySaveBackgroundTask()

    fun isAiStyle(): Boolean {
        val configValue =
            FirebaseRemoteConfig.getInstance().getString(DIY_ICON)
        // Only the exact string "1" enables the AI style; any other value returns false.
        return configValue == "1"
    }

    fun onApply() {
        _apply.value = true
    }

    fun onNext() {
        _next.value = true
    }

    fun onReset() {
        // Drops every pending post on the handler, covering both polling ticks and progress steps.
        handler.removeCallbacksAndMessages(null)
        task?.cancel()
        task = null
        queryTask?.cancel()
        queryTask = null
        delayCount = 0
        queryCount = 0
        hasProgressRunning = false
        isFailed = false
        _styleItems.value = null
        _generateItem.value = null
        _loading.value = false
    }

    suspend fun getAiStyleItems(): List<AiPicToPicFeatureItem>? {
        // A null or empty list is fetched again on each call, so an empty result is never cached;
        // setValue here means the caller must be on the main thread.
        if (_styleItems.value.isNullOrEmpty()) {
            _styleItems.value = AiRepository.getDiyBgAiFeatureList()
        }
        return _styleItems.value
    }

    fun postAiRequest(item: DiyBgAiItem) {
        // A second call while loading is logged and ignored.
        if (_loading.value == true) {
            Log.e(TAG, "postAiRequest: already exist loading task")
            return
        }

        // startTask runs first so loading is true and the item is published before the coroutine
        // starts.
        startTask(item)

        task = mainScope.launch { PostAiRequestCoroutine(item)() }
    }

    internal fun getConvertedImgFile(
        contentResolver: ContentResolver,
        picUri: Uri
    ): File? {
        val cacheDir = ApplicationHelper.getInstance().context.cacheDir.absolutePath
        val fileName = "img_${System.currentTimeMillis()}.jpg"
        val tempFile = File(cacheDir, fileName)
        // The image is decoded and written back as JPEG at quality 80; if no stream opens or
        // decoding yields no bitmap, the cache file is deleted and null is returned.
        return (contentResolver.openInputStream(picUri)?.use { inputStream ->
            tempFile.outputStream().use { fout ->
                val bitmap = BitmapFactory.decodeStream(inputStream)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, fout) ?: return@use false
                return@use true
            }
        } ?: false).let { if (!it && tempFile.exists()) tempFile.delete(); return@let if (it) tempFile else null }
    }

    internal suspend fun getUploadFile(picUri: Uri): File? = withContext(Dispatchers.IO) {
        // copy supported formats as they are, re-encode the rest to JPEG
        val contentResolver = ApplicationHelper.getInstance().context.contentResolver
        val fileExt = getUploadFileExt(contentResolver, picUri)
        // For example, image/png gives "png" and the bytes are copied unchanged, while image/gif
        // is decoded and re-encoded as JPEG.
        return@withContext if (isSupportFormat(fileExt)) {
            getUploadImgFile(contentResolver, picUri, fileExt)
        } else {
            getConvertedImgFile(contentResolver, picUri)
        }
    }

    private fun queryDiyBgAiItem(promptId: String) {
        // Each call stores the new job in queryTask, which onReset and onUnlock(false) cancel.
        queryTask = mainScope.launch { BgAiGenerateCoroutine(promptId) }
    }

    private fun startTask(item: DiyBgAiItem) {
        delayCount = 0
        queryCount = 0
        _loading.value = true
        isFailed = false
        // An existing taskId is kept; otherwise elapsedRealtime in ms becomes the new id.
        if (item.taskId == null) {
            item.taskId = SystemClock.elapsedRealtime().toString()
        }
        // Status 0 is kept; any other status is reset to 1 for the new run.
        if (item.status != 0) {
            item.status = 1
        }
        _generateItem.value = item
    }

    /**
     * Each tick adds one here and doQueryTask adds another, so delayCount rises by 2 per tick.
     */
    internal val runnable: () -> Unit = {
        delayCount++
        doQueryTask()
    }

    private val progressRunnable: () -> Unit = {
        doProgressTask()
    }

    fun removeFailedItem() {
        _generateItem.value?.let {
            // The same instance is set again so observers see the status change.
            it.status = 4
            _generateItem.value = it
        }
    }

    fun onUnlock(isAdRewardSuccess: Boolean) {
        if (isAdRewardSuccess) {
            // A failure recorded while the item had status 0 is reported now instead of starting
            // work.
            if (isFailed) {
                generalFailed()
                return
            }
            // Reassigning the same item notifies observers again.
            val value = _generateItem.value
            _generateItem.value = value
            val promptId = value?.promptId
            // Without a prompt id, poll each second until doQueryTask finds one; with one, query
            // the result directly. Progress starts in both cases.
            if (promptId.isNullOrEmpty()) {
                handler.postDelayed(runnable, DELAY_TIME)
                startProgressTask()
            } else {
                queryDiyBgAiItem(promptId ?: "")
                startProgressTask()
            }
        } else {
            // A refused reward stops the request, the result query and polling; progress and
            // loading are left as they are.
            task?.cancel()
            queryTask?.cancel()
            handler.removeCallbacks(runnable)
        }
    }

    internal fun isSupportFormat(fileExt: String): Boolean {
        // Locale.ROOT keeps lowercasing independent of the device locale.
        return when (fileExt.lowercase(Locale.ROOT)) {
            "jpg", "jpeg", "webp", "png" -> true
            else -> false
        }
    }


    internal fun getUploadImgFile(contentResolver: ContentResolver,
                                 picUri: Uri, ext: String): File {
        val cacheDir = ApplicationHelper.getInstance().context.cacheDir.absolutePath
        // An empty extension only changes the file name to .jpg; the bytes are still copied
        // unchanged.
        val fileName = if (ext.isEmpty()) {
            "img_${System.currentTimeMillis()}.jpg"
        } else {
            "img_${System.currentTimeMillis()}.${ext}"
        }
        val tempFile = File(cacheDir, fileName)
        val inputStream = contentResolver.openInputStream(picUri)
        // If no stream opens, nothing is written but the File is still returned.
        inputStream?.use {
            FileOutputStream(tempFile).use {
                val buffer = ByteArray(1024)
                var len: Int = inputStream.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (len > 0) {
                    it.write(buffer, 0, len)
                    len = inputStream.read(buffer)
                }
            }
        }
        return tempFile
    }

    internal fun getUploadFileExt(contentResolver: ContentResolver, picUri: Uri) : String {
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val mimeType = contentResolver.getType(picUri)
        // A null type from the resolver gives a null extension, returned as an empty string, which
        // isSupportFormat rejects.
        val fileExt = mimeTypeMap.getExtensionFromMimeType(mimeType)
        return fileExt ?: ""
    }

    internal fun cancelProgressTask(lastProgress: Int = -1) {
        // The default -1 leaves the shown progress unchanged; any other value is published as the
        // final one.
        if (lastProgress != -1) {
            _progress.value = lastProgress
        }
        // Clearing the flag also stops a step that is already running from rescheduling itself.
        hasProgressRunning = false
        handler.removeCallbacks(progressRunnable)
    }

    internal fun generalFailed() {
        // Stops polling but not the progress loop.
        _loading.value = false
        handler.removeCallbacks(runnable)
        _generateItem.value?.let {
            // Items with status 0 are not marked; isFailed keeps the failure for onUnlock.
            if (it.status != 0) {
                it.status = 3
                _generateItem.value = it
            } else {
                isFailed = true
            }
        }
    }

    private fun doProgressTask() {
        progressValue++
        // check bound
        val nextValue = when {
            // Values of 100 and above are shown as 99.
            progressValue >= MAX_PROGRESS -> GENERATE_MAX_PROGRESS
            progressValue < 0 -> 0
            else -> progressValue
        }
        val delayTime = if (nextValue <= 70) {
            QUICK_DELAY_TIME
        } else {
            LONG_DELAY_TIME
        }
        _progress.value = nextValue
        // The value is published first, then the loop ends at 99 or once hasProgressRunning is
        // cleared.
        if (nextValue == GENERATE_MAX_PROGRESS || !hasProgressRunning) {
            return
        }
        // schedule the next progress step
        handler.postDelayed(progressRunnable, delayTime.toLong())
    }

    internal fun startProgressTask() {
        hasProgressRunning = true
        progressValue = 0
        // Removing any queued step first keeps a restart from running two loops at once.
        handler.removeCallbacks(progressRunnable)
        handler.postDelayed(progressRunnable, QUICK_DELAY_TIME.toLong())
    }

    private fun doQueryTask() {
        val value = _generateItem.value
        delayCount++
        // query the status only on every tenth tick
        if (delayCount <= 0 || delayCount % 10 != 0) {
            handler.postDelayed(runnable, DELAY_TIME)
            return
        }

        // need query until MAX_QUERY_COUNT times
        queryCount++
        if (value?.promptId.isNullOrEmpty()) { // prompt is empty
            // After 60 queries, about 300 s of polling, the item gets status 3, loading stops and
            // progress jumps to 100.
            if (queryCount >= MAX_QUERY_COUNT) {
                _loading.value = false
                value?.let {
                    it.status = 3
                    cancelProgressTask(MAX_PROGRESS) // progress do update
                    _generateItem.value = it

                    // At timeout queryCount * 10 reports 600.
                    DiyThemeReporter.reportAiProgressInqure(value, queryCount * 10)
                    DiyThemeReporter.reportAiStyleUnlockPageFailed(value, MAX_DELAY_COUNT)
                }
            } else {
                value?.let {
                    DiyThemeReporter.reportAiProgressInqure(value, queryCount * 10)
                }
                handler.postDelayed(runnable, DELAY_TIME)
            }
        } else {
            // Once a prompt id appears, polling stops rescheduling and the result query takes
            // over.
            queryDiyBgAiItem(value?.promptId ?: "")
        }
    }
}
