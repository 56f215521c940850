/*
 * Links a StickerSelectCallback to its Sticker2SelectStickerActivity, which view holders and the
 * image loading task reach through the activity field.
 */
package com.bralerix.ui;

public final class StickerSelectListener implements StickerSelectCallback {

    public final Sticker2SelectStickerActivity activity;

    public StickerSelectListener(Sticker2SelectStickerActivity activity) {
        this.activity = activity;
    }
}
