/*
 * Holds one row of the button tab, keeping its selection, loading and loaded-style state in
 * mutable fields.
 */
package com.quaberia.diy.theme.res.button.model

import com.bralerix.data.model.Item
import com.kika.kikaguide.moduleBussiness.Lock

/**
 * A key button style offered in the button tab. [status] is [STATUS_READY] once its files are on
 * disk and [buttonInfo] is loaded from them.
 */
data class DiyButtonItem(
    val key: String,
    val thumbUrl: String,
    val downloadUrl: String,
    val lock: Lock,
) : Item {
    /**
     * Declared in the body, so these fields are left out of the data class equals, hashCode and
     * copy.
     */
    var title: String = ""
    var hasSelect: Boolean = false
    var hasLoading: Boolean = false
    var buttonInfo: ButtonInfo? = null
    /**
     * Computed on every read, so assigning buttonInfo switches the status at once.
     */
    val status: Int get() = if (buttonInfo != null) STATUS_READY else STATUS_DOWNLOAD

    companion object {
        const val STATUS_DOWNLOAD = 0
        const val STATUS_READY = 1
    }
}
