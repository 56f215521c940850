/*
 * Decodes the resource picked by wallpaperId and applies it as wallpaper for the target, returning
 * the setter's result.
 */
package com.bralerix.ui.wallpaper.setup

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bralerix.plugin.manager.wallpaperId
import com.bralerix.plugin.utils.setAsWallpaper

fun setResourceWallpaper(resources: Resources, viewModel: WallpaperSetupViewModel, target: Int?): Boolean {
    val bitmap: Bitmap? = BitmapFactory.decodeResource(resources, wallpaperId(resources))
    // A null decode throws at !! instead of returning.
    return setAsWallpaper(viewModel.context, bitmap!!, target)
}
