/*
 * Adapts a Kotlin no-argument callback to one of two ThemePackWallpaperDetailFragment1 methods.
 * Selector 0 calls handleApplyCompleted and every other value calls retryLoad, which is the
 * opposite mapping to ThemePackWallpaperDetailFragmentThunk.
 */
package com.bralerix.ui.themes.group.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Forwards a no-argument callback to the fragment handler picked by the selector.
public final class ThemePackWallpaperDetailFragment1Thunk implements Function0 {
	public final ThemePackWallpaperDetailFragment1 fragment;

	public final int selector;

	public ThemePackWallpaperDetailFragment1Thunk(ThemePackWallpaperDetailFragment1 fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		// Returns Unit.INSTANCE after either call.
		switch (selector) {
			case 0: fragment.handleApplyCompleted(); return Unit.INSTANCE;
			default: fragment.retryLoad(); return Unit.INSTANCE;
		}
	}
}
