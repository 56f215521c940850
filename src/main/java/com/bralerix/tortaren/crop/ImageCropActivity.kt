/*
 * Lets the user crop an image passed as the launching intent's data URI, then returns the cropped
 * result. The view model decodes the URI off the main thread and posts the bitmap to the crop
 * view. The apply button crops the view's current image and hands it to the view model to save. A
 * failed decode finishes the activity, and a saved file URI is returned with RESULT_OK before the
 * activity finishes.
 */
package com.bralerix.tortaren.crop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import base.BindingActivity
import com.bralerix.plugin.databinding.ActivityImageScissorBinding

class ImageCropActivity : BindingActivity<ActivityImageScissorBinding>() {
    companion object {
        private const val TAG = "ImageCropActivity"
        const val REQUEST_CODE_CROP = 0x10
        const val EXTRA_VIEWPORT_RATIO = "ViewportRatio"

        @JvmStatic
        fun newIntent(context: Context, uri: Uri?): Intent {
            val intent = Intent(context, ImageCropActivity::class.java)
            intent.data = uri
            return intent
        }
    }

    private val viewModel by viewModels<ImageCropViewModel>()

    private var imageUri: Uri = Uri.EMPTY
    override fun getPageName(): String {
        return "ImageCrop"
    }

    override fun getViewBinding(): ActivityImageScissorBinding {
        return ActivityImageScissorBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        super.initViews()
        if (intent?.data == null) {
            finish()
        } else {
            imageUri = intent.data ?: Uri.EMPTY
        }
        // 设置默认15:11的比例
        binding.cropView.setViewportRatio(if (intent.hasExtra(EXTRA_VIEWPORT_RATIO)) intent.getFloatExtra(
            EXTRA_VIEWPORT_RATIO,
            (15 / 11f)
        ) else (15 / 11f))
    }

    override fun initObservers() {
        super.initObservers()
        // The observers are registered before the decode below starts, so its posted result
        // reaches them.
        viewModel.bitmapResult.observe(this, ::showBitmap)
        viewModel.failedEvent.observe(this, ::finishFromEvent)
        viewModel.applyResult.observe(this, ::setResultFromUri)

        binding.btnApply.setOnClickListener(this::applyCrop)

        viewModel.decodeUriForBitmap(applicationContext, imageUri)
    }

    fun finishFromEvent(ignore: Unit) {
        finish()
    }

    fun setResultFromUri(uri: Uri?) {
        // A null URI is ignored, so the activity stays open. This is what arrives when cropping
        // produced no bitmap or saving failed.
        if (uri != null) {
            val intent = Intent()
            intent.data = uri
            setResult(RESULT_OK, intent)
            supportFinishAfterTransition()
        }
    }

    private fun applyCrop(v: View) {
        val bitmap = binding.cropView.crop()
        viewModel.apply(applicationContext, bitmap)
    }

    fun showBitmap(bitmap: Bitmap) {
        binding.cropView.setImageBitmap(bitmap)
    }
}
