/*
 * Private extension that calls setParallaxWallpaper with null, returning whatever it returns.
 */
package com.bralerix.ui.themes.group.wallpaper

private suspend fun ThemePackWallpaperDetailViewModel1.SetParallaxWallpaperContinuation() = setParallaxWallpaper(null)
