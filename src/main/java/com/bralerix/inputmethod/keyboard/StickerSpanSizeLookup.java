/*
 * Makes every position one span wide, so each row holds as many stickers as the grid's span count.
 */
package com.bralerix.inputmethod.keyboard;

import androidx.recyclerview.widget.GridLayoutManager;

/** Every sticker takes one cell of the grid. */
public class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
