/*
 * Private extension that calls setGravityWallpaper with null, returning whatever it returns.
 */
package com.bralerix.ui.themes.group.wallpaper

private suspend fun ThemePackWallpaperDetailViewModel1.SetGravityWallpaperContinuation() = setGravityWallpaper(null)
