/*
 * Maps an image's EXIF orientation tag to a rotation in degrees for display.
 */
package com.common

import androidx.exifinterface.media.ExifInterface
import java.io.FileDescriptor

/** The rotation in degrees that the image's EXIF orientation asks for; 0 when unknown. */
fun readPictureDegree(fd: FileDescriptor?): Int {
    fd ?: return 0
    return try {
        // Mirrored orientations and a missing tag fall to the else branch and give 0; an
        // unreadable file throws and also gives 0.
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
