/*
 * A single flag, written by the try-out page and read by the keyboard.
 */
package com.bralerix.manager

/**
 * Whether the keyboard is being tried out inside the app's try-out page: the page marks itself
 * while it is in front, and the keyboard then keeps try-out typing away from the user's other
 * apps (no GIF sending, no new-theme entry).
 */
object TryKeyboardManager {

    /**
     * Volatile, so the keyboard sees the page's latest write without locking. It starts false.
     */
    @Volatile
    private var inTryActivity = false

    @JvmStatic
    fun setInTryActivity(inTry: Boolean) {
        inTryActivity = inTry
    }

    @JvmStatic
    fun isInTryKeyboard(): Boolean = inTryActivity
}
