/*
 * Packs a wallpaper list with a mode into a no-argument Kotlin function whose invoke either
 * returns WallpaperRepository.saveWallpapers for the list or hands the list size and two text
 * fragments to y_2.b.
 */
package com.bralerix.data.source;

import androidx.camera.camera2.internal.y_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class WallpaperListSupplier implements Function0 {
    // 0 saves the wallpapers, anything else builds a log message
    public final int mode;
    public final List wallpapers;

    public WallpaperListSupplier(List list, int i) {
        this.mode = i;
        this.wallpapers = list;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return WallpaperRepository.saveWallpapers(this.wallpapers);
            default:
                // Reads size, so the list must be non-null in this branch.
                return y_2.b(this.wallpapers.size(), "wallpapers: ", " ,  saved");
        }
    }
}
