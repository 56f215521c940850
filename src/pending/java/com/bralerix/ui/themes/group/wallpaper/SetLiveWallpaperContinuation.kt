/*
 * Private extension that calls setLiveWall with null, returning whatever it returns.
 */
package com.bralerix.ui.themes.group.wallpaper

private suspend fun ThemePackWallpaperDetailViewModel1.SetLiveWallpaperContinuation() = setLiveWall(null)
