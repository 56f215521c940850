package com.bralerix.ui.themes.vh;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Forwards a view click to the view holder handler picked by the selector.
public final class PreviewKeyboardClickListener implements View.OnClickListener {
	public final Function1 function;

	public final int selector;

	/**
	 * The argument order here is selector first, unlike the dispatch classes, which take the
	 * target first.
	 */
	public PreviewKeyboardClickListener(int selector, Function1 function) {
		this.selector = selector;
		this.function = function;
	}

	@Override
	public final void onClick(View p1) {
		// Only selector 0 handles a preview click; every other value goes to onKeyboardClick.
		switch (selector) {
			case 0: PreviewKeyboardViewHolder.onPreviewClick(function, p1);
			return;
			default: PreviewKeyboardViewHolder.onKeyboardClick(function, p1);
			return;
		}
	}
}
