/*
 * Intent and Bundle extensions for the common extras: source, page name and forbid-enter-ad. It
 * also has typed extra readers that work across API levels and startActivityCompat variants that
 * avoid crashing. On API 33 (TIRAMISU) and later, the typed readers call the class-checked
 * platform getters. Before that they read the value untyped and return it only if it is an
 * instance of the class, so a wrong type gives null instead of a ClassCastException. The three
 * start helpers all end in the Context version.
 */
package com.bralerix.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.Fragment
import java.io.Serializable

private const val TAG = "IntentExt"

/** Extra holding the name of the page (or entry) that opened a screen. */
const val KEY_SOURCE = "key_source"
/** Extra holding the report page name. */
const val KEY_PAGE_NAME = "page_name"
/** Extra that, when true, tells a detail screen not to show its enter ad. */
const val KEY_FORBID_ENTER_AD = "forbid_enter_ad"

/**
 * A null source is stored as null, and getSource then reads it back as "".
 */
fun Intent.addSource(source: String?): Intent = putExtra(KEY_SOURCE, source)

/** The source the intent was tagged with, or "" when none. */
fun Intent.getSource(): String = getStringExtra(KEY_SOURCE) ?: ""

/** The source the arguments were tagged with, or "" when none. */
fun Bundle.getSource(): String = getString(KEY_SOURCE) ?: ""

fun Bundle.addSource(source: String?) = putString(KEY_SOURCE, source)

fun Intent.addPageName(pageName: String?): Intent = putExtra(KEY_PAGE_NAME, pageName)

fun Intent.getPageName(defValue: String): String = getStringExtra(KEY_PAGE_NAME) ?: defValue

/** True when the launching intent asks not to show the enter ad. */
fun Intent?.forbidEnterAd(): Boolean = this?.getBooleanExtra(KEY_FORBID_ENTER_AD, false) ?: false

/** Typed parcelable extra on all API levels. */
fun <T : Parcelable> Intent.getParcelableCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
}

/** Typed parcelable entry on all API levels. */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
}

/** Typed serializable extra on all API levels. */
fun <T : Serializable> Intent.getSerializableCompat(key: String, clazz: Class<T>): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
    }
}

/**
 * Starts [intent] from any context: outside an activity it adds FLAG_ACTIVITY_NEW_TASK; a missing
 * target activity is logged instead of crashing. Returns whether the activity was started.
 */
fun Context.startActivityCompat(intent: Intent): Boolean {
    if (this !is Activity) {
        // Outside an activity, starting an activity requires this flag. Note that it is added to
        // the caller's intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Log.w(TAG, "startActivityCompat: no activity for $intent", e)
        false
    } catch (e: SecurityException) {
        Log.w(TAG, "startActivityCompat: not allowed to start $intent", e)
        false
    }
}

/** Starts [intent] from the fragment's context; nothing happens when it is detached. */
fun Fragment.startActivityCompat(intent: Intent): Boolean {
    // A detached fragment has no context, so nothing is started and false is returned.
    val ctx = context ?: return false
    return ctx.startActivityCompat(intent)
}

/** Starts [intent] from [context]; nothing happens when the context is null. */
@JvmName("startActivityCompatFrom")
fun startActivityCompat(context: Context?, intent: Intent): Boolean {
    return context?.startActivityCompat(intent) ?: false
}
