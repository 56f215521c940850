/*
 * Decodes an image URI into a downscaled, orientation-corrected bitmap, and saves a cropped bitmap
 * to a file exposed through a FileProvider URI. Each public call launches a coroutine in
 * viewModelScope, does its work on a background dispatcher, and then sets one of three LiveData
 * fields on the main thread. When a decode yields no bitmap, failedEvent is set instead of
 * bitmapResult. apply sets applyResult to the saved URI or to null.
 */
package com.bralerix.tortaren.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.readPictureDegree
import com.bralerix.utils.app.FileUtils2
import com.bralerix.utils.app.LogUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropViewModel: ViewModel() {
    companion object {
        private const val TAG = "ImageCropViewModel"
    }

    private val _bitmapResult = MutableLiveData<Bitmap>()
    val bitmapResult: LiveData<Bitmap> = _bitmapResult

    private val _failedEvent = MutableLiveData<Unit>()
    val failedEvent: LiveData<Unit> = _failedEvent

    private val _applyResult = MutableLiveData<Uri?>()
    val applyResult: LiveData<Uri?> = _applyResult

    @Suppress("Deprecation")
    private suspend fun getBitmapFromUri(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
        try {
            var pfd = getFileDescriptor(uri, context)
            // The rotation is read through one descriptor, then a second descriptor is opened for
            // decoding.
            val degree = readPictureDegree(pfd?.fileDescriptor)
            pfd = getFileDescriptor(uri, context)
            if (pfd != null) {
                val fd = pfd.fileDescriptor
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
                // allocates no pixels.
                BitmapFactory.decodeFileDescriptor(fd, null, options)
                var tempWidth = Math.max(options.outWidth, options.outHeight)
                options.inSampleSize = 1
                // Each halving of the longer side adds one to the sample size. For example, a
                // 4000-pixel side goes 4000, 2000, 1000, giving inSampleSize 3.
                while (tempWidth > 1920) {
                    tempWidth /= 2
                    options.inSampleSize = options.inSampleSize + 1
                }
                options.inJustDecodeBounds = false
                var bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options)
                pfd.close()
                if (degree != 0) {
                    val m = Matrix()
                    val halfWidth = bitmap.width
                    val halfHeight = bitmap.height
                    m.postRotate(degree.toFloat())
                    // The rotation is applied by creating a new bitmap with filtering on. For 90
                    // or 270 degrees, the new bitmap's width and height are swapped.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, halfWidth, halfHeight, m, true)
                }
                return@withContext bitmap
            } else {
                return@withContext null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        null
    }

    /**
     * 根据uri获取ParcelFileDescriptor
     */
    private fun getFileDescriptor(uri: Uri, context: Context): ParcelFileDescriptor? {
        try {
            return context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    private suspend fun saveBitmap(context: Context, bitmap: Bitmap) = withContext(Dispatchers.Default) {
        try {
            val file = FileUtils2.saveThemeBackgroundBitmap(context, bitmap)
            // Returns a content URI for the saved file. If saving or the URI lookup throws, the
            // error is logged and null is returned.
            return@withContext FileProvider.getUriForFile(context, "com.ikeyboard.theme.pastel.girly.provider.files", file)
        } catch (e: Exception) {
            LogUtils.error(e)
        }
        null
    }

    fun apply(context: Context, bitmap: Bitmap?) {
        // A null bitmap sets applyResult to null at once, without launching a coroutine.
        if (bitmap == null) {
            _applyResult.value = null
            return
        }
        viewModelScope.launch {
            val uri = saveBitmap(context, bitmap)
            _applyResult.value = uri
        }
    }

    fun decodeUriForBitmap(context: Context, uri: Uri) {
        viewModelScope.launch {
            val bitmap = getBitmapFromUri(context, uri)
            if (bitmap == null) {
                _failedEvent.value = Unit
            } else {
                _bitmapResult.value = bitmap
            }
        }
    }
}
