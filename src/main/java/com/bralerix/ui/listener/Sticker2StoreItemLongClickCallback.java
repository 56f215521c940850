/*
 * A single callback, implemented by whoever shows the sticker grid.
 */
package com.bralerix.ui.listener;

/** A long press on a sticker of a grid: its image address and its place in the grid. */
public interface Sticker2StoreItemLongClickCallback {

    void onLongClick(String url, int position);
}
