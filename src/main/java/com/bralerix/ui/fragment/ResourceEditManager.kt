/*
 * Contract for the object that tracks which My downloads page is the active editor; pages register
 * on resume and unregister on pause, as SavedItemsManagementFragment does.
 */
package com.bralerix.ui.fragment

import com.bralerix.ui.BaseFragment

/**
 * Shared by the pages of My downloads: the page the user sees registers as the editor, so the
 * host's one Edit/Done button acts on it ([BaseFragment.setEditing]).
 */
abstract class ResourceEditManager {
    abstract fun registerEditor(fragment: BaseFragment)

    abstract fun unregisterEditor(fragment: BaseFragment)
}
