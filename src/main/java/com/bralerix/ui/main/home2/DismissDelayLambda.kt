package com.bralerix.ui.main.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Dismisses the dialog 2.5 seconds after the block starts.
 */
internal fun dismissDelayed(fragment: ActivateSuccessDialogFragment): suspend CoroutineScope.() -> Unit = {
    delay(2500L)
    fragment.dismissAllowingStateLoss()
}
