/*
 * Groups string constants inside the companion of an annotation that is kept only in source, so
 * the annotation disappears at compile time while its constants stay usable at runtime.
 */
package com.bralerix.ui.dialog.setup

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ActivateSource {

    companion object {
        const val KEYBOARD = "keyboard"
        const val ACTIVEPOP = "activepop"
        const val DIY = "diy"
        const val COOL_FONT = "zallerio"
        const val FLOAT_BAR = "float_bar"
        const val FLOAT_BAR1 = "float_bar1"
        const val RS_PREVIEW_PAGE = "rs_preview_page"
        const val OTHER = "other"
    }
}
