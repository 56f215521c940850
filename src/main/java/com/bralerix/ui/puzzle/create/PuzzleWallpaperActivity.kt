/*
 * Lets the user fill a story template with their own photos and save it as a wallpaper. The
 * template and tracking data come from the launch intent. Tapping a layer opens the system picker,
 * then a crop screen matched to that layer's shape, and the view model loads the cropped image
 * back into the maker view. Save then opens the result page, shows the unlock sheet, or renders
 * and saves the canvas, depending on view model flags. Through UnlockResourcePage, the unlock
 * sheet supplies a progress listener, supplies the ads this page preloads, and calls back to
 * unlock or apply.
 */
package com.bralerix.ui.puzzle.create

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import android.util.Size
import android.util.SizeF
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import base.BindingActivity
import com.common.util.launchCompat
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.kk.subscribe.ui.Subscribe
import com.bralerix.ext.getParcelableCompat
import com.bralerix.ext.startActivityCompat
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.FullscreenAd
import com.bralerix.plugin.ad.wallpaper.PuzzleWallpaperNativeAd
import com.bralerix.plugin.ad.wallpaper.PuzzleWallpaperResultNativeAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailEnterAd
import com.bralerix.plugin.ad.wallpaper.WallpaperDetailExitAd
import com.bralerix.plugin.ad.wallpaper.WallpaperRewardAd
import com.bralerix.plugin.ad.wallpaper.WallpaperUnlockNativeAd
import com.bralerix.plugin.databinding.ActivityPuzzleWallpaperBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.copyTo
import com.bralerix.plugin.track.getTrackSpec
import com.bralerix.ui.common.ResourceDownloadListener
import com.bralerix.ui.common.UnlockResourcePage
import com.bralerix.ui.dialog.GeneralDialogFragment
import com.bralerix.ui.maker.PhotoMakerView
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.maker.layer.BitmapLayer
import com.bralerix.ui.puzzle.PuzzleWallpaperReporter
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity
import com.bralerix.ui.unlock.UnlockBottomSheetFragment
import com.tallatro.util.EventObserver
import com.tallatro.util.getScreenWidth
import com.tallatro.util.onSingleClick
import com.tallatro.util.showToast

class PuzzleWallpaperActivity : BindingActivity<ActivityPuzzleWallpaperBinding>(), UnlockResourcePage {
    companion object {
        private const val TAG = "PuzzleWallpaperActivity"

        private const val EXTRA_FROM_STORY_TEMPLATE = "extra_from_story_template"

        /**
         * Builds the only launch intent this page expects, carrying the template under
         * EXTRA_FROM_STORY_TEMPLATE; initViews finishes at once if that extra is missing.
         */
        fun newIntent(context: Context, template: InsStoryTemplate, trackSpec: TrackSpec) = Intent(context, PuzzleWallpaperActivity::class.java).apply {
            putExtra(EXTRA_FROM_STORY_TEMPLATE, template)
            addTrackSpec(trackSpec)
        }
    }

