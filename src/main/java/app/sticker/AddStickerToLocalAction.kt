package app.sticker

import com.bralerix.ui.viewmodel.Sticker2ContentViewModel

/**
 * Suspend action that adds stickers to local storage and returns the save result.
 */
class AddStickerToLocalAction(
    private val model: Sticker2ContentViewModel,
) {
    /**
     * Returns whatever the view model reports.
     */
    suspend operator fun invoke(): Boolean = model.addSticker2ToLocal()
}
