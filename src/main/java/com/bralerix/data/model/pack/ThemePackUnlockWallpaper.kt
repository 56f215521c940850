/*
 * Wallpaper row of the unlock panel, typed with the ResType.WALLPAPER name.
 */
package com.bralerix.data.model.pack

import com.bralerix.plugin.track.ResType
import com.kk.wallpaper.pack.WallpaperContent

/** The wallpaper row of the unlock panel, with the home and lock wallpapers it shows. */
class ThemePackUnlockWallpaper(
    unlockState: Int?,
    wallpaperContents: List<WallpaperContent>?
) : ThemePackUnlockItem(ResType.WALLPAPER.typeName, unlockState) {
    @JvmField
    var list: List<WallpaperContent>? = wallpaperContents

    fun setList(list: List<WallpaperContent>?) {
        this.list = list
    }
}
