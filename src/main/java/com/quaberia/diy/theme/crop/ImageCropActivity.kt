/*
 * Shows a picture from the launching intent's data uri in a crop view and hands the cropped image
 * back to the caller. newIntent packs the uri and a viewport ratio, and initViews reads them,
 * finishing at once when no uri is given. initObservers wires the view model's LiveData to the
 * view before asking it to decode the picture. Tapping apply passes the crop view's bitmap to the
 * view model, and the saved file's uri returns through onResultCropBitmap as the RESULT_OK data.
 */
package com.quaberia.diy.theme.crop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BindingActivity
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ActivityImageCropBinding
import com.bralerix.utils.StatusBarUtil
import com.tallatro.util.onSingleClick

class ImageCropActivity : BindingActivity<ActivityImageCropBinding>() {

    companion object {
        private const val TAG = "ImageCropActivity"
        const val DEFAULT_RATIO = 1.36F
        const val EXTRA_VIEWPORT_RATIO = "ViewportRatio"

        @JvmStatic
        fun newIntent(context: Context, uri: Uri?, ratio: Float = DEFAULT_RATIO) = Intent(context, ImageCropActivity::class.java).apply {
            // A null uri leaves the intent without data, which makes initViews finish the
            // activity.
            putExtra(EXTRA_VIEWPORT_RATIO, ratio); data = uri
        }
    }

    private val viewModel: ImageCropViewModel by viewModels()
    override fun getPageName() = "ImageCrop"
    override fun getViewBinding() = ActivityImageCropBinding.inflate(layoutInflater, null, false)
    private var imageUri: Uri = Uri.EMPTY

    override fun initStatusBar() {
        StatusBarUtil.setActivityForStatusBar(this, ContextCompat.getColor(this, R.color.diy_image_crop_bg_color))
    }

    override fun initViews() {
        super.initViews()
        if (BuildConfig.DEV) Log.i(TAG, "initViews: $intent")
        // Without a uri there is nothing to crop, so the screen closes with no result set.
        if (intent?.data == null) {
            finish()
        } else {
            imageUri = intent.data ?: Uri.EMPTY
        }

        // The ratio from newIntent is used when present; otherwise it falls back to DEFAULT_RATIO,
        // 1.36.
        binding.cropView.viewportRatio = if (intent.hasExtra(EXTRA_VIEWPORT_RATIO)) {
            intent.getFloatExtra(EXTRA_VIEWPORT_RATIO, DEFAULT_RATIO)
        } else DEFAULT_RATIO
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.bitmapResult.observe(this@ImageCropActivity) { binding.cropView.setImageBitmap(it) }
        // A failed decode closes the screen without setting a result.
        viewModel.failedEvent.observe(this@ImageCropActivity) { finish() }

        viewModel.applyResult.observe(this@ImageCropActivity, this::onResultCropBitmap)

        binding.btnApply.onSingleClick {
            viewModel.apply(applicationContext, binding.cropView.crop())
        }
        // The decode starts only after the observers above are registered, so its bitmap or
        // failure reaches this screen.
        viewModel.decodeUriForBitmap(applicationContext, imageUri)
    }

    /**
     * A null uri means the crop gave no bitmap or saving failed; it is ignored, so the screen
     * stays open with no result set.
     */
    fun onResultCropBitmap(uri: Uri?) {
        uri?.let {
            val intent = Intent()
            intent.data = it
            setResult(RESULT_OK, intent)
            supportFinishAfterTransition()
        }
    }
}
