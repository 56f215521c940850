package com.bralerix.ui.themes.group.keyboard;

import android.view.View;

import com.bralerix.data.model.common.ViewState;
import com.bralerix.plugin.track.ResType;

import kotlin.jvm.functions.Function1;

// Forwards a callback to the fragment handler picked by the selector.
public final class ThemePackKeyboardDetailFragmentDispatch implements Function1 {
	/**
	 * Held strongly for as long as this dispatcher is registered, so the fragment stays reachable
	 * through it.
	 */
	public final ThemePackKeyboardDetailFragment fragment;

	public final int selector;

	public ThemePackKeyboardDetailFragmentDispatch(ThemePackKeyboardDetailFragment fragment, int selector) {
		this.selector = selector;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1) {
		// Selector values outside 0–6 all fall through to onApplyClicked, so a new handler needs a
		// new case, not a new default.
		switch (selector) {
			// The cast assumes the caller passes the type that goes with its selector; a mismatch
			// throws ClassCastException here, not in the handler.
			case 0: return ThemePackKeyboardDetailFragment.onViewStateChanged(fragment, (ViewState) p1);
			case 1: return ThemePackKeyboardDetailFragment.onControlStateChanged(fragment, (Integer) p1);
			case 2: return ThemePackKeyboardDetailFragment.onDownloadProgress(fragment, (Integer) p1);
			case 3: return ThemePackKeyboardDetailFragment.onApplyPreviewChanged(fragment, (ThemePackKeyboardDetailViewModel.ThemeApplyPreviewState) p1);
			case 4: return ThemePackKeyboardDetailFragment.onResTypeChanged(fragment, (ResType) p1);
			case 5: return ThemePackKeyboardDetailFragment.onUnlockClicked(fragment, (View) p1);
			case 6: return ThemePackKeyboardDetailFragment.onDownloadClicked(fragment, (View) p1);
			default: return ThemePackKeyboardDetailFragment.onApplyClicked(fragment, (View) p1);
		}
	}
}
