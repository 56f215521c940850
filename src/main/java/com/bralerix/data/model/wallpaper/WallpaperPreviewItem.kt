/*
 * Wraps a possibly null wallpaper as an Item for preview lists.
 */
package com.bralerix.data.model.wallpaper

import com.bralerix.data.model.Item

data class WallpaperPreviewItem(val wallpaper: Wallpaper?) : Item
