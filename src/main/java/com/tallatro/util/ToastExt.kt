package com.tallatro.util

import android.content.Context
import androidx.annotation.StringRes

/** Shows a short toast with the string. */
fun Context.showToast(@StringRes resId: Int) = showToast(this, resId)
