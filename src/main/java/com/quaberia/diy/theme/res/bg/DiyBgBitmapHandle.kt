/*
 * Decodes a background image from a Uri and computes its average color. getBitmapFromUri tries
 * three sources in order: an android_asset path read through AssetManager, then a plain file path
 * checked with File.exists, then a ContentResolver file descriptor. For the descriptor, an
 * OutOfMemoryError triggers a second, subsampled decode. getAverageColor reads every pixel and
 * averages red, green and blue. The suspend parseBitmap runs on Dispatchers.Default and passes
 * this instance, the Uri and hasParseColor to ParseBitmapFromUri, which yields a ParseResult
 * pairing the bitmap with a color.
 */
package com.quaberia.diy.theme.res.bg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri

import androidx.annotation.ColorInt
import androidx.annotation.WorkerThread

import com.bralerix.utils.SystemUtil

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.ceil

/**
 * 获取bitmap
 */
class DiyBgBitmapHandle {
    /**
     * 得到图片的平均色
     */
    @ColorInt
    internal fun getAverageColor(bitmap: Bitmap): Int {
        // If reading pixels fails, -1 is returned, which as a ColorInt is opaque white.
        var colorInt = -1
        val bitmapSize = bitmap.width * bitmap.height
        val bitmapArray = IntArray(bitmapSize)
        try {
            bitmap.getPixels(bitmapArray, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            var r = 0L
            var g = 0L
            var b = 0L
            // Sums are Long because Int would overflow. For example, 4000x4000 pixels at 255 sum
            // to 4,080,000,000. Alpha is ignored.
            for (i in 0 until bitmapSize) {
                val rgb = bitmapArray[i]
                r += (rgb shr 16 and 0xFF).toLong()
                g += (rgb shr 8 and 0xFF).toLong()
                b += (rgb and 0xFF).toLong()
            }
            // Integer division truncates each channel average toward zero.
            r /= bitmapSize.toLong()
            g /= bitmapSize.toLong()
            b /= bitmapSize.toLong()

            colorInt = Color.rgb(r.toInt(), g.toInt(), b.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return colorInt
    }


    /**
     * 通过uri获取bitmap
     */
    @WorkerThread
    @Throws(IOException::class)
    internal fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        if (uri.pathSegments[0] == "android_asset") {
            val assetsFile = uri.path?.replace("/android_asset/", "")
            if (assetsFile != null) {
                context.assets.open(assetsFile).use {
                    bitmap = BitmapFactory.decodeStream(it)
                }
            }
            return bitmap
        }
        if (File("$uri").exists()) {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            return BitmapFactory.decodeFile("$uri", options)
        }
        context.contentResolver.openFileDescriptor(uri, "r")?.apply {
            val fileDescriptor = fileDescriptor
            val options = BitmapFactory.Options()
            try {
                // The first attempt decodes at full size with default options.
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            } catch (e: OutOfMemoryError) {
                SystemUtil.callSystemGc()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)

                // A bounds-only decode supplies the width. Integer division happens before ceil,
                // so a width of 3000 gives 5, and anything under 1056 falls back to 2.
                var sampleSize = ceil((options.outWidth / 528).toDouble()).toFloat()
                if (sampleSize < 2) {
                    sampleSize = 2f
                }
                options.inJustDecodeBounds = false
                options.inSampleSize = sampleSize.toInt()
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
            } finally {
                // The descriptor is closed whether decoding succeeded or threw.
                close()
            }
        }

        return bitmap
    }

    suspend fun parseBitmap(
        context: Context,
        uri: Uri,
        hasParseColor: Boolean
    ): ParseResult = withContext(Dispatchers.Default) {
        ParseBitmapFromUri(this@DiyBgBitmapHandle,context, uri, hasParseColor)
    }

    /**
     * 解析结果
     */
    data class ParseResult(val bitmap: Bitmap?, @ColorInt val color: Int)

}
