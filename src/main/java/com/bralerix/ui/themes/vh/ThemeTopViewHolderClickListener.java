package com.bralerix.ui.themes.vh;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

// Forwards a view click with its page item to the view holder handler picked by the selector.
public final class ThemeTopViewHolderClickListener implements View.OnClickListener {
	public final ThemeTopViewHolder holder;

	/**
	 * Fixed when the listener is created, so a recycled view keeps reporting this item until it
	 * gets a new listener.
	 */
	public final ThemePageItem item;

	public final int selector;

	public ThemeTopViewHolderClickListener(ThemeTopViewHolder holder, ThemePageItem item, int selector) {
		this.selector = selector;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View p1) {
		// Selector 0 is the item click and any other value is the action click; both pass the
		// stored item together with the clicked view.
		switch (selector) {
			case 0: ThemeTopViewHolder.onItemClick(holder, item, p1);
			return;
			default: ThemeTopViewHolder.onItemActionClick(holder, item, p1);
			return;
		}
	}
}
