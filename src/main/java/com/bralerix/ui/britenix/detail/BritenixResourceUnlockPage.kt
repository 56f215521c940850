/*
 * Sits between BritenixDetailActivity and UnlockBottomSheetFragment. The sheet gets this page,
 * registers its download listener through setResourceListener, and calls back for ads, title,
 * unlock, apply and reports, all of which the activity answers. The activity drives the download
 * methods here, and these reach the sheet only while its listener is still alive.
 */
package com.bralerix.ui.britenix.detail

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FullscreenAd
import com.bralerix.plugin.ad.britenix.BritenixUnlockNativeAd
import com.bralerix.plugin.ad.britenix.BritenixUnlockRewardAd
import com.bralerix.ui.common.ResourceDownloadListener
import com.bralerix.ui.common.UnlockResourcePage
import com.bralerix.ui.unlock.UnlockBottomSheetFragment
import java.lang.ref.WeakReference

/**
 * The detail page's side of the unlock sheet: the sheet plays the item's unlock ad and, once the
 * reward is earned, asks the page to unlock; the page's download progress is passed to the sheet.
 */
class BritenixResourceUnlockPage(private val activity: BritenixDetailActivity) : UnlockResourcePage {

    /**
     * Held weakly so this page does not keep a closed sheet alive. It is null until the sheet
     * registers, and the download calls do nothing until then.
     */
    private var listenerRef: WeakReference<ResourceDownloadListener?>? = null

    /** Mode 0: the item is locked; mode 1: the unlock already runs. */
    fun showUnlockDialog(mode: Int) {
        // No sheet is shown over a finishing activity.
        if (activity.isFinishing) return
        val fragment = UnlockBottomSheetFragment.newInstance(this)
        // The sheet reads the mode under key_mode_params.
        fragment.arguments = bundleOf("key_mode_params" to mode)
        fragment.showAllowingStateLoss(activity.supportFragmentManager, "UnlockSheetFragment")
    }

    fun startDownload() {
        listenerRef?.get()?.onStartDownload()
    }

    fun updateDownloadProgress(progress: Int) {
        listenerRef?.get()?.onProgress(progress)
    }

    fun completeDownload() {
        listenerRef?.get()?.onDownloaded()
    }

    /**
     * The ad is chosen from the activity's resType.
     */
    override fun getUnlockAd(): FullscreenAd = BritenixUnlockRewardAd.from(activity.resType)

    override fun getEmbeddedAd(): EmbeddedAd = BritenixUnlockNativeAd.from(activity.resType)

    override fun getUnlockedTitle(): String = activity.getString(R.string.keyboards_unlock_title)

    override fun unlockResource() = activity.unlockResource()

    override fun applyResource() = activity.applyResource()

    override fun reportAction(action: String) = activity.reportAction(action)

    override fun setResourceListener(listener: ResourceDownloadListener?) {
        listenerRef = WeakReference(listener)
    }

    override fun getResourcePage(): FragmentActivity = activity
}
