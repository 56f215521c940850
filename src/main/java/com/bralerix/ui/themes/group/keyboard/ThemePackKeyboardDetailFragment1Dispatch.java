/*
 * Adapts a Kotlin single-argument callback to one of eight handlers on
 * ThemePackKeyboardDetailFragment1, chosen by an integer fixed at construction. invoke casts its
 * argument to the type that handler takes and always returns Unit.INSTANCE, so a value of the
 * wrong type fails with ClassCastException before any handler runs.
 */
package com.bralerix.ui.themes.group.keyboard;

import android.view.View;

import com.bralerix.data.model.common.ViewState;
import com.bralerix.plugin.track.ResType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackKeyboardDetailFragment1Dispatch implements Function1 {
	public final ThemePackKeyboardDetailFragment1 fragment;

	public final int selector;

	public ThemePackKeyboardDetailFragment1Dispatch(ThemePackKeyboardDetailFragment1 fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Selectors 0 to 6 each pick one handler, and any other value, including a negative one,
		// falls through to onResTypeChanged.
		switch (selector) {
			case 0: fragment.onUnlockClicked((View) p1); return Unit.INSTANCE;
			case 1: fragment.onDownloadClicked((View) p1); return Unit.INSTANCE;
			case 2: fragment.onApplyClicked((View) p1); return Unit.INSTANCE;
			case 3: fragment.onViewStateChanged((ViewState) p1); return Unit.INSTANCE;
			case 4: fragment.onControlStateChanged((Integer) p1); return Unit.INSTANCE;
			case 5: fragment.onDownloadProgressChanged((Integer) p1); return Unit.INSTANCE;
			case 6: fragment.onThemeApplyPreviewState((ThemePackKeyboardDetailViewModel.ThemeApplyPreviewState) p1); return Unit.INSTANCE;
			default: fragment.onResTypeChanged((ResType) p1); return Unit.INSTANCE;
		}
	}
}
