package com.quaberia.diy.theme.complete

import com.quaberia.diy.theme.complete.model.DiyUnlockItem

/** Click on the unlock button of one item in the unlock list. */
interface OnUnlockItemClickListener {
    fun onUnlock(item: DiyUnlockItem)
}
