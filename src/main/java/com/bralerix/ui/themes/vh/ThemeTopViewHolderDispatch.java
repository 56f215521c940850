/*
 * Routes a Kotlin single-argument callback to a static ThemeTopViewHolder handler, passing the
 * holder first: selector 0 takes a HomeBannerItem and any other value takes a View.
 */
package com.bralerix.ui.themes.vh;

import android.view.View;

import com.bralerix.ui.main.home2.data.HomeBannerItem;

import kotlin.jvm.functions.Function1;

// Forwards a callback to the view holder handler picked by the selector.
public final class ThemeTopViewHolderDispatch implements Function1 {
	public final ThemeTopViewHolder holder;

	public final int selector;

	public ThemeTopViewHolderDispatch(ThemeTopViewHolder holder, int selector) {
		this.selector = selector;
		this.holder = holder;
	}

	@Override
	public final Object invoke(Object p1) {
		// Unlike the fragment dispatchers, this passes the handler's own return value back
		// unchanged rather than Unit.INSTANCE.
		switch (selector) {
			case 0: return ThemeTopViewHolder.onBannerItemClick(holder, (HomeBannerItem) p1);
			default: return ThemeTopViewHolder.onViewClick(holder, (View) p1);
		}
	}
}
