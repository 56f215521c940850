/*
 * Callers pass rows of any type, so implementations must check the type themselves.
 */
package com.quaberia.diy.theme.res.bg

/** Clicks in the AI row of the background list: an AI background or its gallery/camera tile. */
interface BgAiListener {
    fun onItemClick(item: Any)
}
