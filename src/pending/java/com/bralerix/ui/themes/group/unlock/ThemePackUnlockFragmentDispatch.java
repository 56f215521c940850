package com.bralerix.ui.themes.group.unlock;

import android.view.View;

import com.bralerix.data.model.pack.ThemePackUnlockItem;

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
		// Valid selectors are 0–11 plus the default; every other value, negative ones included,
		// runs onFindMoreClick.
		switch (selector) {
			case 0: return ThemePackUnlockFragment.onThemeUnlockChanged(fragment, (Integer) p1);
			case 1: return ThemePackUnlockFragment.onApplyAllClick(fragment, (View) p1);
			case 2: return ThemePackUnlockFragment.onHideClick(fragment, (View) p1);
			case 3: return ThemePackUnlockFragment.onHideTapClick(fragment, (View) p1);
			case 4: return ThemePackUnlockFragment.onKeyboardUnlockChanged(fragment, (Integer) p1);
			case 5: return ThemePackUnlockFragment.onZalleRioUnlockChanged(fragment, (Integer) p1);
			// Cast to Boolean and passed boxed, so a null value reaches the handler unchanged.
			case 6: return ThemePackUnlockFragment.onApplyStateChanged(fragment, (Boolean) p1);
			case 7: return ThemePackUnlockFragment.onDownloadProgressChanged(fragment, (Integer) p1);
			// The item argument must be a ThemePackUnlockItem, or this cast fails.
			case 8: return ThemePackUnlockFragment.onItemClick(fragment, (ThemePackUnlockItem) p1);
			case 9: return ThemePackUnlockFragment.onHideFinishClick(fragment, (View) p1);
			case 10: return ThemePackUnlockFragment.onHideArrowClick(fragment, (View) p1);
			case 11: return ThemePackUnlockFragment.onLockedItemClick(fragment, (View) p1);
			default: return ThemePackUnlockFragment.onFindMoreClick(fragment, (View) p1);
		}
	}
}
