/*
 * Checks runtime permissions and opens this app's system settings page.
 */
package com.tallatro.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/** Whether every one of the permissions is granted. */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/** Opens this app's page in the system settings. */
fun Activity.openAppSettings() {
    // The package: URI selects this app's details page.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
    // Starting fails when no activity handles the intent. The error is only logged, and that log
    // is written only while Log is enabled.
    try {
        startActivity(intent)
    } catch (e: Exception) {
        Log.e("openAppSettings", "no settings screen", e)
    }
}
