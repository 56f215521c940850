/*
 * Tags store list items with position flags and turns those flags into padding and rounded
 * backgrounds. checkThumbPositionType, or checkThemePositionType for theme lists, must run on a
 * list before its items are bound, because setRoundViewPaddingForPositionType reads the
 * positionType and isLeft values left on each item. Items form a two-column grid in which even
 * indices are the left column.
 */
package com.bralerix.ui.store

import android.view.View

import androidx.core.content.ContextCompat
import androidx.room.util.ThemeActivityCallback

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb
import com.bralerix.application.ApplicationHelper
import com.bralerix.ui.store.category.model.CategoryThumb

import sg.bigo.ads.R

const val POPPYCOCK_TYPE = 4113

/**
 * Only the last two elements are flagged, and only when they are ThemeThumb instances. For a
 * one-element list, index -1 makes getOrNull return null, so nothing more is set.
 */
fun checkThemePositionType(list: List<*>?) {
    if (list.isNullOrEmpty()) { return }
    try {
        val lastPosition = list.lastIndex
        (list.getOrNull(lastPosition) as? ThemeThumb)?.positionType = ThemePositionType.LAST
        (list.getOrNull(lastPosition - 1) as? ThemeThumb)?.positionType = ThemePositionType.LAST_TWO
    } catch (e: Exception) {

    }
}


fun checkThumbPositionType(list: List<CategoryThumb>) {
    if (list.isNullOrEmpty()) { return }
    // Holds the item count, not the last index, so lastPosition - 1 is the final item.
    val lastPosition = list.size
    try {
        list.forEachIndexed { index, themeThumb ->
            themeThumb.isLeft = (index % 2) == 0
        }
        // The flags are OR-ed to give 9 (1 or 8) and 19 (3 or 16), the values matched by the
        // combined branches in setRoundViewPaddingForPositionType.
        if (lastPosition == 2) {
            // Two items only: each one is both the first and the last of its column
            list.getOrNull(0)?.positionType = ThemePositionType.FIRST or ThemePositionType.LAST_TWO
            list.getOrNull(1)?.positionType = ThemePositionType.FIRST_TWO or ThemePositionType.LAST
        } else {
            // Later assignments overwrite earlier ones where indices coincide: with one item,
            // index 0 ends as LAST; with three items, index 1 ends as LAST_TWO.
            list.getOrNull(0)?.positionType = ThemePositionType.FIRST
            list.getOrNull(1)?.positionType = ThemePositionType.FIRST_TWO
            list.getOrNull(lastPosition - 1)?.positionType = ThemePositionType.LAST
            list.getOrNull(lastPosition - 2)?.positionType = ThemePositionType.LAST_TWO
        }
    } catch (e: Exception) {

    }
}

val dp8 = ThemeActivityCallback.dpToPx(8f)

val dp12 = ThemeActivityCallback.dpToPx(12f)

/**
 * Top-level values are computed once, when this file's class is first loaded, so the application
 * context must already be available by then.
 */
val colorWhite = ContextCompat.getColor(ApplicationHelper.getInstance().context, R.color.white)

/**
 * Padding order is left, top, right, bottom: the outer edge gets dp12 and the column gap dp8, and
 * the top gets dp12 only for first-row flags. positionType is matched by equality, so an unlisted
 * value such as OTHER falls to the plain white else branch.
 */
fun setRoundViewPaddingForPositionType(positionType: Int, isLeft: Boolean, contentView: View) {
    if (isLeft) {
        when (positionType) {
            ThemePositionType.FIRST -> {
                contentView.run {
                    setPadding(dp12, dp12, dp8, dp12)
                    setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_top_left_8)
                }
            }
            ThemePositionType.LAST_TWO -> {
                contentView.run {
                    setPadding(dp12, 0, dp8, dp12)
                    setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_bottom_left_8)
                }
            }
            ThemePositionType.FIRST or ThemePositionType.LAST_TWO -> {
                contentView.run {
                    setPadding(dp12, dp12, dp8, dp12)
                    setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_top_left_and_bottom_left_8)
                }
            }
            else -> {
                contentView.run {
                    setPadding(dp12, 0, dp8, dp12)
                    setBackgroundColor(colorWhite)
                }
            }
        }
    } else {
        when (positionType) {
            ThemePositionType.FIRST_TWO -> {
                contentView.run {
                    setPadding(dp8, dp12, dp12, dp12)
                    setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_top_right_8)
                }
            }
            ThemePositionType.LAST -> {
                contentView.run {
                    setPadding(dp8, 0, dp12, dp12)
                    setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_bottom_right_8)
                }
            }
            ThemePositionType.FIRST_TWO or ThemePositionType.LAST -> {
                contentView.run {
                    setPadding(dp8, dp12, dp12, dp12)
                    setBackgroundResource(com.bralerix.plugin.R.drawable.bg_shape_top_right_and_bottom_right_8)
                }
            }
            else -> {
                contentView.run {
                    setPadding(dp8, 0, dp12, dp12)
                    setBackgroundColor(colorWhite)
                }
            }
        }
    }
}
