/*
 * Backs the sticker creation grid. Position 0 is a fixed add tile and each later position shows
 * one sticker path, so a sticker's list index is its position minus one. Items can be reordered by
 * long-press drag but not swiped. Moves write directly to the activity's sticker path list, which
 * is reached by casting the callback to ToolBarCallbacks. stickers must be set before use, because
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
import com.bralerix.ui.adapter.ItemTouchHelperAdapter;
import com.bralerix.widget.RatioImageView;

import java.util.ArrayList;

public final class StickerCreateAdapter extends RecyclerView.Adapter
implements ItemTouchHelperAdapter {
    /**
     * Sticker paths in display order, offset by one from adapter positions because of the add
     * tile.
     */
    public ArrayList<String> stickers;
    public StickerCreateCallback callback;
    public Drawable placeholder;
    /**
     * These view types tell the add tile apart from sticker tiles; both kinds inflate the same
     * item layout in onCreateViewHolder.
     */
    private final int ADD_TYPE = 4096;
    private final int NORMAL_TYPE = 4097;

    /**
     * Swiping is disabled below, so dismissal has nothing to do.
     */
    @Override
    public final void onItemDismiss(int position) {
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final int getItemCount() {
        // The first position is the "add sticker" item
        return this.stickers.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return this.ADD_TYPE;
        }
        return this.NORMAL_TYPE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.getItemViewType(position) == this.ADD_TYPE) {
            DesignerItemViewHolder addHolder = (DesignerItemViewHolder) viewHolder;
            RatioImageView addThumbnail = addHolder.thumbnail;
            // The add tile gets a fixed drawable, and its click listener in mode 0 opens the
            // sticker picker.
            addThumbnail.setImageDrawable(
                    addThumbnail.getContext().getResources().getDrawable(R.drawable.sticker_2_shop_add_sticker));
            addThumbnail.setOnClickListener(new StickerCreateClickListener(addHolder, 0));
            // The add tile never shows the remove badge.
            addHolder.badgeIcon.setVisibility(View.GONE);
            return;
        }
        DesignerItemViewHolder designerItemViewHolder = (DesignerItemViewHolder) viewHolder;
        // The add tile shifts indexes: position 1 shows stickers[0], position 2 shows stickers[1],
        // and so on.
        designerItemViewHolder.imageUrl = this.stickers.get(position - 1);
        RatioImageView thumbnail = designerItemViewHolder.thumbnail;
        // Clearing the old drawable keeps a recycled holder from briefly showing its previous
        // sticker while the new image loads.
        thumbnail.setImageDrawable(null);
        thumbnail.setImageLoadCallback(new StickerThumbnailLoadCallback(designerItemViewHolder, this.placeholder));
        StickerCreateClickListener removeListener = new StickerCreateClickListener(designerItemViewHolder, 1);
        // The remove badge uses mode 1 of the listener, which deletes this holder's imageUrl from
        // the activity's list.
        designerItemViewHolder.badgeIcon.setOnClickListener(removeListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_view_sticker2_create_stickers, viewGroup, false);
        DesignerItemViewHolder designerItemViewHolder = new DesignerItemViewHolder(view);
        designerItemViewHolder.thumbnail = (RatioImageView) view.findViewById(com.common.R.id.image);
        designerItemViewHolder.badgeIcon = (AppCompatImageView) view.findViewById(R.id.remove);
        StickerCreateCallback stickerCreateCallback = this.callback;
        // Each holder keeps the callback in its theme field, which click listeners cast to
        // ToolBarCallbacks to reach the activity.
        designerItemViewHolder.theme = stickerCreateCallback;
        return designerItemViewHolder;
    }

    @Override
    public final boolean onItemMove(RecyclerView.ViewHolder viewHolder, int from, int to) {
        // A move from or to position 0 is refused, so the add tile stays first.
        if (from != 0 && to != 0) {
            int fromIndex = from - 1;
            String sticker = this.stickers.get(fromIndex);
            Sticker2CreateStickerActivity activity =
                    (Sticker2CreateStickerActivity) ((ToolBarCallbacks) this.callback).activity;
            // The order of steps depends on direction. For 1 to 3, remove index 0, then insert at
            // index 2. For 3 to 1, insert at index 0 first, which shifts the original from index 2
            // to index 3, so remove(from) then deletes that original.
            if (from < to) {
                Sticker2CreateStickerActivity.getStickerPaths(activity).remove(fromIndex);
                Sticker2CreateStickerActivity.getStickerPaths(activity).add(to - 1, sticker);
            } else {
                Sticker2CreateStickerActivity.getStickerPaths(activity).add(to - 1, sticker);
                Sticker2CreateStickerActivity.getStickerPaths(activity).remove(from);
            }
            // The adapter's list is pointed at the activity's list, so both refer to the same
            // reordered list.
            Sticker2CreateStickerActivity.getStickerAdapter(activity).stickers =
                    Sticker2CreateStickerActivity.getStickerPaths(activity);
            // notifyItemMoved animates only the moved item instead of rebinding the whole grid.
            notifyItemMoved(from, to);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isItemMoveEnabled(RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }
}
