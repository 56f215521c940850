/*
 * Loads the detail screen's native ad again on each real tab switch. The activity is held weakly,
 * so a finished or collected screen gets no load. initial must come first; otherwise nothing ever
 * loads.
 */
package com.bralerix.ui.themes.group.detail

import android.app.Activity
import com.bralerix.plugin.ad.themepack.SuperThemeDetailAd
import java.lang.ref.WeakReference

/** Reloads the detail screen's native ad each time the user moves to another tab. */
class ThemesTabAdChanged {
    private var activityRef: WeakReference<Activity>? = null
    /**
     * -1 matches no tab. Without initTabPosition, the first onTabChanged call, even to tab 0,
     * counts as a switch and loads.
     */
    private var position = -1

    fun initial(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun initTabPosition(position: Int) {
        this.position = position
    }

    fun onTabChanged(position: Int) {
        // A repeat report of the tab already shown, for example 2 then 2, loads nothing.
        if (position == this.position) return
        this.position = position
        // The position is stored before this check, so a later switch is still compared with the
        // right tab even when this one loads nothing.
        val activity = activityRef?.get() ?: return
        if (!activity.isFinishing) SuperThemeDetailAd.nativeAd.loadAd(activity)
    }
}
