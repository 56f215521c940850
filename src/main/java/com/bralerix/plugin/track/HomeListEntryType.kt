/*
 * The entry type travels as a Serializable extra. The opener puts it on the intent,
 * takeEntryTypeFromHome moves it into the tab fragment's arguments, and the page reporter reads it
 * from there. reportName is the value sent with the event.
 */
package com.bralerix.plugin.track

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bralerix.ext.getSerializableCompat

/**
 * How the user reached a home list page, reported with the page's show event: the bottom bar,
 * a tab of the page, a jump from the mine page or a jump to a tag. The activity's intent carries
 * it to the tab fragment, whose arguments hold it until the page show is reported.
 */
enum class HomeListEntryType(val reportName: String) {
    SWITCH_BAR("switch_bar"),
    SWITCH_TAB("switch_tab"),
    JUMP_MINE("jump_mine"),
    JUMP_TAG("jump_tag");

    companion object {
        const val KEY = "extra_home_list_entry_type"

        /**
         * Creates and attaches an arguments bundle when the fragment has none, so a write always
         * has a bundle to go into.
         */
        private fun Fragment.entryArgs(): Bundle = arguments ?: Bundle().also { arguments = it }

        @JvmStatic
        fun addHomeEntryType(intent: Intent, type: HomeListEntryType) {
            intent.putExtra(KEY, type)
        }

        /**
         * Moves the entry type the activity was opened with to the tab fragment being shown.
         */
        @JvmStatic
        fun takeEntryTypeFromHome(activity: Activity, target: Fragment) {
            val intent = activity.intent ?: return
            val type = intent.getSerializableCompat(KEY, HomeListEntryType::class.java) ?: return
            // Taken off the intent so the type is handed to only one fragment and later tabs do
            // not inherit it.
            intent.removeExtra(KEY)
            target.entryArgs().putSerializable(KEY, type)
        }

        @JvmStatic
        fun getEntryType(holder: Fragment): HomeListEntryType? =
            @Suppress("DEPRECATION") (holder.arguments?.getSerializable(KEY) as? HomeListEntryType)

        @JvmStatic
        fun switchTabEntry(holder: Fragment) = holder.entryArgs().putSerializable(KEY, SWITCH_TAB)

        @JvmStatic
        fun jumpTagEntry(holder: Fragment) = holder.entryArgs().putSerializable(KEY, JUMP_TAG)

        /**
         * With no stored type the result is false.
         */
        @JvmStatic
        fun isJumpEntryType(holder: Fragment): Boolean = getEntryType(holder).let { it == JUMP_MINE || it == JUMP_TAG }

        @JvmStatic
        fun clearEntryType(holder: Fragment) {
            // Removes only this key and leaves other arguments in place; with no arguments nothing
            // happens.
            holder.arguments?.remove(KEY)
        }
    }
}
