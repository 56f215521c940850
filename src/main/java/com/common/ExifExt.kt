package com.common

import java.io.FileDescriptor

/** The rotation in degrees that this image's EXIF orientation asks for. */
fun FileDescriptor?.readPictureDegree(): Int = readPictureDegree(this)
