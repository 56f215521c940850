/*
 * Produces brightness-adjusted and blurred copies of background bitmaps. Brightness is applied by
 * drawing the source through a ColorMatrix that adds a fixed offset to red, green and blue. Blur
 * runs a RenderScript ScriptIntrinsicBlur on a mutable copy. The suspend getBlurBitmap switches to
 * Dispatchers.Default and hands this instance, with brightness, radius and context, to
 * BlurBitmapTask. Failures return a downscaled or unchanged bitmap instead of throwing, and an
 * OutOfMemoryError first triggers SystemUtil.callSystemGc.
 */
package com.quaberia.diy.theme.res.bg

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import androidx.annotation.FloatRange

import com.bralerix.utils.SystemUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiyBgBitmapBlurTask {
    companion object {
        private const val TAG = "DiyBgBitmapBlurTask"
    }

    /**
     * 获取调整亮度的bitmap
     *
     * @param origin 原始bitmap
     * @param brightness 亮度
     * @return 调整好的bitmap
     */
    internal fun getBitmapBrightness(origin: Bitmap?, @FloatRange(-255.0, 255.0) brightness: Float): Bitmap? {
        // A null or recycled source yields null, and any failure during adjustment returns the
        // original bitmap unchanged.
        if (origin == null || origin.isRecycled) {
            return null
        }
        return try {
            getChangedBitmapBrightness(origin, brightness)
        } catch (e: Throwable) {
            if (e is OutOfMemoryError) {
                SystemUtil.callSystemGc()
            }
            origin
        }
    }

    private fun getChangedBitmapBrightness(bmp: Bitmap, brightness: Float): Bitmap {
        // This is a row-major 4x5 matrix with identity scaling plus brightness added to R, G and
        // B, leaving alpha untouched. For example, brightness 40 turns (100, 100, 100) into (140,
        // 140, 140), and channels clamp at 0 and 255.
        val colorArray = floatArrayOf(
            1f, 0f, 0f, 0f, brightness,
            0f, 1f, 0f, 0f, brightness,
            0f, 0f, 1f, 0f, brightness,
            0f, 0f, 0f, 1f, 0f
        )
        val m = ColorMatrix(colorArray)
        // The result keeps the source size and config, falling back to ARGB_8888 when the config
        // is null.
        val bitmap = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config ?: Bitmap.Config.ARGB_8888)
        if (bitmap == null) return bmp
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(m)
        }
        canvas.drawBitmap(bmp, 0f, 0f, paint)
        return bitmap
    }

    /**
     * 调整图片的大小
     */
    private fun zoomBitmap(bitmap: Bitmap, scaleWidth: Float, scaleHeight: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight) // 长和宽放大缩小的比例
        // The output measures width*scaleWidth by height*scaleHeight, and filter=true smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    suspend fun getBlurBitmap(
        context: Context,
        originBitmap: Bitmap?,
        blur: Float,
        brightness: Int
    ): Bitmap? = withContext(Dispatchers.Default) {
        BlurBitmapTask(brightness,this@DiyBgBitmapBlurTask, originBitmap, blur,context)
    }

    /**
     * 虚化处理
     */
    internal fun getBlurBitmap(context: Context, originBitmap: Bitmap, @FloatRange(1.0, 25.0) blur: Float): Bitmap? {
        if (originBitmap.isRecycled) {
            return null
        }
        // The radius is capped at 25, the largest radius ScriptIntrinsicBlur accepts.
        val realRadius = blur.coerceAtMost(25f)
        var script: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var resultBlur: ScriptIntrinsicBlur? = null
        return try {
            // The script writes into this copy, so the caller's bitmap is not modified by the
            // blur.
            val copyBitmap = originBitmap.copy(originBitmap.config ?: Bitmap.Config.ARGB_8888, true)

            script = RenderScript.create(context)
            script.setErrorHandler(RenderScript.RSErrorHandler())

            input = Allocation.createFromBitmap(script, copyBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(script, input.type)

            resultBlur = ScriptIntrinsicBlur.create(script, Element.RGBA_8888(script))
            resultBlur.setRadius(realRadius)
            resultBlur.setInput(input)
            resultBlur.forEach(output)
            // Copies the blurred allocation back into the copy, which becomes the result.
            output.copyTo(copyBitmap)
            copyBitmap
        } catch (e: Throwable) {
            if (e is OutOfMemoryError) {
                SystemUtil.callSystemGc()
            }
            try {
                // When blurring fails, the original is shrunk by 2/radius instead. For example,
                // radius 20 gives scale 0.1, so 1080x1920 becomes 108x192, while a radius below 2
                // enlarges it.
                val scale = (2 / realRadius)
                zoomBitmap(originBitmap, scale, scale)
            } catch (zoomError: Throwable) {
                if (zoomError is OutOfMemoryError) {
                    SystemUtil.callSystemGc()
                }
                // If scaling also fails, the original is returned unblurred.
                originBitmap
            }
        } finally {
            // Native RenderScript objects are released on success and on every fallback path.
            resultBlur?.destroy()
            input?.destroy()
            output?.destroy()
            script?.destroy()
        }
    }
}
