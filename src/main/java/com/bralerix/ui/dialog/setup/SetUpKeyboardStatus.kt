/*
 * Maps SetupManager's two checks onto one number. Enabled is tested first, so isCurrent counts
 * only for an enabled keyboard.
 */
package com.bralerix.ui.dialog.setup

import android.content.Context
import com.bralerix.manager.SetupManager

/**
 * How far the keyboard is set up, as the set-up reports send it: 0 not enabled, 1 enabled but not
 * picked, 2 enabled and picked as the current input method.
 */
fun Context.setUpKeyboardStatus(): Int = when {
    !SetupManager.isEnabled(this) -> 0
    !SetupManager.isCurrent(this) -> 1
    else -> 2
}
