/*
 * Holds one process-wide record of the exit dialog it showed and a flag for a page's own dialog.
 * isAnyAppExitShowing reads both before asking SetupManager, and showAppExitInactive sets the
 * record. The flag stays set until closeCurrentPage clears both, so that call belongs to each
 * page's closing.
 */
package com.bralerix.ui.dialog.appexchange

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bralerix.application.ApplicationHelper
import com.bralerix.manager.SetupManager
import java.lang.ref.WeakReference

/**
 * The dialogs shown when the user leaves a page: leaving the app while the keyboard is still not
 * active asks first ([ExitAppDialogFragment]), unless the page already showed a dialog of its own
 * ([displayDialogOnCurrentPage]). Closing the page closes what was shown on it.
 */
object AppExchangeHelper {

    /**
     * A weak reference, so this singleton does not keep a closed dialog, and with it its activity,
     * in memory.
     */
    private var shown: WeakReference<DialogFragment>? = null
    private var dialogOnCurrentPage = false

    /** The page in front has shown a dialog (the rate prompt, …): no exit dialog over it. */
    @JvmStatic
    fun displayDialogOnCurrentPage() {
        dialogOnCurrentPage = true
    }

    /** Leaving should go through the exit dialog: the keyboard is not active and no other dialog was shown. */
    @JvmStatic
    fun isAnyAppExitShowing(): Boolean {
        if (shown?.get()?.isAdded == true || dialogOnCurrentPage) {
            return false
        }
        // Reached only when no exit dialog is showing and no page dialog was flagged; the answer
        // is SetupManager's, for the application context.
        return SetupManager.checkInputMethod(ApplicationHelper.getInstance().context)
    }

    /** Shows the exit dialog for a user whose keyboard is not active yet. */
    @JvmStatic
    fun showAppExitInactive(activity: FragmentActivity) {
        // show() after the state is saved would throw, and a finishing activity has no use for the
        // dialog.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return
        }
        val dialog = ExitAppDialogFragment()
        dialog.show(activity.supportFragmentManager, ExitAppDialogFragment.TAG)
        shown = WeakReference(dialog)
    }

    /** The page is closing: dismisses the dialog shown on it. */
    @JvmStatic
    fun closeCurrentPage() {
        shown?.get()?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        shown = null
        dialogOnCurrentPage = false
    }
}
