/*
 * Routes a Kotlin single-argument callback to a handler on ThemePackWallpaperDetailFragment1
 * chosen by a fixed selector. Selectors 6 and 7 and the default call the launch methods, which
 * take no argument, so p1 is ignored there and may be anything, including null.
 */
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
		switch (selector) {
			case 0: fragment.handleResTypeChanged((ResType) p1); return Unit.INSTANCE;
			case 1: fragment.showLoadingState((Boolean) p1); return Unit.INSTANCE;
			case 2: fragment.showErrorState((Boolean) p1); return Unit.INSTANCE;
			case 3: fragment.showWallpaperList((List) p1); return Unit.INSTANCE;
			case 4: fragment.handleUnlockStateChanged((Integer) p1); return Unit.INSTANCE;
			// p1 is unboxed to int here, so a null argument throws NullPointerException instead of
			// reaching onSetComplete.
			case 5: fragment.onSetComplete((int) (Integer) p1); return Unit.INSTANCE;
			case 6: fragment.launchParallaxWallpaper(); return Unit.INSTANCE;
			case 7: fragment.launchGravityWallpaper(); return Unit.INSTANCE;
			default: fragment.launchVideoWallpaper(); return Unit.INSTANCE;
		}
	}
}
