/*
 * Parses the uri through bgBitmapHandle; a null bitmap returns early, skipping both
 * setDiyBgImageBitmap and showPreviewKeyboard.
 */
package com.quaberia.diy.theme.create

import android.net.Uri

internal suspend fun CreateThemeViewModel.ParseBitmapCoroutine(
    uri: Uri, needCutout: Boolean, needShowKeyboard: Boolean
) {
    val result = bgBitmapHandle.parseBitmap(this.getApplication(), uri, needCutout)
    setDiyBgImageBitmap(result.bitmap ?: return, result.color)
    if (needShowKeyboard) {
        showPreviewKeyboard()
    }
}
