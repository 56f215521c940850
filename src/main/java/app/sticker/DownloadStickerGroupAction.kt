/*
 * Runs the sticker-group download on the view model: marks it downloading, reports the unlock,
 * caches the group and saves its stickers locally. Only a successful save publishes an Intent
 * holding the group as exit data. Either way, progress ends at 100 and onSaveComplete runs.
 */
package app.sticker

import android.content.Intent
import com.bralerix.manager.Sticker2Manager
import com.bralerix.ui.viewmodel.Sticker2ContentViewModel
import com.bralerix.utils.app.SharedPreferencesUtils
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Action that stores a sticker group locally and publishes the exit data on success.
 */
class DownloadStickerGroupAction(
    private val model: Sticker2ContentViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.mState = model.FLOW_DOWNLOADING
        // The starting progress is a random value from 0 to 100 inclusive.
        model._downloadingProgress.value = (0..100).random(Random.Default)
        model.setActionStatus()
        model.reportDownloadUnlock()
        Sticker2Manager.getInstance().cacheStickerGroup(model.mGroup)
        val addStickerAction = scope.async { model.addSticker2ToLocal() }
        val success = addStickerAction.await()
        if (success) {
            SharedPreferencesUtils.remove("sticker2_last_display_item")
            val intent = Intent()
            intent.putExtra("group", model.mGroup)
            model._exitData.value = intent
        }
        delay(500)
        model._downloadingProgress.value = 100
        model.onSaveComplete()
    }
}
