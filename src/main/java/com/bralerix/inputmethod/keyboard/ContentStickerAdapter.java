/*
 * Adds nothing to Sticker2Adapter; the constructor passes the colour, the pack, the click listener
 * and the long-press callback straight to it.
 */
package com.bralerix.inputmethod.keyboard;

import com.bralerix.model.Sticker2;
import com.bralerix.ui.listener.Sticker2StoreItemLongClickCallback;

/** The sticker grid of one pack in the keyboard; a long press previews the sticker large. */
public class ContentStickerAdapter extends Sticker2Adapter {
    public ContentStickerAdapter(int color, Sticker2.StickerGroup group, OnItemClickListener clickListener,
                                 Sticker2StoreItemLongClickCallback longClickCallback) {
        super(color, group, clickListener, longClickCallback);
    }
}
