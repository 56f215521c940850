/*
 * Routes an intent launched from a push notification to a main-screen tab. attach keeps the
 * activity weakly, together with the tab listener. onProcess, called for each intent, switches the
 * tab only while that activity is alive and not finishing.
 */
package com.bralerix.ui.push

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import com.bralerix.plugin.R
import com.bralerix.ui.main.MainTab
import com.bralerix.ui.main.OnMainTabSwitchListener
import java.lang.ref.WeakReference

/**
 * Opens what a tapped push notification points at on the main screen: its `currentFragment`
 * extra names the tab ("theme" → Keyboard, "sticker" → Customize, "wallpaper" → Wallpaper).
 * Each intent is handled once.
 */
class AppPushHandle {

    companion object {
        const val KEY_PUSH_TYPE = "push_type"
        const val KEY_CURRENT_FRAGMENT = "currentFragment"

        @JvmStatic
        @DrawableRes
        fun getSmallIcon(): Int = R.drawable.ic_notif
    }

    private var activityRef: WeakReference<Activity>? = null
    private var tabSwitchListener: OnMainTabSwitchListener? = null

    fun attach(activity: Activity, listener: OnMainTabSwitchListener) {
        activityRef = WeakReference(activity)
        tabSwitchListener = listener
    }

    fun onProcess(intent: Intent) {
        if (!intent.hasExtra(KEY_PUSH_TYPE)) {
            return
        }
        // The marker extra is removed before any other check. The same intent is therefore not
        // handled again, even when the activity is gone or the tab name is unknown.
        intent.removeExtra(KEY_PUSH_TYPE)
        val activity = activityRef?.get()
        if (activity == null || activity.isFinishing) {
            return
        }
        val tab = when (intent.getStringExtra(KEY_CURRENT_FRAGMENT)) {
            "theme" -> MainTab.TAB_KEYBOARD
            "sticker" -> MainTab.TAB_THEME
            "wallpaper" -> MainTab.TAB_WALLPAPER
            else -> return
        }
        tabSwitchListener?.onSwitchTab(tab)
    }
}
