/*
 * Routes a Kotlin single-argument callback to one of thirteen handlers on ThemePackUnlockFragment,
 * picked by an integer fixed at construction. Integer arguments go to the three unlock-change
 * handlers and to onDownloadProgressChanged, a Boolean goes to onApplyStateChanged, a
 * ThemePackUnlockItem goes to onItemClick, and View arguments go to the click handlers.
 */
package com.bralerix.ui.themes.group.unlock;

import android.view.View;

import com.bralerix.data.model.pack.ThemePackUnlockItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackUnlockFragmentDispatch implements Function1 {
	public final ThemePackUnlockFragment fragment;

	public final int selector;

	public ThemePackUnlockFragmentDispatch(ThemePackUnlockFragment fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Every case returns Unit.INSTANCE after the call, any selector outside 0 to 11 reaches
		// onFindMoreClick, and a p1 of the wrong type throws ClassCastException.
		switch (selector) {
			case 0: fragment.onThemeUnlockChanged((Integer) p1); return Unit.INSTANCE;
			case 1: fragment.onApplyAllClick((View) p1); return Unit.INSTANCE;
			case 2: fragment.onHideClick((View) p1); return Unit.INSTANCE;
			case 3: fragment.onHideTapClick((View) p1); return Unit.INSTANCE;
			case 4: fragment.onWallpaperUnlockChanged((Integer) p1); return Unit.INSTANCE;
			case 5: fragment.onZalleRioUnlockChanged((Integer) p1); return Unit.INSTANCE;
			case 6: fragment.onApplyStateChanged((Boolean) p1); return Unit.INSTANCE;
			case 7: fragment.onDownloadProgressChanged((Integer) p1); return Unit.INSTANCE;
			case 8: fragment.onItemClick((ThemePackUnlockItem) p1); return Unit.INSTANCE;
			case 9: fragment.onHideFinishClick((View) p1); return Unit.INSTANCE;
			case 10: fragment.onHideArrowClick((View) p1); return Unit.INSTANCE;
			case 11: fragment.onLockedItemClick((View) p1); return Unit.INSTANCE;
			default: fragment.onFindMoreClick((View) p1); return Unit.INSTANCE;
		}
	}
}
