/*
 * Empty marker type for the selection callback carried by each sticker holder.
 */
package com.bralerix.ui;

public interface StickerSelectCallback {
}
