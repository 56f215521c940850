package com.bralerix.ui.themes.group.wallpaper;

import com.bralerix.plugin.track.ResType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackWallpaperDetailFragment1Dispatch implements Function1 {
	public final ThemePackWallpaperDetailFragment1 fragment;

	public final int selector;

	public ThemePackWallpaperDetailFragment1Dispatch(ThemePackWallpaperDetailFragment1 fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Selectors 0–7 are explicit; every other value launches the video wallpaper.
		switch (selector) {
			case 0: return ThemePackWallpaperDetailFragment1.handleResTypeChanged(fragment, (ResType) p1);
			case 1: return ThemePackWallpaperDetailFragment1.showLoadingState(fragment, (Boolean) p1);
			case 2: return ThemePackWallpaperDetailFragment1.showErrorState(fragment, (Boolean) p1);
			case 3: return ThemePackWallpaperDetailFragment1.showWallpaperList(fragment, (List) p1);
			case 4: return ThemePackWallpaperDetailFragment1.handleUnlockStateChanged(fragment, (Integer) p1);
			// Unboxing to int makes a null argument throw NullPointerException before the handler
			// runs.
			case 5: return ThemePackWallpaperDetailFragment1.handleSetComplete(fragment, (int) (Integer) p1);
			case 6: return ThemePackWallpaperDetailFragment1.launchParallaxWallpaper(fragment, (Unit) p1);
			case 7: return ThemePackWallpaperDetailFragment1.launchGravityWallpaper(fragment, (Unit) p1);
			default: return ThemePackWallpaperDetailFragment1.launchVideoWallpaper(fragment, (Unit) p1);
		}
	}
}
