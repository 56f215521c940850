package app.sticker

import com.bralerix.application.ApplicationHelper
import com.bralerix.manager.Sticker2Manager
import com.bralerix.ui.viewmodel.Sticker2ContentViewModel

/**
 * Suspend action that saves the current sticker group and returns the save result.
 */
class SaveStickerAction(
    private val model: Sticker2ContentViewModel,
) {
    /**
     * Saves to the application context, so the call does not depend on any screen staying alive.
     */
    suspend operator fun invoke(): Boolean =
        Sticker2Manager.getInstance().save(
            ApplicationHelper.getInstance().context,
            model.mGroup,
        )
}
