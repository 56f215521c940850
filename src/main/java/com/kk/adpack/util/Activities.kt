package com.kk.adpack.util

import android.app.Activity

/**
 * True when the activity is gone, finishing or destroyed, so nothing should be loaded or shown
 * for it.
 */
fun hasFinishing(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed
