/*
 * Holds the toolbar activity for the album-item and sticker-create callbacks it implements.
 */
package com.bralerix.ui;

public final class ToolBarCallbacks implements AlbumItemListener, StickerCreateCallback {
    public final ToolBarActivity activity;

    public ToolBarCallbacks(ToolBarActivity activity) {
        this.activity = activity;
    }
}
