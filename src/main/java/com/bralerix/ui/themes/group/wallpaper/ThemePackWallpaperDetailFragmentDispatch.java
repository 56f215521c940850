/*
 * Routes a Kotlin single-argument callback to one of eleven handlers on
 * ThemePackWallpaperDetailFragment, chosen by a selector fixed at construction. It covers the same
 * handlers as ThemePackWallpaperDetailFragment1Dispatch plus the apply and unlock button clicks,
 * numbered differently, with handleResTypeChanged as the default for any selector outside 0 to 9.
 */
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
		switch (selector) {
			case 0: fragment.onApplyClick((View) p1); return Unit.INSTANCE;
			case 1: fragment.onUnlockButtonClick((View) p1); return Unit.INSTANCE;
			case 2: fragment.showLoadingState((Boolean) p1); return Unit.INSTANCE;
			case 3: fragment.showErrorState((Boolean) p1); return Unit.INSTANCE;
			case 4: fragment.showWallpaperList((List) p1); return Unit.INSTANCE;
			case 5: fragment.handleUnlockStateChanged((Integer) p1); return Unit.INSTANCE;
			// Unboxing to int means a null p1 throws NullPointerException here.
			case 6: fragment.onSetComplete((int) (Integer) p1); return Unit.INSTANCE;
			// Selectors 7 to 9 ignore p1 and call a no-argument launcher.
			case 7: fragment.launchParallaxWallpaper(); return Unit.INSTANCE;
			case 8: fragment.launchGravityWallpaper(); return Unit.INSTANCE;
			case 9: fragment.launchVideoWallpaper(); return Unit.INSTANCE;
			default: fragment.handleResTypeChanged((ResType) p1); return Unit.INSTANCE;
		}
	}
}
