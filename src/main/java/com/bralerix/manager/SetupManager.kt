/*
 * Answers with live queries to InputMethodManager and the secure settings; nothing is cached. Both
 * checks compare against one ComponentName built from the app's own package and the fixed service
 * class, and checkInputMethod combines them.
 */
package com.bralerix.manager

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/**
 * Whether the app's keyboard is set up: enabled in the system's input-method settings and picked
 * as the current input method.
 */
object SetupManager {

    /** The keyboard service, named by class. */
    const val IME_SERVICE_CLASS = "com.android.inputmethod.latin.LatinIME"

    /**
     * The package is the running app's, so the same class name under another package does not
     * match.
     */
    @JvmStatic
    fun imeComponent(context: Context): ComponentName = ComponentName(context.packageName, IME_SERVICE_CLASS)

    /** The keyboard is among the enabled input methods. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean {
        // If the service is missing or of another type, the keyboard counts as not enabled.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return false
        val component = imeComponent(context)
        return imm.enabledInputMethodList.any { it.component == component }
    }

    /** The keyboard is the current input method. */
    @JvmStatic
    fun isCurrent(context: Context): Boolean {
        val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?: return false
        // The setting holds a flattened "package/class" name. unflattenFromString gives null for a
        // malformed value, which never equals the component.
        return ComponentName.unflattenFromString(current) == imeComponent(context)
    }

    /** True while the keyboard still has to be set up (not enabled, or not the current one). */
    @JvmStatic
    fun checkInputMethod(context: Context): Boolean = !isEnabled(context) || !isCurrent(context)
}
