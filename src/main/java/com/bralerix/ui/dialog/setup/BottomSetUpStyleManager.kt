/*
 * Picks one of three setup dialog variants from the remote config key "activate_pop_style" and
 * sends showing, step updates, dismissal and report labels to that variant. The value is read
 * lazily once per manager, so every method of one instance sees the same variant: "1" selects
 * `BottomSetUp1DialogFragment`, "2" selects `BottomSetUp2DialogFragment`, and any other value
 * selects `BottomSetUpDialogFragment`. Each show call either moves a visible dialog to the
 * requested step or creates and shows a new one. `getPreNativeAd` reads the config again on every
 * call.
 */
package com.bralerix.ui.dialog.setup

import androidx.fragment.app.FragmentManager
import com.bralerix.plugin.ad.EmbeddedAd
import com.bralerix.plugin.ad.keyboard.KeyboardSetup1NativeAd
import com.bralerix.plugin.ad.keyboard.KeyboardSetupNativeAd
import com.bralerix.plugin.consts.RemoteConfigHelper

class BottomSetUpStyleManager {
    /**
     * Fetched on first access and never refreshed, so later config changes affect only new manager
     * instances.
     */
    private val style: String by lazy {
        fetchRemoteStyle()
    }

    /**
     * Only the field matching `style` is ever assigned; the other two stay null.
     */
    private var bottomSetUpDialogFragment: BottomSetUpDialogFragment? = null
    private var bottomSetUp1DialogFragment: BottomSetUp1DialogFragment? = null
    private var bottomSetUp2DialogFragment: BottomSetUp2DialogFragment? = null

    private val PAGE_TYPE_DEFAULT = "default"
    private val PAGE_TYPE_1 = "progress_bar1"
    private val PAGE_TYPE_2 = "progress_bar2"

    /**
     * Step 1. A visible dialog is restyled in place rather than stacked with a second one.
     */
    fun showEnableDialog(fragmentManager: FragmentManager, themeName: String) {
        if (isDialogShowing()) {
            updateUi(1)
        } else {
            showSetupDialog(1, fragmentManager, themeName)
        }
    }

    /**
     * Step 2, with the same reuse rule as `showEnableDialog`.
     */
    fun showSelectKeyboardDialog(fragmentManager: FragmentManager, themeName: String) {
        if (isDialogShowing()) {
            updateUi(2)
        } else {
            showSetupDialog(2, fragmentManager, themeName)
        }
    }

    private fun isDialogShowing(): Boolean {
        return if (style == STYLE1) {
            bottomSetUp1DialogFragment?.isDialogShowing() == true
        } else if (style == STYLE2) {
            bottomSetUp2DialogFragment?.isDialogShowing() == true
        } else {
            bottomSetUpDialogFragment?.isDialogShowing() == true
        }
    }

    /**
     * Replaces the held reference each time, so later updates and dismissals reach only the newest
     * instance.
     */
    private fun showSetupDialog(setupStep: Int, fragmentManager: FragmentManager, themeName: String) {
        if (style == STYLE1) {
            bottomSetUp1DialogFragment = BottomSetUp1DialogFragment.newInstance(setupStep, themeName)
            bottomSetUp1DialogFragment?.showAllowingStateLoss(fragmentManager, "BottomSetUp1Dialog")
        } else if (style == STYLE2) {
            bottomSetUp2DialogFragment = BottomSetUp2DialogFragment.newInstance(setupStep, themeName)
            bottomSetUp2DialogFragment?.showAllowingStateLoss(fragmentManager, "BottomSetUp2Dialog")
        } else {
            bottomSetUpDialogFragment = BottomSetUpDialogFragment.newInstance(setupStep, themeName)
            bottomSetUpDialogFragment?.showAllowingStateLoss(fragmentManager, BottomSetUpDialogFragment.SHOW_TAG)
        }
    }

    /**
     * Does nothing if no dialog of the current variant was ever created.
     */
    private fun updateUi(step: Int) {
        if (style == STYLE1) {
            bottomSetUp1DialogFragment?.updateUi(step)
        } else if (style == STYLE2) {
            bottomSetUp2DialogFragment?.updateUi(step)
        } else {
            bottomSetUpDialogFragment?.updateUi(step)
        }
    }

    /**
     * Dismisses only when the variant's dialog reports itself showing.
     */
    fun dismiss() {
        if (style == STYLE1) {
            if (bottomSetUp1DialogFragment?.isDialogShowing() == true) {
                bottomSetUp1DialogFragment?.dismiss()
            }
        } else if (style == STYLE2) {
            if (bottomSetUp2DialogFragment?.isDialogShowing() == true) {
                bottomSetUp2DialogFragment?.dismiss()
            }
        } else {
            if (bottomSetUpDialogFragment?.isDialogShowing() == true) {
                bottomSetUpDialogFragment?.dismiss()
            }
        }
    }

    /**
     * Maps the style to a label for reporting, for example "2" gives "progress_bar2".
     */
    fun getReportPageType(): String {
        return if (style == STYLE1) {
            PAGE_TYPE_1
        } else if (style == STYLE2) {
            PAGE_TYPE_2
        } else {
            PAGE_TYPE_DEFAULT
        }
    }
    companion object {
        private fun fetchRemoteStyle(): String {
            return RemoteConfigHelper.getString("activate_pop_style")
        }

        private val STYLE1 = "1"
        private val STYLE2 = "2"

        /**
         * Both numbered styles share `KeyboardSetup1NativeAd`. Any other value gives
         * `KeyboardSetupNativeAd`, the same ad `BottomSetUpDialogFragment` shows.
         */
        fun getPreNativeAd(): EmbeddedAd {
            val style = RemoteConfigHelper.getString("activate_pop_style")
            return if (style == STYLE1 || style == STYLE2) {
                KeyboardSetup1NativeAd
            } else {
                KeyboardSetupNativeAd
            }
        }
    }
}