    private val viewModel: PuzzleWallpaperViewModel by viewModels()
    /**
     * The picker result goes to onGetSystemImageResult, which starts the crop screen; that result
     * arrives in onCropImageResult.
     */
    private val getImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            onGetSystemImageResult(it)
        }
    private val cropImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCropImageResult(it)
    }

    /**
     * Size of the selected bitmap layer at the moment the picker opened, kept until the picker
     * returns so the crop ratio matches that layer. It is null when no bitmap layer was selected
     * and is never cleared.
     */
    private var pendingSize: SizeF? = null

    /**
     * Supplied by the unlock sheet through setResourceListener and null until then, so the
     * progress calls are skipped when no sheet has registered one.
     */
    private var resourceDownloadListener: ResourceDownloadListener? = null

    private var templateData: InsStoryTemplate? = null

    /**
     * Filled from the launch intent in initViews, then handed to the view model.
     */
    private val trackSpec = TrackSpec()

    override fun getViewBinding(): ActivityPuzzleWallpaperBinding {
        return ActivityPuzzleWallpaperBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        super.initViews()
        WallpaperDetailEnterAd.showAd(this)
        intent?.let {
            templateData = it.getParcelableCompat(EXTRA_FROM_STORY_TEMPLATE, InsStoryTemplate::class.java)
            trackSpec.copyTo(it.getTrackSpec())
        }
        // Without a template there is nothing to edit, so the page closes; finish still shows the
        // exit ad.
        if (templateData == null) {
            finish()
            return
        }
        viewModel.attach(trackSpec)
        initMakeView()
    }

    override fun initObservers() {
        super.initObservers()
        registerDataObservers()
        loadTemplate()
        initViewClick()
        // Back press goes through the same quit dialog as the close button.
        onBackPressedDispatcher.addCallback(
            onBackPressed = {
                onFinishActivity()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, re-showing the banner ad and preloading the reward and native ads
        // that getUnlockAd and getEmbeddedAd hand to the unlock sheet.
        PuzzleWallpaperNativeAd.show(binding.adContainer, this)
        WallpaperRewardAd.loadAd(this)
        WallpaperUnlockNativeAd.loadAd(this)
    }

    override fun finish() {
        // Every finish shows the exit ad, including the early finish when no template was passed
        // and the one after opening the result page.
        WallpaperDetailExitAd.showAd(this)
        super.finish()
    }

    private fun initViewClick() {
        binding.ivClose.setOnClickListener {
            onFinishActivity()
        }
        binding.tvSave.onSingleClick {
            if (viewModel.hasCanApply) {
                applyWallpaper()
                // Runs after applyWallpaper has called finish, because finish does not stop this
                // block.
                PuzzleWallpaperReporter.reportEditSaveClick(viewModel.buildReportTrackSpec(true))
                // 应用后退出当前页面
                return@onSingleClick
            }
            if (viewModel.hasUnlock) {
                // 1.解锁后弹解锁框
                showUnlockDialogFragment()
            } else {
                // 2.没解锁则直接生成
                savePuzzleWallpaper()
            }
            PuzzleWallpaperReporter.reportEditSaveClick(viewModel.buildReportTrackSpec())
        }
    }

    private fun loadTemplate() {
        // Does nothing when no template was read from the intent.
        viewModel.loadStory(templateData ?: return)
        PuzzleWallpaperReporter.reportEditShow(viewModel.buildReportTrackSpec())
    }

    private fun initMakeView() {
        // Posted so the maker view has been laid out and has real width and height. For example, a
        // 1000x1500 view with a safe edge of 20 gives the safe zone (20, 20, 980, 1480).
        binding.root.post {
            // The binding may be gone if the page was destroyed before this runs.
            val makerView = realBinding?.makerView ?: return@post
            val topY = 0f
            val bottomY = makerView.height.toFloat()
            val leftX = 0f
            val rightX = makerView.width.toFloat()
            val rectF = RectF(leftX, topY, rightX, bottomY)

            val safeEdge = PhotoMakerView.getSafeEdge(resources)
            rectF.inset(safeEdge, safeEdge)
            makerView.setSafeZone(rectF)
            viewModel.attachStorySafeZone(rectF)
        }

        binding.makerView.onLayerClick = {
            openGetContent()
            PuzzleWallpaperReporter.reportEditAddClick(viewModel.buildReportTrackSpec())
        }
    }

    override fun reportAction(action: String) {
        // Nothing is reported from this page.
    }

    private fun registerDataObservers() {
        viewModel.loading.observe(
            this,
            Observer { loading ->
                binding.flLoading.isVisible = loading
            },
        )
        viewModel.storyRecord.observe(
            this,
            Observer { record ->
                binding.makerView.renderStory(record)
            },
        )
        viewModel.replaceBitmapEvent.observe(
            this,
            EventObserver { bitmap ->
                binding.makerView.replaceBitmapLayer(bitmap)
            }
        )
        viewModel.saveWallpaperProgress.observe(
            this,
            Observer { progress ->
                resourceDownloadListener?.onProgress(progress)
            },
        )
        viewModel.saveWallpaperFailed.observe(
            this,
            EventObserver {
                resourceDownloadListener?.onDownloadedFailed()
                showToast(R.string.network_error)
            }
        )
        viewModel.saveWallpaperSuccess.observe(
            this,
            Observer { uri ->
                resourceDownloadListener?.onDownloaded()
                // After a successful save the button reads apply. Subscribed users go straight to
                // the result page when the view model allows applying.
                binding.tvSave.text = getString(R.string.apply)
                if (Subscribe.isSubscribed()) {
                    if (viewModel.hasCanApply) {
                        applyWallpaper()
                        return@Observer
                    }
                }
            },
        )
    }

    private fun openGetContent() {
        // Null when nothing is selected or the selected layer is not a bitmap layer.
        pendingSize = (binding.makerView.getSelectedLayer() as? BitmapLayer)?.getCurrentSizeF()
        getImageLauncher.launchCompat("image/*")
        if (BuildConfig.DEV) {
            Log.i(TAG, "openGetContent: size: $pendingSize")
        }
    }

    private fun onGetSystemImageResult(uri: Uri?) {
        // A null uri means the picker was cancelled, so nothing happens.
        if (uri == null) return
        // Width over height of the chosen layer. A 300x400 layer gives 0.75; with no size, 1.36 is
        // used.
        val ratio = pendingSize?.let { it.width / it.height } ?: 1.36f
        val intent = ImageCropActivity.newIntent(this, uri, ratio)
        cropImageLauncher.launchCompat(intent)
        if (BuildConfig.DEV) {
            Log.i(TAG, "onGetSystemImageResult: ratio : $ratio")
        }
    }

    private fun onCropImageResult(result: ActivityResult) {
        // A cancelled crop, or a result with no data uri, leaves the canvas unchanged.
        if (result.resultCode == RESULT_OK) {
            val srcUri = result.data?.data ?: return
            // The application context is passed for the load, and the view model answers through
            // replaceBitmapEvent.
            viewModel.loadCropImage(applicationContext, srcUri)
        }
    }

    private fun onFinishActivity() {
        // The positive button opens the unlock sheet, and the negative button closes the page.
        showQuitDialogFragment {
            showUnlockDialogFragment()
        }
    }

    private fun finishCurrentActivity() {
        finish()
    }

    private fun showQuitDialogFragment(positive: () -> Unit) {
        val tag = "QuitDialog"
        // showAllowingStateLoss lets the dialog appear even after the activity state has been
        // saved.
        GeneralDialogFragment.content(getString(R.string.puzzle_wallpaper_exit_dialog_text))
            .title(getString(R.string.puzzle_wallpaper_exit_dialog_title))
            .contentColor(R.color.native4_content_desc_text_color)
            .negative(getString(R.string.quit))
            .negativeClickListener {
                finishCurrentActivity()
                true
            }
            .positive(getString(R.string.puzzle_wallpaper_exit_dialog_positive))
            .positiveColor(R.color.font_create_positive_text_color)
            .positiveClickListener {
                positive()
                true
            }.build()
            .showAllowingStateLoss(supportFragmentManager, tag)
    }

    private fun savePuzzleWallpaper() {
        resourceDownloadListener?.onStartDownload()
        resourceDownloadListener?.onProgress(10)
        // The height is the screen width divided by 0.56. A 1080-pixel-wide screen gives 1928.57,
        // truncated to 1928, so the output is 1080x1928.
        val screenHeight = (getScreenWidth() / 0.56).toInt()
        val size = Size(getScreenWidth(), screenHeight)
        // The second argument is passed as true to make; the result is null if the binding is
        // gone.
        val bitmap = realBinding?.makerView?.make(size, true)
        resourceDownloadListener?.onProgress(50)
        viewModel.saveWallpaper(bitmap)
    }

    private fun applyWallpaper() {
        // Passes the uri of the last successful save, or Uri.EMPTY if none has been saved yet.
        startActivityCompat(
            PuzzleWallpaperResultActivity.newIntent(
                this,
                viewModel.saveWallpaperSuccess.value ?: Uri.EMPTY,
                viewModel.buildReportTrackSpec(true)
            )
        )
        finish()
    }

    /**
     * Called by the unlock sheet when the user chooses to apply the resource.
     */
    override fun applyResource() {
        applyWallpaper()
    }

    override fun getUnlockedTitle(): String {
        return getString(R.string.puzzle_wallpaper_unlock_title_text)
    }

    private fun showUnlockDialogFragment() {
        // Mode 0 is passed to the unlock sheet as is. The sheet is built with this page as its
        // UnlockResourcePage.
        with(UnlockBottomSheetFragment) { mode(0)
            .unlockTitle(getString(R.string.puzzle_wallpaper_unlock_title_text))
            .applyTitle(getString(R.string.unlock_successfully))
            .builder(this@PuzzleWallpaperActivity)
            .showSelf(supportFragmentManager) }
    }

    override fun getUnlockAd(): FullscreenAd {
        return WallpaperRewardAd
    }

    override fun getEmbeddedAd(): EmbeddedAd {
        return WallpaperUnlockNativeAd
    }

    /**
     * Called by the unlock sheet once unlocking succeeds. It records the unlock in the view model
     * before saving, then preloads the native ad for the result page.
     */
    override fun unlockResource() {
        viewModel.setUserUnlocked(true)
        savePuzzleWallpaper()
        PuzzleWallpaperReporter.reportEditUnlock(viewModel.buildReportTrackSpec(true))
        PuzzleWallpaperResultNativeAd.loadAd(this)
    }

    override fun getResourcePage(): FragmentActivity {
        return this
    }

    override fun setResourceListener(listener: ResourceDownloadListener?) {
        // Replaces any earlier listener; null detaches it.
        resourceDownloadListener = listener
    }
}
