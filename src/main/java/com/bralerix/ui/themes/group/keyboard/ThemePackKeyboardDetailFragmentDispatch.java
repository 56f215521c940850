/*
 * Adapts a Kotlin single-argument callback to one of eight handlers on
 * ThemePackKeyboardDetailFragment, chosen by an integer fixed at construction. The handlers match
 * those of ThemePackKeyboardDetailFragment1Dispatch but in a different order, so the same selector
 * calls a different handler in each class.
 */
package com.bralerix.ui.themes.group.keyboard;

import android.view.View;

import com.bralerix.data.model.common.ViewState;
import com.bralerix.plugin.track.ResType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackKeyboardDetailFragmentDispatch implements Function1 {
	public final ThemePackKeyboardDetailFragment fragment;

	public final int selector;

	public ThemePackKeyboardDetailFragmentDispatch(ThemePackKeyboardDetailFragment fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Any selector other than 0 to 6 reaches onApplyClicked, and each branch casts p1, so a
		// mismatched argument throws ClassCastException before the handler runs.
		switch (selector) {
			case 0: fragment.onViewStateChanged((ViewState) p1); return Unit.INSTANCE;
			case 1: fragment.onControlStateChanged((Integer) p1); return Unit.INSTANCE;
			case 2: fragment.onDownloadProgressChanged((Integer) p1); return Unit.INSTANCE;
			case 3: fragment.onThemeApplyPreviewState((ThemePackKeyboardDetailViewModel.ThemeApplyPreviewState) p1); return Unit.INSTANCE;
			case 4: fragment.onResTypeChanged((ResType) p1); return Unit.INSTANCE;
			case 5: fragment.onUnlockClicked((View) p1); return Unit.INSTANCE;
			case 6: fragment.onDownloadClicked((View) p1); return Unit.INSTANCE;
			default: fragment.onApplyClicked((View) p1); return Unit.INSTANCE;
		}
	}
}
