/*
 * Two callbacks, each given the tapped StickerResViewItem: one opens the pack's detail, the other
 * its preview.
 */
package com.bralerix.ui.list

/** What a tap on a sticker pack row asks for. */
interface StickerListListener {
    fun goToDetail(item: StickerResViewItem)
    fun showPreview(item: StickerResViewItem)
}
