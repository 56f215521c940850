/*
 * Supplies home tab styles as pairs with the selected value first. The text colours are resolved
 * from resources through the application context on every call. The sizes are fixed at 16 sp
 * selected and 14 sp unselected. The second colour pair reads the same two colour resources as the
 * first.
 */
package com.bralerix.utils

import androidx.core.content.ContextCompat
import com.bralerix.application.ApplicationHelper
import com.bralerix.plugin.R

/** The home tabs' text colours: (selected, unselected). */
fun getCommonTabSelectPair(): Pair<Int, Int> {
    val context = ApplicationHelper.getInstance().context
    return Pair(
        ContextCompat.getColor(context, R.color.tab_text_selected_color),
        ContextCompat.getColor(context, R.color.tab_text_normal_color)
    )
}

/** The home tabs' text sizes in sp: (selected, unselected). */
fun getCommonTabTextSizePair(): Pair<Float, Float> = Pair(16f, 14f)

/** The Keyboard tab's second-row (category) tab text colours: (selected, unselected). */
fun getCommonTabSelectPair2(): Pair<Int, Int> {
    val context = ApplicationHelper.getInstance().context
    return Pair(
        ContextCompat.getColor(context, R.color.tab_text_selected_color),
        ContextCompat.getColor(context, R.color.tab_text_normal_color)
    )
}
