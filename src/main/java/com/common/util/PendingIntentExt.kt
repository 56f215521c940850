package com.common.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** An immutable PendingIntent that starts the activity of [intent]. */
@JvmOverloads
fun getPendingActivity(context: Context, intent: Intent, requestCode: Int = 0): PendingIntent =
    PendingIntent.getActivity(
        context, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
