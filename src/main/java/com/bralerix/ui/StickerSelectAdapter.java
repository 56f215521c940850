/*
 * Shows stickers for selection in a grid, with one StickerSelectItem per position. Each tile draws
 * a selected or unselected check badge from the item's selected flag. Every holder is its image's
 * click listener and carries the adapter's selection callback. Images load through
 * GlideImageLoadCallback with the placeholder drawable. stickers must be set before use, because
 * getItemCount reads its size.
 */
package com.bralerix.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

import java.util.ArrayList;

public final class StickerSelectAdapter extends RecyclerView.Adapter {
    public ArrayList<StickerSelectItem> stickers;
    public StickerSelectCallback selectionCallback;
    public Drawable placeholder;

    @Override
    public final int getItemCount() {
        return this.stickers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        StickerSelectItem stickerSelectItem = this.stickers.get(position);
        // The bound item is stored on the holder, which is also the image's click listener.
        stickerViewHolder.item = stickerSelectItem;
        RatioImageView imageView = stickerViewHolder.imageView;
        Drawable drawable = this.placeholder;
        // Clearing the drawable first keeps a recycled view from showing the previous sticker
        // while the new load runs.
        imageView.setImageDrawable(null);
        imageView.setOnClickListener(stickerViewHolder);
        GlideImageLoadCallback loadCallback = new GlideImageLoadCallback(stickerViewHolder, drawable);
        imageView.setImageLoadCallback(loadCallback);
        boolean selected = stickerViewHolder.item.selected;
        AppCompatImageView badgeView = stickerViewHolder.badgeView;
        // Both badge states are set on every bind because holders are recycled. An item with
        // selected false gets the unselect icon and returns early.
        if (!selected) {
            badgeView.setImageResource(R.drawable.sticker_2_shop_unselect);
            return;
        }
        badgeView.setImageDrawable(
                badgeView.getContext().getResources().getDrawable(R.drawable.sticker_2_shop_select));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_view_sticker2_select_stickers, viewGroup, false);
        StickerViewHolder stickerViewHolder = new StickerViewHolder(view);
        stickerViewHolder.imageView = (RatioImageView) view.findViewById(com.common.R.id.image);
        stickerViewHolder.badgeView = (AppCompatImageView) view.findViewById(R.id.check);
        StickerSelectCallback stickerSelectCallback = this.selectionCallback;
        // Every holder shares the adapter's single selection callback, which is read when the
        // holder is created.
        stickerViewHolder.listener = stickerSelectCallback;
        return stickerViewHolder;
    }
}
