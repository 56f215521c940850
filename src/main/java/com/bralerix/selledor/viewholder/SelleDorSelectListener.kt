/*
 * Callback interface the selection adapter calls from its rows: fold changes, picking or dropping
 * an image, and unlock taps with a click type.
 */
package com.bralerix.selledor.viewholder

import com.bralerix.selledor.data.SelleDorChildItem

/** Events of the auto-wallpaper selection list. */
interface SelleDorSelectListener {
    /** true unfolds the list, false folds it back. */
    fun onFold(isFold: Boolean)

    fun onSelect(item: SelleDorChildItem)

    fun onUnSelect(item: SelleDorChildItem)

    fun onUnlockClick(item: SelleDorChildItem, clickType: String)
}
