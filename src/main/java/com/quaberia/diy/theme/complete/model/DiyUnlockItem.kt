/*
 * Row data for the unlock list: the constructor values describe the resource, and the three flags
 * track its unlock progress.
 */
package com.quaberia.diy.theme.complete.model

import android.net.Uri
import com.bralerix.data.model.font.FontInfo
import com.kika.kikaguide.moduleBussiness.sound.model.Sound

/**
 * One locked resource of a made theme, shown in the unlock list. [type]: 0 background, 1 button,
 * 2 font, 3 effect, 4 sound.
 */
data class DiyUnlockItem(
    val type: Int,
    val imgUrl: String = "",
    val localImageUri: Uri? = null,
    val hasCustomBackground: Boolean = false,
    val fontInfo: FontInfo? = null,
    val sound: Sound? = null,
) {
    /**
     * These flags are declared in the body, so they are not part of equals, hashCode or copy. The
     * view model and the adapter change them in place.
     */
    var hasUnlocked: Boolean = false
    var hasLoading: Boolean = false
    var enabledUnlock: Boolean = true
}
