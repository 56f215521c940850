/*
 * Forwards any tap to the holder with its itemView. That view is never the action view, so the
 * holder always takes its open-group branch.
 */
package com.bralerix.ui.fragment;

import android.view.View;

/** A tap on a sticker of a store row's preview strip opens the row's group, as a tap on the row does. */
public final class StickerItemListener implements View.OnClickListener {
    private final StickerViewHolder holder;

    public StickerItemListener(StickerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.onClick(holder.itemView);
    }
}
