/*
 * Each callback gets the tapped view and the row's Sticker2.StickerGroup; onItemClick also passes
 * a viewNeedHide flag.
 */
package com.bralerix.ui.listener;

import android.view.View;

import com.bralerix.model.Sticker2;

/** Taps on a sticker-store group row: its add button, or the row itself (to the group's detail). */
public interface Sticker2StoreItemCallback {

    void onAddClick(View view, Sticker2.StickerGroup data);

    void onItemClick(View view, Sticker2.StickerGroup data, boolean viewNeedHide);
}
