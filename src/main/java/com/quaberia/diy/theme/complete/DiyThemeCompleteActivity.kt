/*
 * Shows a finished DIY keyboard theme and drives its action button through three states: unlock,
 * save and apply. newIntent stores the theme in KVParams, and initViews reads it back and draws it
 * on the keyboard view. Unlocking goes through a reward ad, or through a reward page that reports
 * back via requestLauncher. The ad listener, a timeout job and the shared view model work together
 * so that an ad loading late is still shown while an unlock is pending. Saving captures the
 * preview bitmap for DiyCompleteViewModel, whose events switch the button to apply; applying opens
 * the tryout keyboard and broadcasts a close event.
 */
package com.quaberia.diy.theme.complete

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import com.quaberia.diy.theme.DiyResource
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyThemeState
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.receiver.DiyFinishReceiver
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.ext.getApplicationFactory
import com.bralerix.ext.startActivityCompat
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EventRewardAdListener
import com.bralerix.plugin.ad.diy.DiySaveNativeAd
import com.bralerix.plugin.ad.diy.DiySaveRewardAd
import com.bralerix.plugin.ad.diy.DiyThemeDetailEnterAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutEnterAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutExitAd
import com.bralerix.plugin.ad.diy.DiyUnlockNativeAd
import com.bralerix.plugin.databinding.ActivityDiyCompleteBinding
import com.bralerix.plugin.track.ResUnlockType
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.copyTo
import com.bralerix.plugin.track.singular.AppSingularReporter
import com.bralerix.plugin.utils.KVParams
import com.bralerix.plugin.utils.Log
import com.bralerix.ui.entry.galvedex.GalvedexReport
import com.bralerix.ui.entry.galvedex.GalvedexRewardManager
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.EventObserver
import com.tallatro.util.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiyThemeCompleteActivity : BindingActivity<ActivityDiyCompleteBinding>() {
    /**
     * Both stay null if nothing was stored under KEY_CUSTOM_THEME; initThemeView then returns
     * early, and saveCustomTheme passes the nulls on to the view model.
     */
    private var diyComplete: DiyCompleteTheme? = null
    private var customTheme2: CustomTheme2? = null
    /**
     * Pending timeout that calls onRewardAdLoaded after GalvedexRewardManager.MAX_TIMEOUT_TIME.
     * onRewardAdLoaded and onAdLoadError cancel it.
     */
    private var mTimeOutTask: Job? = null
    private var unlockDialogFragment: DiyUnlockDialogFragment? = null
    private val viewModel: DiyCompleteViewModel by viewModels { getApplicationFactory() }
    internal val sharedViewModel: DiyUnlockSharedViewModel by viewModels()
    private val trackSpec = TrackSpec()

    /**
     * Added to DiySaveRewardAd in initObservers and removed in onDestroy.
     */
    private val adListener: EventRewardAdListener = object : EventRewardAdListener() {

        override fun onAdClosed(oid: String) {
            super.onAdClosed(oid)
            // Closing the ad settles the pending unlock with the listener's rewardEarned flag, so
            // a close without a reward passes false.
            onUnlockedTheme(rewardEarned)
        }

        override fun onAdLoadError(oid: String, errorMsg: String) {
            super.onAdLoadError(oid, errorMsg)
            // Item spinners and the timeout are cleared only while an unlock is pending, but the
            // wait state is closed in every case.
            if (sharedViewModel.hasWaitUnlock) {
                sharedViewModel.clearAllItemLoading()
                mTimeOutTask?.cancel()
            }
            sharedViewModel.closeWaitUnlock()
        }

        override fun onAdLoaded(oid: String) {
            super.onAdLoaded(oid)
            // A load that finishes while the user is waiting shows the ad at once; see
            // onRewardAdLoaded.
            onRewardAdLoaded()
        }
    }

    private val finishReceiver: DiyFinishReceiver = object : DiyFinishReceiver() {
        override fun close() {
            // Keeps the activity from finishing twice when it receives its own close broadcast
            // after already finishing.
            if (isFinishing) return
            finish()
        }
    }

    private fun initDataObservers() {
        // Progress goes both to the inline bar and to the shared model, so other observers of that
        // model see the same value.
        viewModel.downloadProgress.observe(this) { progress ->
            binding.progressBar.progressDownload.progress = progress
            sharedViewModel.updateProgress(progress)
        }
        viewModel.downloadComplete.observe(this) {
            onSaveThemeSuccessful()
        }
        viewModel.saveThemeFailedEvent.observe(this) {
            onSaveThemeFailed()
        }
        // Its value is read again later: onApplyThemeResult needs it to open the tryout, and
        // onBack needs it to decide on the close broadcast.
        viewModel.createThemeEvent.observe(this) {
            DiyResource.setCustomThemeObserveChanged()
        }
        viewModel.applyThemeEvent.observe(this) {
            onApplyThemeResult()
        }
        sharedViewModel.themeStateEvent.observe(this) {
            setActionState(it)
        }
        sharedViewModel.unlockByItemEvent.observe(this, EventObserver {
            startUnlockTheme(it)
        })

        sharedViewModel.applyResourceEvent.observe(this) {
            onApplyTheme()
        }

        sharedViewModel.savePartEvent.observe(this, EventObserver {
            saveCustomTheme(true)
        })
    }

    private fun initThemeView() {
        val tempCustomTheme = customTheme2 ?: return
        val diyTheme = this.diyComplete
        // The adjusted image takes precedence over the raw one. With neither, null is passed as
        // the background.
        val bitmap = diyTheme?.adjustImageBitmap ?: diyTheme?.imageBitmap
        binding.keyboardView.type = 1
        binding.keyboardView.setKbBackground(bitmap)
        binding.keyboardView.setKbTextColor(tempCustomTheme)
        binding.keyboardView.setKbTextFont(tempCustomTheme)
    }

    private fun initUnlockView() {
        binding.progressBar.apply {
            progressText.text = getString(R.string.diy_save_theme_progress_text)
            // The bar starts hidden and is shown only once saving begins.
            root.gone()
        }
    }

    private fun onActionClick() {
        // Before any state exists, the type is treated as 0. Example: type 0 opens the unlock
        // dialog, 1 saves without a download dialog (hasPop false), and 2 applies; any other value
        // does nothing.
        val type = sharedViewModel.themeStateEvent.value?.type ?: 0
        when (type) {
            0 -> {
                showUnlockDialog()
                DiyThemeReporter.reportDiyThemeUnlockClick()
            }

            1 -> saveCustomTheme(false)
            2 -> {
                onApplyTheme()
                DiyThemeReporter.reportApplyClick(
                    sharedViewModel.unlockType,
                    sharedViewModel.unlockedArrays
                )
            }
        }
    }

    private fun onApplyTheme() {
        viewModel.applyTheme()
    }

    private fun onApplyThemeResult() {
        // Dismisses the dialog reference stored last, before leaving for the tryout screen.
        unlockDialogFragment?.dismiss()
        DiyThemeReporter.reportApply(sharedViewModel.unlockType)
        AppSingularReporter.reportAppDiyThemeApply()
        val pageTrackSpec = DiyThemeReporter.buildOriginTrackSpec(DiyThemeReporter.pageName).apply {
            title = "diy_keyboard"
        }
        // The tryout starts only when a created theme exists; otherwise the reports are sent and
        // the activity stays open.
        viewModel.createThemeEvent.value?.let {
            startActivityCompat(
                this,
                TryoutKeyboardActivity.newKeyboardThemeIntent(this, "", it, pageTrackSpec)
            )
            // This activity also receives its own broadcast through finishReceiver, whose
            // isFinishing check covers the finish that follows.
            sendCloseBroadcast()
            finish()
        }
    }

    private fun onBack() {
        // The close broadcast goes out only after a theme was created, so backing out before
        // saving leaves the other receivers of that broadcast open.
        DiyThemeReporter.setUnlockedData(sharedViewModel.unlockedArrays)
        if (viewModel.createThemeEvent.value != null) {
            sendCloseBroadcast()
        }
        finish()
    }

    private fun onRewardAdLoaded() {
        // Ignored when no unlock is waiting, so the preloads started in onResume never pop an ad
        // on their own.
        if (isFinishing || !sharedViewModel.hasWaitUnlock) return
        // Canceling the timeout stops its delayed call from reaching this method a second time.
        mTimeOutTask?.cancel()
        DiySaveRewardAd.showAd(this)
    }

    private fun onSaveThemeFailed() {
        sharedViewModel.updateDownloadFailed()
        showToast(this, R.string.error_custom_theme_save)
        // realBinding is used so that nothing is touched once the views are gone. The label falls
        // back to save when saving is still allowed, and to unlock otherwise.
        realBinding?.let { binding ->
            val text = if (sharedViewModel.hasCanSaveTheme()) {
                getString(R.string.custom_save)
            } else {
                getString(R.string.unlock)
            }
            binding.progressBar.root.gone()
            binding.btnAction.text = text
            binding.btnAction.show()
        }
    }

    private fun onSaveThemeSuccessful() {
        // State 2 switches the button label to apply through themeStateEvent.
        sharedViewModel.updateThemeState(2)
        binding.progressBar.root.gone()
        binding.btnAction.show()
        sharedViewModel.updateDownloadSuccessful()
    }

    private fun onUnlockedTheme(isSuccess: Boolean) {
        // The wait is closed first, so a load callback arriving afterwards is dropped by
        // onRewardAdLoaded. The item result is recorded only when a current item exists.
        sharedViewModel.closeWaitUnlock()
        sharedViewModel.onAdRewardResult(isSuccess)
        val item = sharedViewModel.getCurrentUnlockItem()
        if (item != null) {
            sharedViewModel.setItemUnlockResult(item.type, isSuccess)
        }
    }

    private val viewClickListener = View.OnClickListener {
        onViewClick(it)
    }

    private fun onViewClick(widget: View) {
        when (widget.id) {
            R.id.btnAction -> onActionClick()
            R.id.ivBack -> onBack()
        }
    }

    private fun reportGalvedexReward(requestCode: Int) {
        val enterType =
            if (requestCode == 1) "reward_video" else "reward_video_timeout"
        val pageTrackSpec = TrackSpec().apply {
            putExtra("page_name", DiyThemeReporter.pageName)
            putExtra("enter_type", enterType)
            putExtra("oid", DiySaveRewardAd.oid)
        }
        GalvedexReport.reportGalvedexReward(this, pageTrackSpec)
    }

    private fun saveCustomTheme(hasPop: Boolean) {
        sharedViewModel.unlockType = ResUnlockType.AD
        if (hasPop) {
            showDownloadDialog()
            if (sharedViewModel.unlockType == ResUnlockType.AD) {
                AppSingularReporter.reportAppDiyThemeUnlock()
            }
        }
        binding.btnAction.gone()
        binding.progressBar.root.show()
        // The capture is posted to the keyboard view so the bitmap is taken on a later pass of the
        // message queue. A null bitmap takes the failure path, which hides the bar and restores
        // the button.
        realBinding?.keyboardView?.post {
            viewModel.updateSaveCustomProgress(10)
            val previewBitmap = realBinding?.keyboardView?.viewBitmap
            if (previewBitmap == null) {
                onSaveThemeFailed()
            } else {
                viewModel.saveCustomTheme(
                    customTheme2,
                    previewBitmap,
                    diyComplete,
                    sharedViewModel.unlockedArrays
                )
            }
        }
    }

    private fun sendCloseBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        val intent = Intent("action_finish_diy_event")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun setActionState(state: DiyThemeState) {
        // An unknown type leaves the current label unchanged.
        when (state.type) {
            0 -> {
                binding.btnAction.text = getString(R.string.unlock)
            }

            1 -> {
                binding.btnAction.text = getString(R.string.custom_save)
            }

            2 -> {
                binding.btnAction.text = getString(R.string.action_apply_title)
            }

        }
    }

    private fun setViewClickListeners() {
        binding.let {
            it.ivBack.setOnClickListener(viewClickListener)
            it.btnAction.setOnClickListener(viewClickListener)
        }
    }

    private fun showDownloadDialog() {
        if (unlockDialogFragment != null && !unlockDialogFragment!!.isDialogShowing) {
            unlockDialogFragment = DiyUnlockDialogFragment.newDownloadDialog()
            unlockDialogFragment?.showAllowingStateLoss(supportFragmentManager, DIALOG_SAVE)
        }
        // The start-download signal is sent whether or not a new dialog was shown.
        sharedViewModel.sendStartDownload()
    }

    private fun showUnlockDialog() {
        // The stored reference is replaced each time, so onApplyThemeResult dismisses only the
        // latest dialog.
        unlockDialogFragment = DiyUnlockDialogFragment.newUnlockDialog()
        unlockDialogFragment?.showAllowingStateLoss(supportFragmentManager, DIALOG_UNLOCK)
    }

    private fun startTimeoutGalvedex() {
        // With timeouts disabled, a pending unlock relies only on the ad load callbacks.
        if (GalvedexRewardManager.isTimeoutEnable()) {
            mTimeOutTask?.apply {
                // Only one timeout runs at a time, so the older job is canceled before a new one
                // starts.
                if (isActive) cancel()
            }
            mTimeOutTask = lifecycleScope.launch {
                if (isFinishing || isDestroyed) {
                    return@launch
                }
                delay(GalvedexRewardManager.MAX_TIMEOUT_TIME)
                // After the delay, the job calls onRewardAdLoaded as if the ad had loaded; that
                // method still requires a pending unlock before it shows anything.
                if (mTimeOutTask?.isActive == true) {
                    onRewardAdLoaded()
                }
            }
        }
    }

    private fun startUnlockTheme(item: DiyUnlockItem) {
        // A preloaded ad shows at once. Otherwise the unlock waits: the item shows loading, a load
        // is requested and the timeout starts. The click is reported in both cases.
        if (DiySaveRewardAd.isLoaded) {
            DiySaveRewardAd.showAd(this)
        } else {
            sharedViewModel.waitUnlock()
            DiySaveRewardAd.loadAd(this)
            sharedViewModel.showItemAdLoadingEvent(item.type)
            startTimeoutGalvedex()
        }
        DiyThemeReporter.reportUnlockClick(
            item.type,
            1,
            ResUnlockType.AD,
            sharedViewModel.unlockedArrays
        )
    }

    override fun initObservers() {
        super.initObservers()
        DiySaveRewardAd.addAdListener(adListener)
        // Registered with the activity but unregistered with applicationContext;
        // LocalBroadcastManager.getInstance resolves both to one instance through the application
        // context.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, finishReceiver.intentFilter)
        setViewClickListeners()
        initDataObservers()
        // Routes the system back press through onBack, so it behaves like the back arrow.
        onBackPressedDispatcher.addCallback {
            onBack()
        }
        lifecycleScope.launch {
            delay(AppUpgradeManager.KEYBOARD_UPGRADE_TIME)
            AppUpgradeManager.checkUpgradeKeyboardVersion()
        }

        // The native ad container hides while a cover page is shown and reappears when the cover
        // closes.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverClose() {
                realBinding?.adContainer?.show()
            }

            override fun onCoverShow() {
                realBinding?.adContainer?.gone()
            }

        })
    }

    override fun initViews() {
        super.initViews()
        // Reads the theme that newIntent stored, since the Intent carries no extras; without one,
        // diyComplete is null.
        diyComplete = KVParams.getOrDefault<DiyCompleteTheme>(KEY_CUSTOM_THEME, null, false)
        customTheme2 = diyComplete?.theme
        trackSpec.copyTo(diyComplete?.track)
        DiyThemeDetailEnterAd.showAd(this)
        initThemeView()
        initUnlockView()
        sharedViewModel.setCurrentCustomTheme(applicationContext, diyComplete)
    }

    override fun onDestroy() {
        // The listener and the receiver are removed here so their callbacks stop once the activity
        // is destroyed.
        DiySaveRewardAd.removeAdListener(adListener)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, refreshing the key borders and preloading every DIY ad so later
        // steps can show them without waiting.
        binding.keyboardView.refreshKeyBorderStyle(customTheme2)
        DiySaveNativeAd.show(binding.adContainer, this)
        DiySaveNativeAd.loadAd(this)
        DiySaveRewardAd.loadAd(this)
        DiyUnlockNativeAd.loadAd(this)
        DiyThemeTryoutEnterAd.loadAd(this)
        DiyThemeTryoutExitAd.loadAd(this)
        DiyThemeDetailEnterAd.loadAd(this)
    }

    override fun getViewBinding(): ActivityDiyCompleteBinding {
        return ActivityDiyCompleteBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Handles the result of the reward page launched from elsewhere with this launcher. Only
     * RESULT_OK with "galvedex_reward_result" true unlocks; a cancelled or failed result leaves the
     * wait state and item loading untouched.
     */
    internal val requestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let {
                    val isSuccess =
                        it.getBooleanExtra("galvedex_reward_result", false)
                    // The request code defaults to 0 when it is absent.
                    val requestCode = it.getIntExtra("request", 0)
                    Log.d(TAG) {
                        "request code = $requestCode, isSuccess = $isSuccess"
                    }
                    if (isSuccess) {
                        onUnlockedTheme(true)
                        // Request 2 still unlocks and is reported, but it does not increase the
                        // reward count.
                        if (requestCode != 2) {
                            GalvedexRewardManager.increaseReward()
                        }
                        reportGalvedexReward(requestCode)
                    }
                }
            }
        }

    companion object {
        private const val TAG = "DiyThemeComplete"
        private const val KEY_CUSTOM_THEME = "key_custom_theme"
        private const val DIALOG_SAVE = "DownloadDialog"
        private const val DIALOG_UNLOCK = "UnlockDialog"

        /**
         * The theme is passed through KVParams under one fixed key, so a second call overwrites
         * the first before its activity reads it.
         */
        fun newIntent(context: Context, complete: DiyCompleteTheme): Intent {
            return Intent(context, DiyThemeCompleteActivity::class.java).apply {
                KVParams.put(KEY_CUSTOM_THEME, complete)
            }
        }
    }
}
