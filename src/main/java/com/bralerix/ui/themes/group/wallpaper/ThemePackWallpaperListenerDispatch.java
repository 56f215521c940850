/*
 * Turns a Kotlin single-argument click callback into a call on an OnThemePackWallpaperListener:
 * selector 0 calls btnApply and any other value calls btnUnlockClick. The clicked View in p1 is
 * never used.
 */
package com.bralerix.ui.themes.group.wallpaper;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a view click to the listener handler picked by the selector.
public final class ThemePackWallpaperListenerDispatch implements Function1 {
	public final ThemePackWallpaperAdapter1.OnThemePackWallpaperListener listener;

	public final int selector;

	public ThemePackWallpaperListenerDispatch(ThemePackWallpaperAdapter1.OnThemePackWallpaperListener listener, int selector) {
		this.selector = selector;
		this.listener = listener;
	}

	@Override
	public final Object invoke(Object p1) {
		// A null listener makes the click a no-op that still returns Unit.INSTANCE.
		switch (selector) {
			case 0: if (listener != null) listener.btnApply(); return Unit.INSTANCE;
			default: if (listener != null) listener.btnUnlockClick(); return Unit.INSTANCE;
		}
	}
}
