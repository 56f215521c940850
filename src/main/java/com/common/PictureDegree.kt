package com.common

import androidx.exifinterface.media.ExifInterface
import java.io.FileDescriptor

/**
 * The rotation in degrees (0, 90, 180 or 270) that the EXIF orientation of the image behind [fd]
 * asks for; 0 when there is no descriptor, no EXIF data or it cannot be read.
 */
@JvmName("readPictureDegreeOf")
fun FileDescriptor?.readPictureDegree(): Int = readPictureDegree(this)

fun readPictureDegree(fd: FileDescriptor?): Int {
    if (fd == null) return 0
    return try {
        when (ExifInterface(fd).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }
}
