/*
 * Saves a drawable as a JPEG under the app's files directory and returns a file URI for it. Vector
 * drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size. Any other drawable is
 * cast to BitmapDrawable, so other types throw, and the outer catch turns that into a null result.
 */
package com.quaberia.diy.theme.res.bg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.bralerix.application.ApplicationHelper
import com.bralerix.utils.app.FileUtils2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun DrawableToJpegFile(
    task: DiySaveBackgroundTask,
    fileName: String,
    drawable: Drawable
): Uri? {
    try {
        val context = ApplicationHelper.getInstance().context
        val relative = task.convertFileNameToDisplayFormat("/theme_current_creator_bg/$fileName")
        val newFile = File(context.filesDir, "$relative.jpg")
        // An existing file is returned as it is, so a later call with the same name never rewrites
        // it.
        if (newFile.exists()) {
            return Uri.fromFile(newFile)
        }
        FileUtils2.createFileIfNecessary(newFile)
        // Drawing needs bounds that match the canvas, or the vector would render at its current
        // bounds.
        val bitmap = if (drawable is VectorDrawableCompat || drawable is AnimatedVectorDrawableCompat) {
            val b = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(b)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            b
        } else {
            (drawable as BitmapDrawable).bitmap
        }

        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(newFile)
            // Quality 100 is the highest JPEG setting. An error in this write is logged, and the
            // URI below is still returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return Uri.fromFile(newFile)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
