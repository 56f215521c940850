/*
 * Wraps an action as a one-argument function that ignores its argument. Every type value,
 * including unknown ones, runs the same action.
 */
package com.bralerix.ui.themes.detail

class ViewClickListener(
    private val type: Int,
    private val action: () -> Unit): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                action()
            }
            1 -> {
                action()
            }
            2 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
