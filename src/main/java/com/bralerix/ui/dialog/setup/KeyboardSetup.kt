/*
 * Builds the extras Bundles for keyboard set-up requests under the key constants declared here,
 * and declares a listener interface.
 */
package com.bralerix.ui.dialog.setup

import android.os.Bundle

const val KEY_ACTIVATE_TYPE = "key_activate_type"
const val KEY_ACTIVATE_SOURCE = "key_activate_source"
const val KEY_THEME_NAME = "key_theme_name"
const val KEY_THEME_ID = "key_theme_id"
const val KEY_ACTIVATE_PAGE = "key_activate_page"

/** The extras of a keyboard set-up request: what asks for it ([activateType]) and from where ([source]). */
fun getKeyboardSetUpBundle(activateType: String, source: String = activateType): Bundle =
    Bundle().apply {
        putString(KEY_ACTIVATE_TYPE, activateType)
        // source defaults to activateType: getKeyboardSetUpBundle("diy") stores "diy" under both
        // keys.
        putString(KEY_ACTIVATE_SOURCE, source)
    }

/** A set-up request made for one resource: its [name] and [id] (theme id or package) are shown and reported. */
fun getDefaultSetUpBundle(source: String?, name: String?, id: String?, activateType: String, page: String): Bundle =
    getKeyboardSetUpBundle(activateType, source ?: "").apply {
        // A null source, name or id is stored as an empty string, so readers never get null for
        // these keys.
        putString(KEY_THEME_NAME, name ?: "")
        putString(KEY_THEME_ID, id ?: "")
        putString(KEY_ACTIVATE_PAGE, page)
    }

/** Told by the set-up sheets when they show; implemented by the activity that hosts them. */
interface OnSetUpStateListener {
    fun onSetUpDialogShow()
}
