/*
 * Shows the keyboard part of a theme pack as a detail screen. It loads the pack's keyboard detail
 * into a preview image, then switches one control panel between the unlock, ad-wait, download,
 * progress and apply states as the detail view model's LiveData changes. Button clicks go to two
 * activity-scoped view models; the shared one tracks whether an apply-all run is in progress and
 * which resource type was clicked. Download status and progress arrive as local broadcasts, are
 * passed to the detail view model, and come back as control-state and progress values. The
 * receiver is registered in initViews and unregistered in onDestroy.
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
import com.bralerix.plugin.ad.font.ZalleRioTryoutBannerAd
import com.bralerix.plugin.ad.keyboard.KeyboardRewardAd
import com.bralerix.plugin.ad.keyboard.KeyboardTryoutExitAd
import com.bralerix.plugin.databinding.FragmentThemePackKeyboardDetail1Binding
import com.bralerix.plugin.track.ResType
import com.bralerix.plugin.track.ResourceReporter
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.themes.group.detail.ThemePackDetailViewModel
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.show

class ThemePackKeyboardDetailFragment1 : BindingFragment<FragmentThemePackKeyboardDetail1Binding>() {
    /**
     * Both view models are scoped to the host activity, so their state outlives this fragment and
     * is shared with any other fragment of that activity that requests them.
     */
    private val shareViewModel: ThemePackDetailViewModel by activityViewModels()
    private val detailViewModel: ThemePackKeyboardDetailViewModel by activityViewModels()

    /**
     * Kept in a field so that onDestroy unregisters the same instance that bindReceiver
     * registered.
     */
    private var mReceiver: DownloadPackThemeReceiver? = null
    private var source = ""
    private var themeId = ""
    /**
     * This type is used to request an unlock, to compare against clicked types, and to mark the
     * unlock state.
     */
    private val resType = ResType.KEYBOARD

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentThemePackKeyboardDetail1Binding = FragmentThemePackKeyboardDetail1Binding.inflate(inflater)

    override fun initViews() {
        // With no arguments, source and themeId stay empty strings; a missing theme key also gives
        // an empty string.
        arguments?.let { arg ->
            source = arg.getSource()
            themeId = arg.getString("key_request_theme") ?: ""
        }
        bindReceiver()
        initListener()
    }

    private fun bindReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")
        intentFilter.addAction("com.nordara.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")

        // The null check means repeated calls reuse one receiver instance instead of creating
        // another.
        if (mReceiver == null) {
            mReceiver = DownloadPackThemeReceiver()
        }
        // The receiver is registered on LocalBroadcastManager, so only in-process broadcasts with
        // the two download actions reach it.
        mReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().context)
                .registerReceiver(receiver, intentFilter)
        }
    }

    private fun initListener() {
        with(binding) {
            btnUnlock.singleClickListener(::onUnlockClicked)
            btnDownload.singleClickListener(::onDownloadClicked)
            btnApply.singleClickListener(::onApplyClicked)
            viewDetailStatus.setRetryListener(::onRetryClicked)
        }
    }

    override fun initObservers() {
        with(detailViewModel) {
            themeInfoState.observe(this@ThemePackKeyboardDetailFragment1) { onViewStateChanged(it) }
            // Loading starts only after themeInfoState has an observer, so its loading and result
            // states reach onViewStateChanged.
            loadThemeDetail()
            unlockState.observe(this@ThemePackKeyboardDetailFragment1) { onControlStateChanged(it) }
            downloadProgress.observe(this@ThemePackKeyboardDetailFragment1) { onDownloadProgressChanged(it) }
            previewApplyState.observe(this@ThemePackKeyboardDetailFragment1) { onThemeApplyPreviewState(it) }
        }
        with(shareViewModel) {
            // This is the shared click signal for any resource type; here it is used to cancel
            // this fragment's ad wait when a different type is clicked.
            changeUnlockClick.observe(this@ThemePackKeyboardDetailFragment1) { onResTypeChanged(it) }
        }
    }

    fun onUnlockClicked(v: View) {
        shareViewModel.onUnlockClick(resType)
        detailViewModel.reportUnlockClick(activity?.intent, false, "")
    }

    fun onDownloadClicked(v: View) {
        // Download and apply clicks are ignored while the shared model reports an apply in
        // progress, so a manual action cannot interleave with it.
        if (shareViewModel.isApplyIng()) {
            return
        }
        detailViewModel.downloadTheme()
        // A download reports both a click event and a free-unlock event.
        detailViewModel.reportUnlockClick(activity?.intent, false, "")
        detailViewModel.reportUnlockedForFree(activity?.intent, false, "")
    }

    fun onApplyClicked(v: View) {
        if (shareViewModel.isApplyIng()) {
            return
        }
        // Clearing the apply-all flag makes onThemeApplyPreviewState open the tryout screen
        // instead of updating the apply-all state.
        shareViewModel.setApplyAll(false)
        detailViewModel.applyThemePreview()
        detailViewModel.reportApplyClick(activity?.intent, false, "")
    }

    private fun onRetryClicked() {
        // The error view is hidden first; the reload then shows the loading view through state 1.
        binding.viewDetailStatus.setErrorVisible(false)
        loadThemeDetail()
    }

    fun onThemeApplyPreviewState(state: ThemePackKeyboardDetailViewModel.ThemeApplyPreviewState) {
        // A state without packName or without source is ignored, so nothing happens until the view
        // model fills both.
        if (state.packName == null || state.source == null) {
            return
        }
        context?.let { ctx ->
            val isApplyAll = shareViewModel.isApplyAll()
            if (!isApplyAll) {
                // Without a pack item the tracking spec falls back to a default TrackSpec; its
                // page name is always overwritten with the intent's source, or an empty string if
                // there is none.
                val trackSpec = shareViewModel.themePackItem?.let { theme ->
                    ResourceReporter.buildSuperThemeSubParams(resType, theme)
                } ?: TrackSpec()
                trackSpec.pageName = activity?.intent?.getSource().orEmpty()
                ctx.startActivityCompat(
                    TryoutKeyboardActivity.newSuperThemeIntent(
                        ctx,
                        state.packName,
                        null,
                        activity?.intent?.getSource().orEmpty(),
                        trackSpec
                    )
                )
            } else {
                // During an apply-all run, this fragment only reports its type to the shared model
                // and does not open a tryout screen.
                shareViewModel.updateAppAllState(resType)
            }
            // The apply is reported in both branches, whenever a context is present.
            detailViewModel.reportApplied(activity?.intent)
        }
    }

    fun onResTypeChanged(type: ResType) {
        // Types are compared by typeName. For example, if the user clicks another type's unlock
        // while this fragment shows state 2, this fragment returns to the locked state.
        if (type.typeName != resType.typeName &&
            detailViewModel.isWaitAdLoading()
        ) {
            detailViewModel.setLockedState()
        }
    }

    fun onViewStateChanged(viewStateModel: ViewState<*>) {
        // State 1 means loading and state 2 means success, with date holding a KeyboardDetail or
        // null; any other value shows the error view.
        when (viewStateModel.state) {
            1 -> {
                showLoading()
            }
            2 -> {
                // The nullable cast accepts a null date; showThemeDetail then only reveals the
                // layout.
                showThemeDetail(viewStateModel.date as KeyboardDetail?)
            }
            else -> {
                showError()
            }
        }
    }

    // Control states: 1 unlock, 2 waiting for ad, 3 needs download, 4 download started,
    // 5 download failed, 6 downloaded; anything else shows the apply button.
    fun onControlStateChanged(state: Int?) {
        when (state) {
            1 -> {
                showUnlockControl()
            }
            2 -> {
                // Unlike the other states, ad wait does not reset the panel, so the progress view
                // appears over whatever buttons are already visible, labelled as loading.
                showAdWaitControl()
            }
            3 -> {
                showDownloadControl()
                // If an apply-all run reaches a theme that still needs a download, the run is
                // ended here.
                if (shareViewModel.isApplyIng()) {
                    shareViewModel.endApplyAll()
                }
            }
            4 -> {
                showOnStartDownload()
            }
            5 -> {
                showDownloadError()
            }
            6 -> {
                showOnThemeDownloaded()
                // During an apply-all run, a finished download goes straight on to applying the
                // preview, which then reaches onThemeApplyPreviewState.
                if (shareViewModel.isApplyIng()) {
                    detailViewModel.applyThemePreview()
                }
            }
            else -> {
                showApplyControl()
            }
        }
        // This runs after every state, whichever branch was taken, so the shared model learns that
        // this type is unlocked.
        if (detailViewModel.isUnlockState()) {
            shareViewModel.markUnlockState(resType.typeName)
        }
    }

    fun onDownloadProgressChanged(progress: Int?) {
        showOnDownloadProgress(progress!!)
    }

    private fun loadThemeDetail() {
        // If the shared model has no pack item, nothing is attached and the status view keeps
        // whatever it was showing.
        shareViewModel.themePackItem?.let {
            detailViewModel.attachThemeDetail(it)
        }
    }

    /**
     * Hides all three buttons and the progress panel, so each show method that calls this ends
     * with exactly one visible control.
     */
    private fun resetThemeControlPanel() {
        with(binding) {
            btnUnlock.visibility = View.GONE
            btnDownload.visibility = View.GONE
            btnApply.visibility = View.GONE
            progressBar.root.visibility = View.GONE
        }
    }

    private fun showAdWaitControl() {
        binding.progressBar.root.show()
        binding.progressBar.progressText.text = getString(com.bralerix.plugin.R.string.loading)
    }

    private fun showApplyControl() {
        resetThemeControlPanel()
        binding.btnApply.visibility = View.VISIBLE
    }

    private fun showDownloadControl() {
        resetThemeControlPanel()
        binding.btnDownload.visibility = View.VISIBLE
    }

    private fun showDownloadError() {
        // Only a snackbar is shown; the panel is not reset, so the progress view from state 4
        // stays until another state arrives.
        Snackbar.make(binding.root, com.bralerix.plugin.R.string.download_failed, Snackbar.LENGTH_SHORT)
            .show()
    }

    private fun showError() {
        stopLoading()
        binding.viewDetailStatus.setErrorVisible(true)
    }

    private fun showLoading() {
        binding.viewDetailStatus.setLoadingVisible(true)
    }

    private fun showOnDownloadProgress(progress: Int) {
        binding.progressBar.progressDownload.progress = progress
    }

    private fun showOnStartDownload() {
        resetThemeControlPanel()
        binding.progressBar.progressText.text = getString(com.bralerix.plugin.R.string.keyboards_downloading)
        binding.progressBar.root.visibility = View.VISIBLE
    }

    private fun showOnThemeDownloaded() {
        showApplyControl()
    }

    private fun showThemeDetail(themeDetail: KeyboardDetail?) {
        // The content layout is shown and loading is stopped even when the detail is null.
        binding.flContentLayout.visibility = View.VISIBLE
        stopLoading()
        if (themeDetail == null) {
            return
        }
        // An empty preview URL skips Glide entirely, which leaves the image view unchanged and
        // never calls loadZalleRioBg.
        if (themeDetail.previewImg.isNotEmpty()) {
            Glide.with(this).load(themeDetail.previewImg)
                .placeholder(com.bralerix.plugin.R.drawable.placeholder_theme_detail_preview)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Each callback returns false, so Glide continues its own handling of the
                        // target. The shared model gets null on failure and the loaded drawable on
                        // success.
                        shareViewModel.loadZalleRioBg(null)
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        shareViewModel.loadZalleRioBg(resource)
                        return false
                    }
                })
                .into(binding.imgThemePreview)
        }
    }

    private fun showUnlockControl() {
        resetThemeControlPanel()
        binding.btnUnlock.isEnabled = true
        binding.btnUnlock.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        binding.viewDetailStatus.setLoadingVisible(false)
    }

    inner class DownloadPackThemeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The isAdded check drops broadcasts that arrive while the fragment is not attached,
            // because the receiver stays registered until onDestroy.
            if (isAdded) {
                detailViewModel.handleDownload(intent)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering happens before super.onDestroy, using the stored instance.
        mReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(ApplicationHelper.getInstance().context)
                .unregisterReceiver(receiver)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Loading of the three ads starts again on every resume, but only while the fragment is
        // attached to an activity.
        activity?.let {
            KeyboardRewardAd.loadAd(it)
            KeyboardTryoutExitAd.loadAd(it)
            ZalleRioTryoutBannerAd.loadAd(it)
        }
    }
}
