/*
 * Selection state for one sticker: its path, a position and whether it is selected.
 */
package com.bralerix.ui;

public final class StickerSelectItem {
    public String path;
    public int position;
    public boolean selected;
}
