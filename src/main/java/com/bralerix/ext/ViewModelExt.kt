/*
 * Extension helpers that let an AndroidViewModel read strings, drawables and bitmaps through the
 * application context, so it needs no Activity reference. It also adds a network check that shows
 * a short error toast, with a matching check for an Activity. The remaining helpers build
 * ViewModelProvider factories for Fragments and Activities from the Application, a string, or the
 * host Intent.
 */
package com.bralerix.ext

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralerix.plugin.R
import com.bralerix.plugin.manager.App
import com.tallatro.util.NetworkUtils

/**
 * Tries resId first and, on any exception, falls back to defResId, or to an empty string when
 * defResId keeps its default of -1; if the fallback lookup also throws, the exception propagates
 * to the caller.
 */
fun AndroidViewModel.getText(@StringRes resId: Int, @StringRes defResId: Int = -1): String {
    return try {
        getString<Application>(resId)
    } catch (e: Exception) {
        if (defResId == -1) "" else getString<Application>(defResId)
    }
}

/**
 * Returns a formatted string from the application's package's
 * default string table, substituting the format arguments as defined in
 * {@link java.util.Formatter} and {@link java.lang.String#format}.
 *
 * @param resId Resource id for the format string
 * @param format The format arguments that will be used for substitution.
 */
fun <T> AndroidViewModel.getTextFormat(@StringRes resId: Int, vararg format: Any): String {
    return getApplication<Application>().getString(resId, *format)
}

fun <T : Application> AndroidViewModel.getString(@StringRes resId: Int):String {
    return getApplication<Application>().getString(resId)
}

/**
 * Turns a failed lookup, such as an id with no resource behind it, into null instead of an
 * exception.
 */
fun AndroidViewModel.getDrawable(@DrawableRes resId: Int): Drawable? {
    return try {
         ContextCompat.getDrawable(getApplication(), resId)
    } catch (e: Exception) {
        null
    }
}

/**
 * 获取大图 bitmap
 */
fun AndroidViewModel.getBitmap(@DrawableRes resId: Int): Bitmap? {
    return try {
        // BitmapFactory also returns null when the resource cannot be decoded, so callers get null
        // both for undecodable data and for thrown exceptions.
        BitmapFactory.decodeResource(getApplication<Application>().resources, resId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * A false result has already shown the network_error toast, so callers only need to stop their
 * work.
 */
fun AndroidViewModel.isNetworkAvailable(): Boolean {
    val context = getApplication<Application>()
    if (!NetworkUtils.isNetworkAvailable(context)) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        return false
    }
    return true
}
fun Fragment.getApplicationFactory(): ViewModelProvider.Factory =
    ApplicationViewModelFactory(requireActivity().application)

fun Activity.getApplicationFactory(): ViewModelProvider.Factory =
    ApplicationViewModelFactory(application)

fun Fragment.getStringFactory(content: String): ViewModelProvider.Factory = StringViewModelFactory(content)

/**
 * When the fragment has no activity, an empty Intent is used so that a factory is still returned.
 */
fun Fragment.getIntentFactory(): ViewModelProvider.Factory =
    IntentViewModelFactory(activity?.intent ?: Intent())

fun Activity.getStringFactory(content: String): ViewModelProvider.Factory = StringViewModelFactory(content)

fun Activity.getIntentFactory(): ViewModelProvider.Factory = IntentViewModelFactory(intent)

/**
 * Same check as the AndroidViewModel version, but it takes its context from the Activity's
 * applicationContext.
 */
fun Activity.isNetworkAvailable(): Boolean {
    val context = applicationContext
    if (!NetworkUtils.isNetworkAvailable(context)) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        return false
    }
    return true
}
