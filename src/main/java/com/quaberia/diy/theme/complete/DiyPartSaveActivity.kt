/*
 * Shows a preview keyboard for a DIY theme, where the theme's unlocked parts decide which
 * customizations appear, and then saves and applies that theme. The theme arrives through KVParams
 * under the key that newIntent writes. initViews reads it once and fills unlockedSet from the
 * comma-separated unlocked types before the preview is drawn. Saving snapshots the keyboard view
 * as a bitmap and hands it to DiyCompleteViewModel, whose LiveData events move the UI from a
 * progress bar to an Apply button. Applying opens the tryout keyboard screen, and leaving after a
 * theme was created sends the local "action_finish_diy_event" broadcast.
 */
package com.quaberia.diy.theme.complete

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BindingActivity
import com.quaberia.diy.theme.DiyResource
import com.quaberia.diy.theme.DiyThemeReporter
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.bralerix.ext.getApplicationFactory
import com.bralerix.ext.startActivityCompat
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.diy.DiySaveNativeAd
import com.bralerix.plugin.ad.diy.DiySaveRewardAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutEnterAd
import com.bralerix.plugin.ad.diy.DiyThemeTryoutExitAd
import com.bralerix.plugin.ad.diy.DiyUnlockNativeAd
import com.bralerix.plugin.databinding.ActivityDiyPartSaveBinding
import com.bralerix.plugin.track.ResUnlockType
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.copyTo
import com.bralerix.plugin.track.singular.AppSingularReporter
import com.bralerix.plugin.utils.KVParams
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.tallatro.util.showToast
import com.tallatro.util.splitToSet

class DiyPartSaveActivity : BindingActivity<ActivityDiyPartSaveBinding>() {

    companion object {

        private const val TAG = "DiyPartSaveActivity"

        private const val KEY_SAVE_PART_DATA = "key_save_part"

        /**
         * Must run before the activity starts, because initViews reads the stored theme back from
         * KVParams under this same key.
         */
        fun newIntent(context: Context, complete: DiyCompleteTheme): Intent {
            val intent = Intent(context, DiyPartSaveActivity::class.java)
            // the theme is handed over through KVParams, not as an intent extra
            KVParams.put(KEY_SAVE_PART_DATA, complete)
            return intent
        }
    }

    private val viewModel: DiyCompleteViewModel by viewModels { provideViewModelFactory() }

    private var diyComplete: DiyCompleteTheme? = null
    private var customTheme2: CustomTheme2? = null

    /**
     * Set by initThemeView and read on each onResume by setCustomThemeButtonStyle; it stays false
     * if initThemeView returns early.
     */
    private var hasSaveButton = false
    private val trackSpec = TrackSpec()
    /**
     * Holds part codes as strings; the same set goes to every reporter call and to
     * saveCustomTheme, so the saved theme and the analytics see the same unlocked parts.
     */
    private val unlockedSet = hashSetOf<String>()

    private val viewClickListener = View.OnClickListener {
        onViewClick(it)
    }

    /**
     * createThemeEvent's stored value matters beyond this callback: onApplyThemeResult and onBack
     * read it later to decide whether a theme exists.
     */
    private fun initDataObservers() {
        viewModel.downloadProgress.observe(this) {
            binding.progressBar.progressDownload.progress = it
        }
        viewModel.downloadComplete.observe(this) {
            onSaveThemeSuccessful()
        }
        viewModel.saveThemeFailedEvent.observe(this) {
            onSaveThemeFailed()
        }
        viewModel.createThemeEvent.observe(this) {
            DiyResource.setCustomThemeObserveChanged()
        }
        viewModel.applyThemeEvent.observe(this) {
            onApplyThemeResult()
        }
    }

    private fun initThemeView() {
        // With no theme or no binding, the preview keeps its default look and hasSaveButton stays
        // false.
        val theme = customTheme2 ?: return
        val keyboardView = realBinding?.keyboardView ?: return

        keyboardView.type = 1

        // Code "0" is background, "1" is buttons and "2" is font; for unlocked types "0,2" the
        // preview shows the custom background and font but default buttons.
        val hasSaveBackground = unlockedSet.contains("0")
        hasSaveButton = unlockedSet.contains("1")
        val hasSaveFont = unlockedSet.contains("2")
        val hasSaveEffect = unlockedSet.contains("3")
        val hasSaveSound = unlockedSet.contains("4")

        if (BuildConfig.DEV) {
            Log.i(TAG, "initThemeView: hasSaveBackground = $hasSaveBackground , hasSaveButton = $hasSaveButton , hasSaveFont = $hasSaveFont")
            Log.i(TAG, "initThemeView: hasSaveEffect = $hasSaveEffect , hasSaveSound = $hasSaveSound")
        }

        // An unlocked background prefers the adjusted image and falls back to the raw image; a
        // locked one uses the default image, and the result is null when diyComplete is null.
        val bitmap: Bitmap? = if (hasSaveBackground) {
            diyComplete?.getAdjustImageBitmap() ?: diyComplete?.getImageBitmap()
        } else {
            diyComplete?.getDefaultImageBitmap()
        }
        keyboardView.setKbBackground(bitmap)

        if (hasSaveFont) {
            keyboardView.setKbTextColor(theme)
            keyboardView.setKbTextFont(theme)
        } else {
            keyboardView.setDefaultKbTextColor()
            keyboardView.setDefaultKbTextFont()
        }
    }

    private fun initUnlockView() {
        binding.progressBar.progressText.setText(R.string.diy_save_theme_progress_text)

        binding.progressBar.root.gone()
    }

    private fun onApplyTheme() {
        viewModel.applyTheme()

        DiyThemeReporter.reportApplyClick(ResUnlockType.AD, unlockedSet)
    }

