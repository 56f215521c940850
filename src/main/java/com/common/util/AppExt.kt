/*
 * Wraps ActivityResultLauncher.launch so that a failure, such as ActivityNotFoundException, is
 * logged under the tag launchCompat instead of thrown.
 */
package com.common.util

import android.util.Log
import androidx.activity.result.ActivityResultLauncher

/** Launches, logging instead of crashing when no activity can handle the input. */
fun <I> ActivityResultLauncher<I>.launchCompat(input: I) {
    try {
        launch(input)
    } catch (e: Exception) {
        Log.e("launchCompat", "launch failed", e)
    }
}
