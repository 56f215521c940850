/*
 * Shows a finished puzzle wallpaper whose URI comes from newIntent, drawn twice: blurred as a full
 * backdrop and sharp as the preview. Tracking data copied from the launch intent into trackSpec is
 * passed to every report call. Apply opens the set-wallpaper fragment, and only a later fragment
 * result on the "puzzle_wallpaper_set" key counts as a successful apply. A native ad is requested
 * on each resume and hidden while a cover page is showing.
 */
package com.bralerix.ui.puzzle.result

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.addCallback
import base.BindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.kk.adpack.ext.util.AdCoverManager
import com.bralerix.ext.getParcelableCompat
import com.bralerix.plugin.ad.wallpaper.PuzzleWallpaperResultNativeAd
import com.bralerix.plugin.databinding.ActivityPuzzleWallpaperResultBinding
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.plugin.track.addTrackSpec
import com.bralerix.plugin.track.copyTo
import com.bralerix.plugin.track.getTrackSpec
import com.bralerix.ui.puzzle.PuzzleWallpaperReporter
import com.bralerix.ui.puzzle.set.PuzzleSetWallpaperFragment
import com.bralerix.utils.StatusBarUtil
import com.bralerix.widget.hide
import com.bralerix.widget.show
import jp.wasabeef.glide.transformations.BlurTransformation

class PuzzleWallpaperResultActivity : BindingActivity<ActivityPuzzleWallpaperResultBinding>() {

    private var resultUri: Uri? = null
    /**
     * Filled once from the launch intent in initViews; every report in this class passes this same
     * instance.
     */
    private val trackSpec = TrackSpec()

    override fun initViews() {
        super.initViews()
        StatusBarUtil.setTransparentStatusBar(this)
        intent?.also {
            // If the extra is missing, resultUri stays null and Apply then only reports the click
            // without opening the dialog.
            resultUri = it.getParcelableCompat(KEY_RESULT_URI, Uri::class.java)
            trackSpec.copyTo(it.getTrackSpec())
        }
        initResultView()
        PuzzleWallpaperReporter.reportSuccessShow(trackSpec)
    }

    override fun initObservers() {
        super.initObservers()
        initViewClicks()
        // Bound to this activity's lifecycle; a result bundle without "puzzle_target" is ignored
        // and reports nothing.
        supportFragmentManager.setFragmentResultListener(
            "puzzle_wallpaper_set",
            this
        ) { _, bundle ->
            if (bundle.containsKey("puzzle_target")) {
                PuzzleWallpaperReporter.reportSuccessApply(trackSpec)
            }
        }
        // Back press takes the same exit path as the close button.
        onBackPressedDispatcher.addCallback {
            finishCurrentActivity()
        }
        // Keeps the ad container out of sight while a cover page is up; the safe calls skip the
        // update when getRealBinding returns null.
        AdCoverManager.addObserver(this, object : AdCoverManager.OnCoverPageListener {
            override fun onCoverClose() {
                getRealBinding()?.adContainer?.show()
            }

            override fun onCoverShow() {
                getRealBinding()?.adContainer?.hide()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the dialog or another screen requests the ad
        // again.
        PuzzleWallpaperResultNativeAd.show(getBinding().adContainer, this)
    }

    override fun getViewBinding() = ActivityPuzzleWallpaperResultBinding.inflate(
        layoutInflater, null, false
    )

    private fun initResultView() {
        // Neither load uses the memory or disk cache, so both views read the URI's current
        // contents each time.
        Glide.with(this)
            .load(resultUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(BlurTransformation(20))
            .into(getBinding().bgPreview)
        Glide.with(this)
            .load(resultUri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(getBinding().ivResult)
    }

    private fun initViewClicks() {
        getBinding().ivClose.setOnClickListener {
            finishCurrentActivity()
        }
        getBinding().tvApply.setOnClickListener { onApplyClick() }
    }

    fun onApplyClick() {
        // The click is reported even when showSetWallpaperDialog returns early for a null URI.
        showSetWallpaperDialog()
        PuzzleWallpaperReporter.reportSuccessApplyClick(trackSpec)
    }

    private fun showSetWallpaperDialog() {
        val uri = resultUri ?: return
        PuzzleSetWallpaperFragment
            .newInstance(uri)
            .showAllowingStateLoss(
                supportFragmentManager,
                "SetWallpaper"
            )
    }

    fun finishCurrentActivity() {
        finish()
    }

    companion object {
        private const val TAG = "PuzzleWallpaperResult"

        private const val KEY_RESULT_URI = "key_make_result_uri"

        /**
         * Puts the URI under KEY_RESULT_URI and attaches trackSpec; initViews reads both back from
         * this intent.
         */
        fun newIntent(context: Context, uri: Uri, trackSpec: TrackSpec): Intent {
            val intent = Intent(context, PuzzleWallpaperResultActivity::class.java)
            intent.putExtra(KEY_RESULT_URI, uri)
            intent.addTrackSpec(trackSpec)
            return intent
        }
    }
}
