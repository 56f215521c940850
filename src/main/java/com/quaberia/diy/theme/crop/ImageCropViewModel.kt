/*
 * Loads a picture from a content uri for cropping and saves the cropped result as a file,
 * reporting each outcome through LiveData. decodeUriForBitmap runs getBitmapFromUri on the IO
 * dispatcher, which reads a rotation angle, decodes a downsampled bitmap and rotates it. The
 * bitmap goes to bitmapResult, or failedEvent fires when null comes back. apply later writes the
 * cropped bitmap through FileUtils2 on the Default dispatcher and posts a FileProvider uri, or
 * null, to applyResult. All LiveData values are set inside viewModelScope, so on the main thread.
 */
package com.quaberia.diy.theme.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.readPictureDegree
import com.bralerix.plugin.BuildConfig
import com.bralerix.utils.app.FileUtils2
import com.bralerix.utils.app.LogUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageCropViewModel : ViewModel() {

    companion object {
        private const val TAG = "ImageCropViewModel"
    }

    private val _bitmapResult = MutableLiveData<Bitmap>()
    val bitmapResult: LiveData<Bitmap> = _bitmapResult
    private val _failedEvent = MutableLiveData<Unit>()
    val failedEvent: LiveData<Unit> = _failedEvent

    private val _applyResult = MutableLiveData<Uri>()
    val applyResult: LiveData<Uri> = _applyResult

    private suspend fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // This first descriptor is opened only to read the rotation angle and is closed by
            // use; a second one is opened below for decoding.
            val degree = uri.getFileDescriptor(context).use {
                it?.fileDescriptor.readPictureDegree()
            }
            // If the uri cannot be opened the function returns null, which decodeUriForBitmap
            // turns into failedEvent.
            val pfd = uri.getFileDescriptor(context) ?: return@withContext null
            val fd = pfd.fileDescriptor


            // First decode with inJustDecodeBounds=true to check dimensions
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fd, null, options)

            // Calculate inSampleSize
            options.inSampleSize = 1
            // Uses the longest side: 4000 halves to 2000 and then 1000, so the loop runs twice and
            // inSampleSize ends at 3.
            var imageHeight = Math.max(options.outWidth, options.outHeight)
            while (imageHeight > 1920) {
                imageHeight /= 2
                options.inSampleSize++
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            var bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options)

            pfd.close()

            // The angle returned above becomes the matrix rotation, and createBitmap with
            // filtering builds a rotated copy.
            bitmap = if (degree != 0) {
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } else bitmap

            if (BuildConfig.DEV)
                Log.i(TAG, "getBitmapFromUri: degree = $degree , bitmap = $bitmap")

            bitmap
        } catch (e: IOException) {
            e.printStackTrace()
            if (BuildConfig.DEV)
                Log.i(TAG, "getBitmapFromUri: ${e.message}")
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            if (BuildConfig.DEV)
                Log.i(TAG, "getBitmapFromUri: ${e.message}")
            null
        }
    }

    /**
     * Opens the uri read-only and maps an IOException, including a missing file, to null; other
     * exceptions reach the caller's catch blocks.
     */
    private fun Uri.getFileDescriptor(context: Context): ParcelFileDescriptor? {
        return try {
            context.contentResolver.openFileDescriptor(this, "r")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * FileProvider.getUriForFile throws when the authority or saved path matches no declared
     * provider; that and any save failure become null.
     */
    private suspend fun saveBitmap(context: Context, bitmap: Bitmap): Uri? = withContext(Dispatchers.Default) {
        try {
            FileProvider.getUriForFile(context, "com.ikeyboard.theme.pastel.girly.provider.files", FileUtils2.saveThemeBackgroundBitmap(context, bitmap))
        } catch (e: Exception) {
            LogUtils.error(e); null
        }
    }

    /**
     * A null bitmap posts null at once, which the activity ignores.
     */
    fun apply(context: Context, bitmap: Bitmap?) {
        if (bitmap == null)
            _applyResult.value = null
        else viewModelScope.launch {
            val fileUri = saveBitmap(context, bitmap)
            // The value is set back on the main thread because viewModelScope launches on the main
            // dispatcher.
            _applyResult.value = fileUri
        }
    }

    fun decodeUriForBitmap(context: Context, uri: Uri) {
        viewModelScope.launch {
            val bitmap = getBitmapFromUri(context, uri)
            if (bitmap == null) {
                _failedEvent.value = Unit
                return@launch
            }
            _bitmapResult.value = bitmap
        }
    }
}
