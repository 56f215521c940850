/*
 * Context and Activity helpers for the exact-alarm permission that Android 12 (API 31, S)
 * introduced. hasAlarmPermission checks the grant, and requestAlarmPermission opens the settings
 * page where the user can give it.
 */
package com.bralerix.ext

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Whether exact alarms may be scheduled (always before Android 12, then the user's grant). */
fun Context.hasAlarmPermission(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
    // If the alarm service is unavailable, the result is false.
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return false
    return alarmManager.canScheduleExactAlarms()
}

/** Opens the system page where the user grants this app exact alarms. */
fun Activity.requestAlarmPermission() {
    // Below S there is no such grant to request.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
    // The package: URI opens the page for this app alone. startActivityCompat logs a missing page
    // instead of crashing.
    val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName"))
    startActivityCompat(intent)
}
