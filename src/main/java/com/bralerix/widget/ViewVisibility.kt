/*
 * Kotlin extensions that each set a view's visibility to one View constant in a single call.
 */
package com.bralerix.widget

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from layout (GONE). */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout (INVISIBLE). */
fun View.hide() {
    visibility = View.INVISIBLE
}
