/*
 * Shows the guid mask for an unshown sensor wallpaper; otherwise flags the mask guid status for
 * the find-more trigger.
 */
package com.bralerix.ui.wallpaper.detail

import com.bralerix.data.model.wallpaper.Wallpaper

suspend fun AttachWallpaperJob(model: WallpaperPreviewGuidViewModel, wallpaper: Wallpaper) {
    if (model.isSensorWallpaper(wallpaper) && (!model.hasShownMaskGuid())) {
        model.showGuidMask()
    } else {
        model.setMaskGuidStatusForFindMoreTrigger(true)
    }
}
