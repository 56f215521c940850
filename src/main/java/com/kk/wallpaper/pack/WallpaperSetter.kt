/*
 * Applies an image as the device wallpaper, from either a Bitmap or a file. Both entry points
 * first cut a centred crop matching the screen's aspect ratio, unless the two ratios already
 * differ by less than 10%. The file path writes the crop to a file in filesDir and streams that
 * file. On API 24+ with a which flag, the system wallpaper, the lock wallpaper, or for any other
 * value both are set. Without a flag the one-argument call is used, and any exception makes the
 * call return false.
 */
package com.kk.wallpaper.pack

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Size

import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface

import com.tallatro.util.imageExtFromFileHeader
import com.tallatro.util.screenRatio

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs

@WorkerThread
fun setAsWallpaper(
    context: Context,
    bitmap: Bitmap,
    which: Int? = null
): Boolean {
    try {
        // The crop step catches its own errors and hands back src, so a failed crop still lets the
        // original bitmap be set.
        val realBitmap = transformationTargetWallpaper(context, bitmap)
        val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        // The flag overloads exist only from API 24 (N); a null which or an older device takes the
        // one-argument setBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && which != null) {
            if (which == WallpaperManager.FLAG_SYSTEM) {
                wallpaperManager.setBitmap(realBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            } else if (which == WallpaperManager.FLAG_LOCK) {
                wallpaperManager.setBitmap(realBitmap, null, true, WallpaperManager.FLAG_LOCK)
            } else {
                wallpaperManager.setBitmap(realBitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                wallpaperManager.setBitmap(realBitmap, null, true, WallpaperManager.FLAG_LOCK)
            }
        } else {
            wallpaperManager.setBitmap(realBitmap)
        }
        return true
    } catch (e: Exception) {
        // IO, security and other failures from WallpaperManager are all reported only as false.
        return false
    }

}

@WorkerThread
fun setAsWallpaper(
    context: Context,
    file: File,
    which: Int? = null
): Boolean {
    try {
        // Gives back either src itself or a new cropped copy in filesDir.
        val realFile = transformationTargetWallpaperFiles(context, file)
        val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
        val fis = FileInputStream(realFile)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && which != null) {
            if (which == WallpaperManager.FLAG_SYSTEM) {
                wallpaperManager.setStream(fis, null, true, WallpaperManager.FLAG_SYSTEM)
            } else if (which == WallpaperManager.FLAG_LOCK) {
                wallpaperManager.setStream(fis, null, true, WallpaperManager.FLAG_LOCK)
            } else {
                wallpaperManager.setStream(fis, null, true, WallpaperManager.FLAG_SYSTEM)
                // The first stream has been read to its end, so open the file again
                wallpaperManager.setStream(FileInputStream(realFile), null, true, WallpaperManager.FLAG_LOCK)
            }
        } else {
            wallpaperManager.setStream(fis)
        }

        return true
    } catch (e: Exception) {
        return false
    }
}

/**
 * Reads the bounds, corrected for orientation, without decoding pixels, and decodes the whole file
 * only when a crop is needed.
 */
