package com.bralerix.ui.themes.group.wallpaper

import android.app.Application

/**
 * The wallpaper tab of the first theme pack detail screen: the same wallpapers, unlock state and
 * applying as the new screen's [ThemePackWallpaperDetailViewModel1].
 */
class ThemePackWallpaperDetailViewModel(application: Application) :
    ThemePackWallpaperDetailViewModel1(application)
