package com.bralerix.ui.themes.group.unlock;

import android.view.View;

import com.bralerix.data.model.pack.ThemePackUnlockItem;

import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackUnlockFragment1Dispatch implements Function1 {
	public final ThemePackUnlockFragment1 fragment;

	public final int selector;

	public ThemePackUnlockFragment1Dispatch(ThemePackUnlockFragment1 fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Selectors 0–11 are explicit and every other value runs onApplyAllClick, so the creator's
		// selector must match this table.
		switch (selector) {
			case 0: return ThemePackUnlockFragment1.onUnlockStateRefresh(fragment, (Integer) p1);
			case 1: return ThemePackUnlockFragment1.onDismissClick(fragment, (View) p1);
			case 2: return ThemePackUnlockFragment1.onHideClick(fragment, (View) p1);
			case 3: return ThemePackUnlockFragment1.onPackItemClick(fragment, (ThemePackUnlockItem) p1);
			case 4: return ThemePackUnlockFragment1.onThemeUnlockStateChange(fragment, (Integer) p1);
			// Gets the same Integer argument type as cases 0 and 4; only the selector tells them
			// apart.
			case 5: return ThemePackUnlockFragment1.refreshOnIntegerChange(fragment, (Integer) p1);
			case 6: return ThemePackUnlockFragment1.onApplyingChanged(fragment, (Boolean) p1);
			case 7: return ThemePackUnlockFragment1.onDownloadProgressChange(fragment, (Integer) p1);
			case 8: return ThemePackUnlockFragment1.onArrowDownClick(fragment, (View) p1);
			case 9: return ThemePackUnlockFragment1.onArrowDownFinishClick(fragment, (View) p1);
			case 10: return ThemePackUnlockFragment1.onLockedButtonClick(fragment, (View) p1);
			case 11: return ThemePackUnlockFragment1.onFindMoreClick(fragment, (View) p1);
			default: return ThemePackUnlockFragment1.onApplyAllClick(fragment, (View) p1);
		}
	}
}