private fun transformationTargetWallpaperFiles(context: Context, src: File): File {
    try {
        val path = src.absolutePath
        val imageSize = getImageSize(path)
        val w = imageSize.width
        val h = imageSize.height
        val imageAspectRatio = w.toFloat() / h.toFloat()
        val screenAspectRatio = screenRatio(context)
        // The ratios are compared relatively: a screen ratio of 0.5 against an image ratio of 0.52
        // gives |1 - 0.96| ≈ 0.04, which is under 0.1, so the file is used as is.
        if (abs(1 - screenAspectRatio / imageAspectRatio) < 0.1) {
            //精度10%内不缩放裁切
            return src
        }
        val realWidth: Int
        val realHeight: Int
        // The image is wider than the screen, so its full height is kept: a 1000x1000 image on a
        // 0.5 screen gives 500x1000.
        if (imageAspectRatio > screenAspectRatio) {
            realHeight = h
            realWidth = (screenAspectRatio * realHeight).toInt()
        } else {
            realWidth = w
            realHeight = (realWidth / screenAspectRatio).toInt()
        }
        // One dimension is always kept whole, so one of x and y is 0; the 500x1000 example gives x
        // = 250 and y = 0.
        val x = (w - realWidth) / 2
        val y = (h - realHeight) / 2
        val granularityHeight = realHeight
        val granularityWidth = realWidth
        val granularityX = x
        val granularityY = y
        val bitmap = BitmapFactory.decodeFile(path)
        val finalBitmap = Bitmap.createBitmap(
            bitmap,
            granularityX,
            granularityY,
            granularityWidth,
            granularityHeight
        )
        return saveBitmap(context, src, finalBitmap)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return src
}

/**
 * Writes the crop to filesDir as def_wallpaper plus the type from imageExtFromFileHeader, so a
 * later crop of the same type overwrites it. Only a png type keeps PNG; every other type is saved
 * as JPEG at quality 100.
 */
private fun saveBitmap(context: Context, srcFile: File, finalBitmap: Bitmap): File {
    val type = imageExtFromFileHeader(srcFile)
    var fileName = DEFAULT_STATIC_WALLPAPER_NAME
    // Adds ".type" when the name does not already end with it; the type "jpg" gives
    // def_wallpaper.jpg.
    if (!fileName.endsWith(type)) {
        fileName = "$fileName.$type"
    }
    val format = if (type.equals("png", true)) {
        Bitmap.CompressFormat.PNG
    } else {
        Bitmap.CompressFormat.JPEG
    }
    val saveFile = File(context.filesDir, fileName)
    val fos = FileOutputStream(saveFile)
    finalBitmap.compress(format, 100, fos)
    return saveFile
}

/**
 * Cuts the same centred crop in memory, and returns src unchanged when the ratios are within 10%
 * or when any step throws.
 */
private fun transformationTargetWallpaper(context: Context, src: Bitmap): Bitmap {
    try {
        val w = src.width
        val h = src.height
        val imageSize = Size(w, h)
        val imageAspectRatio = w.toFloat() / h.toFloat()
        val screenAspectRatio = screenRatio(context)
        if (abs(1 - screenAspectRatio / imageAspectRatio) < 0.1) {
            //精度10%内不缩放裁切
            return src
        }

        val realWidth: Int
        val realHeight: Int
        if (imageAspectRatio > screenAspectRatio) {
            realHeight = imageSize.height
            realWidth = (screenAspectRatio * realHeight).toInt()
        } else {
            realWidth = imageSize.width
            realHeight = (realWidth / screenAspectRatio).toInt()
        }
        val x = (imageSize.width - realWidth) / 2
        val y = (imageSize.height - realHeight) / 2
        val granularityHeight = realHeight
        val granularityWidth = realWidth
        val granularityX = x
        val granularityY = y
        return Bitmap.createBitmap(
            src,
            granularityX,
            granularityY,
            granularityWidth,
            granularityHeight
        )
    } catch (e: Exception) {
        return src
    }
}

/**
 * inJustDecodeBounds fills outWidth and outHeight without allocating pixels, and both are -1 if
 * decoding fails. EXIF orientations 6 and 8 are the 90° and 270° rotations, so width and height
 * are swapped to give the displayed size.
 */
private fun getImageSize(imgPath: String): Size {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(imgPath, options) // 读取图片长宽
    val imageWidth = options.outWidth
    val imageHeight = options.outHeight
    return when (getImageOrientation(imgPath)) {
        6, 8 -> {
            Size(imageHeight, imageWidth)
        }
        else -> {
            Size(imageWidth, imageHeight)
        }
    }
}

/**
 * Returns the EXIF orientation tag, or ORIENTATION_NORMAL (1) when the tag is absent or the file
 * cannot be read.
 */
private fun getImageOrientation(imgPath: String): Int {
    try {
        val exifInterface = ExifInterface(imgPath)
        // 获取图片的旋转信息
        return exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return ExifInterface.ORIENTATION_NORMAL
}

/**
 * Base name of the cropped copy; saveBitmap adds the extension.
 */
private const val DEFAULT_STATIC_WALLPAPER_NAME = "def_wallpaper"
