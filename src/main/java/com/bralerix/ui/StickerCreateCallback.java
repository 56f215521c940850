/*
 * Empty marker type for the creation callback; users cast it to ToolBarCallbacks.
 */
package com.bralerix.ui;

public interface StickerCreateCallback {
}
