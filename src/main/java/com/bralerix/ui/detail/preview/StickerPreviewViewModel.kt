/*
 * Holds the state of a sticker preview screen and reports its analytics. attach stores the
 * resource and page name and reports the page show. loadStickerDetail and downloadSticker read
 * that stored resource, so attach must run first. Unlocking or downloading drives stickerStatus
 * and downloadProgress through a timed progress run that ends by saving the sticker through
 * Sticker2Manager. Each report builds a TrackSpec from the stored resource and the page_name extra
 * of the intent passed in, usually the shared intent field that attach fills.
 */
package com.bralerix.ui.detail.preview

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.kk.subscribe.ui.Subscribe
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerSizeInfo
import com.bralerix.manager.Sticker2Manager
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.appsflyer.AppsFlyerReporter
import com.bralerix.plugin.track.imeExtra
import com.bralerix.plugin.track.putSpec
import com.bralerix.plugin.track.toReportUnlockList
import com.bralerix.plugin.track.toReportUnlockType
import com.bralerix.ui.list.StickerResViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StickerPreviewViewModel: ViewModel() {
    companion object{
        /**
         * Fallback used when the sticker's first image can't be loaded or there is none to
         * measure.
         */
        internal val DEFAULT_STICKER_SIZE = StickerSizeInfo(100, 100, 100)
        const val STICKER_STATUS_FREE = 1
        const val STICKER_STATUS_LOCK = 2
        const val STICKER_STATUS_UNLOCKED = 3
        const val STICKER_STATUS_DOWNLOADING = 4
        const val STICKER_STATUS_DOWNLOADED = 5

        const val EXTRA_STICKER_RES = "extra_sticker_res"



    }

    /**
     * Stays null until attach is called. While it is null, detail loading publishes no item and
     * downloadSticker does nothing.
     */
    private var resItem : StickerResViewItem? = null

    private val _stickerItem = MutableLiveData<ResStickerItem?>()
    val stickerItem: LiveData<ResStickerItem?> = _stickerItem

    //这里注意区分是初始状态下免费/锁定的Sticker，还是已下载
    internal val _stickerStatus = MutableLiveData<Int>()
    val stickerStatus: LiveData<Int> = _stickerStatus

    internal val _downloadProgress = MutableLiveData<Int>()
    val downloadProgress = _downloadProgress

    /**
     * Carries only the page_name extra set in attach. Callers pass it to the report methods.
     */
    val intent = Intent()
    var pageName = "customize_page_Sticker"
    private val PAGE_TYPE = "popup"


    /**
     * Missing title or key report as "0". isDetailPage adds page_type "popup", which the unlock
     * popup reports leave out.
     */
    private fun buildTrackParam(intent: Intent, isDetailPage: Boolean=false): TrackSpec {
        val trackParam = TrackSpec()
        trackParam.pageName = intent.getStringExtra("page_name") ?: ""
        trackParam.type = "sticker"
        trackParam.title = resItem?.res?.title ?: "0"
        trackParam.key = resItem?.res?.key ?: "0"
        val lock = resItem?.res?.lock
        trackParam.unlockList = lock.toReportUnlockList()
        trackParam.unlockType = lock.toReportUnlockType()
        // Lock type 1 is the locked case here, as in initStickerStatus, and it reports a cost
        // count of 1.
        if (lock?.type == 1) {
            trackParam.costCnt = 1
        }
        trackParam.target = "0"
        if(isDetailPage) {
            trackParam.putExtra("page_type", PAGE_TYPE)
        }
        return trackParam
    }

    private fun reportPageShow(intent: Intent?) {
        reportAction(intent, "show")
    }

    /**
     * Sends every detail page action to MultiReporter. Only "show" and "unlock_click" also go to
     * AppsFlyer. A null intent reports nothing.
     */
    private fun reportAction(intent: Intent?, actionItem: String) {
        intent ?: return
        val trackParam = buildTrackParam(intent, true)
        val context = App.getContext()
        val extra = imeExtra(context)
        extra.putSpec(trackParam)
        MultiReporter.customEvent("rs_detail_page", actionItem, extra)
        if (actionItem == "show" || actionItem == "unlock_click") {
            AppsFlyerReporter.reportEvent("rs_detail_page", actionItem, extra.bundle())
        }
    }

    fun reportUnlockDialogShow(intent: Intent?) {
        reportUnlockDialogAction(intent, "show")
    }

    /**
     * Reports to the unlock popup event, without page_type.
     */
    fun reportUnlockDialogAction(intent: Intent?, action: String) {
        intent ?: return
        val trackParam = buildTrackParam(intent)
        val context = App.getContext()
        val extra = imeExtra(context)
        extra.putSpec(trackParam)
        MultiReporter.customEvent("rs_unlock_popup", action, extra)
    }

    fun reportUnlockClick(intent: Intent?) {
        reportAction(intent, "unlock_click")
    }

    fun reportApplied(intent: Intent?) {
        reportAction(intent, "apply")
    }

    fun reportApplyClick(intent: Intent?) {
        reportAction(intent, "apply_click")
    }

    fun reportUnlocked(intent: Intent?) {
        reportAction(intent, "unlock")
    }

    /**
     * Measures the first sticker config by loading it as a bitmap. Its width, height and byte
     * count become the size info.
     */
    internal suspend fun getStickerSizeInfo(resItem: ResStickerItem): StickerSizeInfo {
        return resItem.stickerContent?.run {
            val element = stickerConfigs?.firstOrNull()
            if (element != null) {
                // Glide's submit().get() blocks until the load finishes, so it runs on the IO
                // dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        val bitmapSourceTarget = Glide.with(ApplicationHelper.getInstance().context)
                            .asBitmap()
                            .load(element)
                            .submit()
                            .get()
                        StickerSizeInfo(
                            bitmapSourceTarget.width,
                            bitmapSourceTarget.height,
                            bitmapSourceTarget.byteCount.toLong()
                        )
                    } catch (e: Exception) {
                        // A failed load falls back to the default size rather than failing the
                        // save.
                        DEFAULT_STICKER_SIZE
                    }
                }
            } else {
                DEFAULT_STICKER_SIZE
            }
        } ?: DEFAULT_STICKER_SIZE
    }

    internal suspend fun saveSticker(resItem: ResStickerItem) {
        withContext(Dispatchers.IO) {
            val context = ApplicationHelper.getInstance().context ?: return@withContext
            val sizeInfo = getStickerSizeInfo(resItem)
            val result = Sticker2Manager.getInstance().save(
                context,
                resItem.toStickerGroup(sizeInfo)
            )
            // The sticker_added broadcast goes out only after a successful save.
            if (!result) return@withContext
            val uiIntent = Intent("com.ikeyboard.theme.pastel.girly.sticker_added")
            LocalBroadcastManager.getInstance(context).sendBroadcast(uiIntent)
        }
    }

    //往Tryout Activity的跳转意图中添加埋点参数
    fun addReportSpecToTryout(intent: Intent?, tryoutIntent: Intent) {
        intent ?: return
        tryoutIntent.addTrackSpec(buildTrackParam(intent))
    }

    //保存资源和页面名，并上报页面展示
    fun attach(resItem:StickerResViewItem?, pageName : String) {
        this.resItem = resItem
        this.pageName = pageName
        intent.putExtra("page_name", pageName)
        reportPageShow(intent)
    }

    /**
     * With no res, stickerItem keeps its previous value, but the status is still worked out.
     */
    fun loadStickerDetail() {
        this.resItem?.res?.let {
            _stickerItem.value =  it
        }
        initStickerStatus()
    }

    /**
     * Checked in order: a sticker already added is DOWNLOADED, then a subscriber gets FREE, then
     * lock type 1 is LOCK and any other lock type is FREE. With no lock, no status is posted.
     */
    private fun initStickerStatus() {
        if (resItem?.isAdded == true) { //本地已有该sticker
            _stickerStatus.value = STICKER_STATUS_DOWNLOADED
            return
        }
        if (Subscribe.isSubscribed()) {
            _stickerStatus.value = STICKER_STATUS_FREE
            return
        }
        val lock = resItem?.res?.lock ?: return
        if (lock.type == 1) {
            _stickerStatus.value =
                STICKER_STATUS_LOCK
        } else {
            _stickerStatus.value = STICKER_STATUS_FREE
        }
    }

    /**
     * Observers see UNLOCKED first. DOWNLOADING follows once the download coroutine starts.
     */
    fun unlockSticker() {
        _stickerStatus.setValue(STICKER_STATUS_UNLOCKED)
        downloadSticker()
    }

    fun downloadSticker() {
        val resItem = resItem?.res ?: return
        viewModelScope.launch {
            _stickerStatus.value = StickerPreviewViewModel.STICKER_STATUS_DOWNLOADING
            // Posts 21 steps from 0 to 80, each after 50 to 100 ms, so about 1 to 2 seconds pass
            // before the save starts.
            for (progress in 0..80 step 4) {
                _downloadProgress.value = progress
                delay((50..100).random().toLong())
            }
            saveSticker(resItem)
            // Progress jumps from 80 straight to 100 only after saveSticker returns, whatever the
            // save result.
            delay((100).toLong())
            _downloadProgress.value = 100
            _stickerStatus.value = StickerPreviewViewModel.STICKER_STATUS_DOWNLOADED
        }
    }
}