    @Suppress("DEPRECATION")
    private fun onApplyThemeResult() {
        DiyThemeReporter.reportApply(ResUnlockType.AD)

        AppSingularReporter.reportAppDiyThemeApply()

        // Navigation happens only when a created theme is present; the tryout screen starts first,
        // then the close broadcast goes out, then this screen finishes.
        viewModel.createThemeEvent.value?.let {
            val intent = TryoutKeyboardActivity.newKeyboardThemeIntent(
                this,
                "",
                it,
                DiyThemeReporter.buildOriginTrackSpec(DiyThemeReporter.pageName)
            )
            startActivityCompat(intent)
            sendCloseBroadcast()
            finish()
        }
    }

    /**
     * hasCheck = false skips the broadcast, which the btnBack path uses; the ivBack and system
     * back paths send it only if a theme was already created.
     */
    private fun onBack(hasCheck: Boolean = true) {
        if (hasCheck) {
            viewModel.createThemeEvent.value?.let {
                sendCloseBroadcast()
            }
        }
        finish()
    }

    private fun onSaveTheme() {
        binding.llBackGroup.gone()
        binding.btnAction.gone()

        binding.progressBar.root.show()

        // The snapshot is deferred to the keyboard view's message queue, so pending layout runs
        // before the capture; progress shows 10 before the ViewModel takes over.
        realBinding?.keyboardView?.post {
            viewModel.updateSaveCustomProgress(10)

            val bitmap = realBinding?.keyboardView?.viewBitmap
            // A null snapshot takes the same failure path as a ViewModel save error.
            if (bitmap == null) {
                onSaveThemeFailed()
            } else {
                viewModel.saveCustomTheme(customTheme2, bitmap, diyComplete, unlockedSet)
            }
        }

        // These reports fire on the click itself, before the save has finished or failed.
        DiyThemeReporter.reportUnlockApplyClick(ResUnlockType.AD, unlockedSet)

        AppSingularReporter.reportAppDiyThemeUnlock()
    }

    /**
     * Restores the back group so the user can leave; the action button stays hidden because no
     * theme was saved.
     */
    private fun onSaveThemeFailed() {
        showToast(R.string.error_custom_theme_save)

        realBinding?.let {
            it.progressBar.root.gone()
            it.btnAction.gone()
            it.llBackGroup.show()
        }
    }

    /**
     * After success, btnAction reads as Apply, so its next click goes to onApplyTheme instead of
     * saving again.
     */
    private fun onSaveThemeSuccessful() {
        binding.progressBar.root.gone()
        binding.llBackGroup.gone()

        binding.btnAction.text = getString(R.string.action_apply_title)
        binding.btnAction.show()

        DiyThemeReporter.reportUnlocked(ResUnlockType.AD)
    }

    private fun onViewClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                onBack()
            }
            R.id.btnBack -> {
                onBack(false)
                DiyThemeReporter.reportDiyPartUnlockClick(unlockedSet)
            }
            R.id.btnSaveNow -> {
                onSaveTheme()
            }
            R.id.btnAction -> {
                onApplyTheme()
            }
        }
    }

    private fun sendCloseBroadcast() {
        val closeIntent = Intent("action_finish_diy_event")
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(closeIntent)
    }

    override fun initObservers() {
        super.initObservers()

        setViewClickListeners()

        initDataObservers()

        // System back uses the checked path, so it behaves the same as ivBack.
        onBackPressedDispatcher.addCallback {
            onBack()
        }
    }

    override fun initViews() {
        super.initViews()

        // Stays null when nothing was stored; the preview then stays at its defaults and
        // unlockedSet stays empty.
        diyComplete = KVParams.getOrDefault(KEY_SAVE_PART_DATA, null, false)
        customTheme2 = diyComplete?.getTheme()

        trackSpec.copyTo(diyComplete?.getTrack())
        // For example "1,3" adds "1" and "3"; a null or empty result leaves the set empty, and
        // every part shows its default.
        val types = diyComplete?.getUnlockedTypes()?.splitToSet(",")
        if (!types.isNullOrEmpty()) {
            unlockedSet.addAll(types)
        }

        initUnlockView()
        initThemeView()

        DiyThemeReporter.reportDiyPartShow(unlockedSet)
    }

    override fun onResume() {
        super.onResume()

        // The button style is applied again on every resume, after initViews has set
        // hasSaveButton.
        setCustomThemeButtonStyle()

        // The native ad is shown in adContainer and then loaded again, along with the other ad
        // types, on every resume.
        DiySaveNativeAd.show(binding.adContainer, this)
        DiySaveNativeAd.loadAd(this)

        DiySaveRewardAd.loadAd(this)
        DiyUnlockNativeAd.loadAd(this)

        DiyThemeTryoutEnterAd.loadAd(this)
        DiyThemeTryoutExitAd.loadAd(this)
    }

    private fun setCustomThemeButtonStyle() {
        if (hasSaveButton) {
            binding.keyboardView.refreshKeyBorderStyle(customTheme2)
        } else {
            binding.keyboardView.setDefaultButtonStyle(customTheme2)
        }
    }

    private fun setViewClickListeners() {
        binding.ivBack.setOnClickListener(viewClickListener)
        binding.btnBack.setOnClickListener(viewClickListener)
        binding.btnSaveNow.setOnClickListener(viewClickListener)
        binding.btnAction.setOnClickListener(viewClickListener)
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return getApplicationFactory()
    }

    override fun getViewBinding(): ActivityDiyPartSaveBinding {
        // Inflated without a parent; BindingActivity is expected to set the root as the content
        // view.
        return ActivityDiyPartSaveBinding.inflate(layoutInflater, null, false)
    }
}
