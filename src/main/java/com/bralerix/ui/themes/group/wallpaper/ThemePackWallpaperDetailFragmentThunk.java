/*
 * Adapts a Kotlin no-argument callback to ThemePackWallpaperDetailFragment: selector 0 calls
 * retryLoad and any other value calls handleApplyCompleted.
 */
package com.bralerix.ui.themes.group.wallpaper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Forwards a no-argument callback to the fragment handler picked by the selector.
public final class ThemePackWallpaperDetailFragmentThunk implements Function0 {
	public final ThemePackWallpaperDetailFragment fragment;

	public final int selector;

	public ThemePackWallpaperDetailFragmentThunk(ThemePackWallpaperDetailFragment fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		// Both branches return Unit.INSTANCE, because a Function0 caller expects a value.
		switch (selector) {
			case 0: fragment.retryLoad(); return Unit.INSTANCE;
			default: fragment.handleApplyCompleted(); return Unit.INSTANCE;
		}
	}
}
