/*
 * Shows a short toast through the application context, so the toast holds no activity.
 */
package com.tallatro.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows a short toast with the string. */
fun showToast(context: Context, @StringRes resId: Int) {
    Toast.makeText(context.applicationContext, resId, Toast.LENGTH_SHORT).show()
}
