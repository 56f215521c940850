/*
 * Handles clicks on sticker creation tiles for the holder it was built with. Mode 0 opens the
 * sticker picker, and any other mode removes the holder's sticker. Both paths reach
 * Sticker2CreateStickerActivity by casting the holder's callback to ToolBarCallbacks.
 */
package com.bralerix.ui;

import android.view.View;

public final class StickerCreateClickListener
implements View.OnClickListener {
    public final int mode;
    public final DesignerItemViewHolder holder;

    public StickerCreateClickListener(DesignerItemViewHolder designerItemViewHolder, int mode) {
        this.mode = mode;
        this.holder = designerItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Sticker2CreateStickerActivity.openStickerPicker(
                        (Sticker2CreateStickerActivity) ((ToolBarCallbacks) this.holder.theme).activity);
                return;
            default: {
                DesignerItemViewHolder designerItemViewHolder = this.holder;
                StickerCreateCallback callback = designerItemViewHolder.theme;
                String imageUrl = designerItemViewHolder.imageUrl;
                Sticker2CreateStickerActivity activity =
                        (Sticker2CreateStickerActivity) ((ToolBarCallbacks) callback).activity;
                // Removal is by value, so only the first path equal to imageUrl is removed when
                // duplicates exist.
                Sticker2CreateStickerActivity.getStickerPaths(activity).remove(imageUrl);
                Sticker2CreateStickerActivity.getStickerAdapter(activity).stickers =
                        Sticker2CreateStickerActivity.getStickerPaths(activity);
                // The whole grid is rebound, since no position is tracked here. Then
                // refreshStickerState lets the activity update for the shorter list.
                Sticker2CreateStickerActivity.getStickerAdapter(activity).notifyDataSetChanged();
                Sticker2CreateStickerActivity.refreshStickerState(activity);
                return;
            }
        }
    }
}
