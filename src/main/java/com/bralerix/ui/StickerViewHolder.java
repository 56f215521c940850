/*
 * Grid cell for one selectable sticker image, where a click toggles the item's selection in the
 * owning Sticker2SelectStickerActivity. Deselecting is always allowed, while selecting is allowed
 * only while fewer than 16 paths are selected. Each change calls updateCount and redraws this row
 * through the activity's adapter.
 */
package com.bralerix.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.widget.RatioImageView;

public final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public StickerSelectCallback listener;
    public RatioImageView imageView;
    public AppCompatImageView badgeView;
    public StickerSelectItem item;

    public StickerViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View v) {
        final StickerSelectItem item = this.item;
        // listener must be a StickerSelectListener, or this cast throws.
        final StickerSelectListener selectListener = (StickerSelectListener) this.listener;
        final boolean selected = item.selected;
        final Sticker2SelectStickerActivity activity = selectListener.activity;
        // item.position, set by LoadImagesTask, is the row passed to notifyItemChanged, so the
        // adapter must be showing the list that task produced.
        final int position = item.position;
        final String path = item.path;
        if (selected) {
            item.selected = false;
            Sticker2SelectStickerActivity.getSelected(activity).remove(path);
            Sticker2SelectStickerActivity.updateCount(activity);
            Sticker2SelectStickerActivity.getAdapter(activity).notifyItemChanged(position);
            return;
        }
        // at most 16 stickers can be selected
        if (Sticker2SelectStickerActivity.getSelected(activity).size() < 16) {
            item.selected = true;
            Sticker2SelectStickerActivity.getSelected(activity).add(path);
            Sticker2SelectStickerActivity.updateCount(activity);
            Sticker2SelectStickerActivity.getAdapter(activity).notifyItemChanged(position);
        }
    }
}
