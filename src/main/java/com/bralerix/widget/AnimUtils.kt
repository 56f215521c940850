/*
 * Top-level helpers that run and stop 200 ms alpha animations on a view.
 */
package com.bralerix.widget

import android.view.View

private const val VIEW_ANIMATION_MS = 200L

/** Fades [view] in from transparent. */
fun animateViewIn(view: View) {
    // Starting from zero makes the fade run in full even if the view was already opaque.
    view.alpha = 0f
    view.animate().alpha(1f).setDuration(VIEW_ANIMATION_MS).start()
}

/** Fades [view] out. */
fun animateViewOut(view: View) {
    view.animate().alpha(0f).setDuration(VIEW_ANIMATION_MS).start()
}

/** Stops [view]'s animation and shows it as it was before. */
fun resetViewAnimation(view: View) {
    clearViewAnimation(view)
    view.alpha = 1f
}

/** Stops [view]'s animation where it is. */
fun clearViewAnimation(view: View) {
    view.animate().cancel()
    view.clearAnimation()
}
