/*
 * Holds a banner cell's view and, on a content tap, starts the theme detail screen for the entry's
 * item.
 */
package com.bralerix.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.LayoutItemEntry;
import com.bralerix.ui.themes.detail.ThemeDetail;

/** A banner cell of a store layout row; a tap on its content opens the entry's theme detail. */
public class ItemBannerViewHolder extends RecyclerView.ViewHolder {

    public ItemBannerViewHolder(View itemView) {
        super(itemView);
    }

    public void clickContent(View view, LayoutItemEntry entry) {
        // Uses the tapped view's context and marks the source as "banner".
        view.getContext().startActivity(ThemeDetail.newIntent(view.getContext(), entry.item, "banner", 0));
    }
}
