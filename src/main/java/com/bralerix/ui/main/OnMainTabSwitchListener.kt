/*
 * Implemented by the host of the main tabs; newTab takes a MainTab value.
 */
package com.bralerix.ui.main

/** Asks the host to switch to another main tab. */
interface OnMainTabSwitchListener {
    fun onSwitchTab(@MainTab newTab: Int)
}
