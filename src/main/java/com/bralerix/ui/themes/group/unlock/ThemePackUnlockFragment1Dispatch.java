/*
 * Routes a Kotlin single-argument callback to a handler on ThemePackUnlockFragment1, picked by an
 * integer set once in the constructor. Several selectors share a handler: 0, 4 and 5 all call
 * refreshRecycleView, and 1 and 2 both call onDismissClick, so distinct selectors do not mean
 * distinct behaviour.
 */
package com.bralerix.ui.themes.group.unlock;

import android.view.View;

import com.bralerix.data.model.pack.ThemePackUnlockItem;

import kotlin.Unit;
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
		// Each case casts p1 to its handler's parameter type and returns Unit.INSTANCE, and any
		// selector above 11 or below 0 goes to onApplyAllClick.
		switch (selector) {
			case 0: fragment.refreshRecycleView((Integer) p1); return Unit.INSTANCE;
			case 1: fragment.onDismissClick((View) p1); return Unit.INSTANCE;
			// Same handler as selector 1.
			case 2: fragment.onDismissClick((View) p1); return Unit.INSTANCE;
			case 3: fragment.onPackItemClick((ThemePackUnlockItem) p1); return Unit.INSTANCE;
			// Selectors 4 and 5 repeat selector 0: an Integer argument refreshes the list.
			case 4: fragment.refreshRecycleView((Integer) p1); return Unit.INSTANCE;
			case 5: fragment.refreshRecycleView((Integer) p1); return Unit.INSTANCE;
			case 6: fragment.onApplyingChanged((Boolean) p1); return Unit.INSTANCE;
			case 7: fragment.onDownloadProgressChange((Integer) p1); return Unit.INSTANCE;
			case 8: fragment.onArrowDownClick((View) p1); return Unit.INSTANCE;
			case 9: fragment.onArrowDownFinishClick((View) p1); return Unit.INSTANCE;
			case 10: fragment.onLockedButtonClick((View) p1); return Unit.INSTANCE;
			case 11: fragment.onFindMoreClick((View) p1); return Unit.INSTANCE;
			default: fragment.onApplyAllClick((View) p1); return Unit.INSTANCE;
		}
	}
}
