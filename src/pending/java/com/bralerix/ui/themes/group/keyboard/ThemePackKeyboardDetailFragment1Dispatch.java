package com.bralerix.ui.themes.group.keyboard;

import android.view.View;

import com.bralerix.data.model.common.ViewState;
import com.bralerix.plugin.track.ResType;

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
		// The selector numbering differs from ThemePackKeyboardDetailFragmentDispatch, so the same
		// number maps to a different handler in each class.
		switch (selector) {
			// Any selector from 7 up reaches onResTypeChanged through the default branch below.
			case 0: return ThemePackKeyboardDetailFragment1.onUnlockClicked(fragment, (View) p1);
			case 1: return ThemePackKeyboardDetailFragment1.onDownloadClicked(fragment, (View) p1);
			case 2: return ThemePackKeyboardDetailFragment1.onApplyClicked(fragment, (View) p1);
			case 3: return ThemePackKeyboardDetailFragment1.onViewStateChanged(fragment, (ViewState) p1);
			// A null Integer is passed on as is; the cast does not unbox it.
			case 4: return ThemePackKeyboardDetailFragment1.onControlStateChanged(fragment, (Integer) p1);
			case 5: return ThemePackKeyboardDetailFragment1.onDownloadProgressChanged(fragment, (Integer) p1);
			case 6: return ThemePackKeyboardDetailFragment1.onThemeApplyPreviewState(fragment, (ThemePackKeyboardDetailViewModel.ThemeApplyPreviewState) p1);
			default: return ThemePackKeyboardDetailFragment1.onResTypeChanged(fragment, (ResType) p1);
		}
	}
}
