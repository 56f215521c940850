package com.bralerix.ui.themes.group.wallpaper;

import android.view.View;

import com.bralerix.plugin.track.ResType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackWallpaperDetailFragmentDispatch implements Function1 {
	public final ThemePackWallpaperDetailFragment fragment;

	public final int selector;

	public ThemePackWallpaperDetailFragmentDispatch(ThemePackWallpaperDetailFragment fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Valid selectors are 0–9, and all other values reach onResTypeChanged through the
		// default.
		switch (selector) {
			case 0: return ThemePackWallpaperDetailFragment.onApplyClick(fragment, (View) p1);
			case 1: return ThemePackWallpaperDetailFragment.onUnlockButtonClick(fragment, (View) p1);
			case 2: return ThemePackWallpaperDetailFragment.onLoadingChanged(fragment, (Boolean) p1);
			case 3: return ThemePackWallpaperDetailFragment.onErrorChanged(fragment, (Boolean) p1);
			case 4: return ThemePackWallpaperDetailFragment.onContentListChanged(fragment, (List) p1);
			case 5: return ThemePackWallpaperDetailFragment.onUnlockStateChanged(fragment, (Integer) p1);
			// Unboxed to int before the call, so a null argument throws NullPointerException here.
			case 6: return ThemePackWallpaperDetailFragment.onWallpaperSetComplete(fragment, (int) (Integer) p1);
			// The Unit argument carries no data; cases 7–9 differ only in which handler runs.
			case 7: return ThemePackWallpaperDetailFragment.onParallaxWallpaperRequested(fragment, (Unit) p1);
			case 8: return ThemePackWallpaperDetailFragment.onGravityWallpaperRequested(fragment, (Unit) p1);
			case 9: return ThemePackWallpaperDetailFragment.onVideoWallpaperRequested(fragment, (Unit) p1);
			default: return ThemePackWallpaperDetailFragment.onResTypeChanged(fragment, (ResType) p1);
		}
	}
}
