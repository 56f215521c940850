/*
 * Holds a width, a height and a size passed into sticker-list conversion.
 */
package com.bralerix.data.model

data class StickerSizeInfo(val width: Int, val height: Int, val size: Long)
