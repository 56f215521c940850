/*
 * Adds nothing to Sticker2Adapter; the color and the click listener are passed straight to it.
 */
package com.bralerix.inputmethod.keyboard;

/** The grid of the stickers sent last, in the keyboard's recent page. */
public class RecentStickerAdapter extends Sticker2Adapter {
    public RecentStickerAdapter(int color, OnItemClickListener listener) {
        super(color, listener);
    }
}
