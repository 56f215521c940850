/*
 * Shows one keyboard theme from a theme pack, with its preview image and a control panel that
 * switches between unlock, download and apply buttons. Several LiveData streams on the detail view
 * model drive the panel. Button clicks go back to that view model or to the shared pack view
 * model. A local broadcast receiver forwards download status and progress intents to
 * handleDownload. The shared view model coordinates an "apply all" run across resource types:
 * finishing a download continues that run, and a ready preview either opens the tryout screen or
 * reports back to it.
 */
package com.bralerix.ui.themes.group.keyboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.common.ViewState
import com.bralerix.data.model.pack.KeyboardDetail
import com.bralerix.ext.getSource
import com.bralerix.ext.singleClickListener
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutExitAd
import com.bralerix.plugin.databinding.FragmentThemePackKeyboardDetailBinding
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.show

class ThemePackKeyboardDetailFragment: BindingFragment<FragmentThemePackKeyboardDetailBinding>() {
    /**
     * Both view models are scoped to the host activity, so sibling fragments see the same
     * instances, including the pack item and the apply-all flags.
     */
    private val shareViewModel: ThemePackDetailViewModel by activityViewModels()
    private val detailViewModel: ThemePackKeyboardDetailViewModel by activityViewModels()

    override fun createBinding(
        
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemePackKeyboardDetailBinding {
        return FragmentThemePackKeyboardDetailBinding.inflate(inflater)
    }

    /**
     * Created on first bindReceiver call and kept so the same instance can be unregistered in
     * onDestroy.
     */
    private var mReceiver: DownloadPackThemeReceiver? = null

    /**
     * Filled from arguments in initViews; both stay empty strings when there are no arguments.
     */
    private var source: String = ""
    private var themeId: String = ""
    /**
     * Tags this fragment's calls to the shared view model and is compared against the type in
     * changeUnlockClick events.
     */
    private val resType = ResType.KEYBOARD

    override fun initObservers() {
        detailViewModel.themeInfoState.observe(this) { onViewStateChanged(it) }

        // Does nothing when the shared view model has no pack item yet.
        loadThemeDetail()

        detailViewModel.unlockState.observe(this) { onControlStateChanged(it) }

        detailViewModel.downloadProgress.observe(this) { onDownloadProgressChanged(it) }

        detailViewModel.previewApplyState.observe(this) { onThemeApplyPreviewState(it) }

        shareViewModel.changeUnlockClick.observe(this) { onResTypeChanged(it) }
    }

    /**
     * State 1 shows loading, 2 shows the loaded detail, and any other value shows the error view
     * with retry.
     */
    fun onViewStateChanged(it: ViewState<KeyboardDetail>) {
            when (it.state) {
                1 -> showLoading()
                2 -> showThemeDetail(it.date as KeyboardDetail?)
                else -> showError()
            }
    }

    /**
     * Codes map to panels: 1 unlock, 2 ad wait, 3 download, 4 download started, 5 failure
     * snackbar, 6 downloaded; null or any other value shows the apply button.
     */
    fun onControlStateChanged(it: Int?) {
            when (it) {
                1 -> showUnlockControl()
                2 -> {
                    // Unlike the other panels this does not reset the buttons first, so the
                    // loading overlay appears over whatever was visible.
                    showAdWaitControl()
                }
                3 -> {
                    showDownloadControl()
                    // An apply-all run cannot continue while this theme still needs downloading,
                    // so the run is ended here.
                    if (shareViewModel.isApplyIng()) {
                        shareViewModel.endApplyAll()
                    }
                }
                4 -> showOnStartDownload()
                5 -> showDownloadError()
                6 -> {
                    showOnThemeDownloaded()
                    // During apply-all, a finished download goes straight to preview application,
                    // whose result arrives in onThemeApplyPreviewState.
                    if (shareViewModel.isApplyIng()) {
                        detailViewModel.applyThemePreview()
                    }
                }
                else -> showApplyControl()
            }
            // Checked after every state code, so the shared view model records this resource type
            // as unlocked whichever branch ran.
            if (detailViewModel.isUnlockState()) {
                shareViewModel.markUnlockState(resType.typeName)
            }
    }

    fun onDownloadProgressChanged(it: Int?) {
            showOnDownloadProgress(it!!)
    }

    fun onThemeApplyPreviewState(it: ThemePackKeyboardDetailViewModel.ThemeApplyPreviewState) {
            // States without a pack name or source carry no apply result and are skipped.
            if (it.packName == null || it.source == null) {
                return
            }
            context?.let { context ->
                if (!shareViewModel.isApplyAll()) {
                    // Tracking params come from the pack item, or an empty TrackSpec when there is
                    // none; the page name is the host intent's source or an empty string.
                    val sub = shareViewModel.themePackItem?.let { item ->
                        ResourceReporter.buildSuperThemeSubParams(resType, item)
                    } ?: TrackSpec()
                    sub.pageName = activity?.intent?.getSource() ?: ""
                    startActivityCompat(
                        context,
                        TryoutKeyboardActivity.newSuperThemeIntent(
                            context, it.packName, null, activity?.intent?.getSource() ?: "", sub
                        )
                    )
                } else {
                    // In apply-all mode no tryout screen opens; the shared view model is told this
                    // type has been applied.
                    shareViewModel.updateAppAllState(resType)
                }
                detailViewModel.reportApplied(activity?.intent)
            }
    }

    fun onResTypeChanged(it: ResType) {
            // When the unlock target moves to another resource type while this one waits on an ad,
            // it reverts to the locked state.
            if (it.typeName != resType.typeName) {
                if (detailViewModel.isWaitAdLoading()) {
                    detailViewModel.setLockedState()
                }
            }
    }

    override fun initViews() {
        arguments?.let {
            source = it.getSource()
            themeId = it.getString("key_request_theme") ?: ""
        }
        bindReceiver()
        initListener()
    }

    private fun bindReceiver() {
        val filter = IntentFilter()
        // Both actions reach the same receiver, which hands each intent to handleDownload.
        filter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        filter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")
        // 注册广播
        if (mReceiver == null) mReceiver = DownloadPackThemeReceiver()
        mReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().context)
                .registerReceiver(receiver, filter)
        }
    }

    private fun initListener() {
        binding.btnUnlock.singleClickListener { onUnlockClicked(it) }
    
        // free theme
        binding.btnDownload.singleClickListener { onDownloadClicked(it) }

        binding.btnApply.singleClickListener { onApplyClicked(it) }

        // Retry hides the error view and requests the detail again, which routes back through
        // onViewStateChanged.
        binding.viewDetailStatus.setRetryListener {
            binding.viewDetailStatus.setErrorVisible(false)
            loadThemeDetail()
        }
    }

    fun onUnlockClicked(v: View) {
            shareViewModel.onUnlockClick(resType)
            detailViewModel.reportUnlockClick(activity?.intent, false, "")
    }

    fun onDownloadClicked(v: View) {
            // Ignored while an apply-all run is in progress, so a manual download cannot
            // interleave with it.
            if (shareViewModel.isApplyIng()) {
                return
            }
            detailViewModel.downloadTheme()
            detailViewModel.reportUnlockClick(activity?.intent, false, "")
            detailViewModel.reportUnlockedForFree(activity?.intent, false, "")
    }

    fun onApplyClicked(v: View) {
            if (shareViewModel.isApplyIng()) {
                return
            }
            // Clearing apply-all first makes the resulting preview state open the tryout screen
            // instead of updating the apply-all state.
            shareViewModel.setApplyAll(false)
            detailViewModel.applyThemePreview()
            detailViewModel.reportApplyClick(activity?.intent, false, "")
    }

    private fun loadThemeDetail() {
        val packName = shareViewModel.themePackItem ?: return
        detailViewModel.attachThemeDetail(packName)
    }

    private fun showLoading() {
        binding.viewDetailStatus.setLoadingVisible(true)
    }

    private fun showError() {
        stopLoading()
        binding.viewDetailStatus.setErrorVisible(true)
    }

    private fun stopLoading() {
        binding.viewDetailStatus.setLoadingVisible(false)
    }
    
    private fun showThemeDetail(themeDetail: KeyboardDetail?) {
        binding.flContentLayout.visibility = View.VISIBLE
        stopLoading()
        // orEmpty treats a null detail or a null URL as empty, so the !! below only runs when a
        // URL is present.
        if (themeDetail?.previewImg.orEmpty().isNotEmpty()) {
            Glide.with(this)
                .load(themeDetail!!.previewImg)
                .placeholder(R.drawable.placeholder_theme_detail_preview)
                .addListener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks return false, so Glide still shows the error placeholder
                        // or the image itself. The shared view model gets the drawable, or null on
                        // failure, for its background.
                        shareViewModel.loadZalleRioBg(null)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        shareViewModel.loadZalleRioBg(resource)
                        return false
                    }
                })
                .into(binding.imgThemePreview)
        }
    }

    private fun showDownloadError() {
        Snackbar.make(binding.root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Most show methods call this first so only one control is visible; showAdWaitControl and
     * showOnDownloadProgress do not.
     */
    private fun resetThemeControlPanel() {
        binding.btnUnlock.visibility = View.GONE
        binding.btnDownload.visibility = View.GONE
        binding.btnApply.visibility = View.GONE
        binding.progressBar.root.visibility = View.GONE
    }

    private fun showUnlockControl() {
        resetThemeControlPanel()
        binding.btnUnlock.isEnabled = true
        binding.btnUnlock.visibility = View.VISIBLE
    }

    private fun showAdWaitControl() {
        binding.progressBar.root.show()
        binding.progressBar.progressText.text = getString(R.string.loading)
    }

    private fun showDownloadControl() {
        resetThemeControlPanel()
        binding.btnDownload.visibility = View.VISIBLE
    }

    private fun showOnStartDownload() {
        resetThemeControlPanel()
        binding.progressBar.progressText.text = getString(R.string.keyboards_downloading)
        binding.progressBar.root.visibility = View.VISIBLE
    }

    private fun showOnDownloadProgress(progress: Int) {
        // Only moves the bar; its visibility is set by showOnStartDownload and cleared by
        // resetThemeControlPanel.
        binding.progressBar.progressDownload.progress = progress
    }

    private fun showOnThemeDownloaded() {
        showApplyControl()
    }

    private fun showApplyControl() {
        resetThemeControlPanel()
        binding.btnApply.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // The receiver is removed in onDestroy, not onDestroyView, so broadcasts can arrive while
        // the view is gone.
        mReceiver?.let {
            LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().context)
                .unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Ad loads are requested again on every resume, using the host activity.
        activity?.let {
            KeyboardRewardAd.loadAd(it)
            KeyboardTryoutExitAd.loadAd(it)
            ZalleRioTryoutBannerAd.loadAd(it)
        }
    }

    inner class DownloadPackThemeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts arriving after detachment are dropped, since the activity-scoped view
            // models need an attached fragment.
            if (!isAdded) return
            detailViewModel.handleDownload(intent)
        }
    }
}
