/*
 * logEvent cleans the name and drops the event when nothing is left. It then copies the params and
 * appends them to a deque capped at 100 entries. report is logEvent with layout and item joined by
 * an underscore.
 */
package com.bralerix.plugin.track.firebase

import android.os.Bundle
import android.util.Log
import com.bralerix.plugin.BuildConfig

/**
 * Analytics events of the app. Nothing is sent anywhere: each event is checked against the
 * analytics naming rules and kept in a short in-memory log ([recentEvents]) that developer
 * builds also print.
 */
object FirebaseReporter {
    private const val TAG = "FirebaseReporter"
    private const val MAX_NAME_LENGTH = 40
    private const val MAX_RECENT = 100

    /**
     * Guarded by its own monitor. Readers get a snapshot list, so later events never change a list
     * already handed out.
     */
    private val recent = ArrayDeque<Pair<String, Bundle>>()

    /** the latest events, oldest first */
    @JvmStatic
    val recentEvents: List<Pair<String, Bundle>>
        get() = synchronized(recent) { recent.toList() }

    /**
     * An event name as analytics accepts it: letters, digits and underscores, starting with a
     * letter, at most 40 characters.
     */
    @JvmStatic
    fun eventName(name: String): String {
        // Each disallowed character becomes "_", and then leading underscores and digits are
        // trimmed. "9 Top-Pick!" becomes "9_Top_Pick_" and then "Top_Pick_".
        val cleaned = name.replace(Regex("[^A-Za-z0-9_]"), "_").trimStart('_', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9')
        // take cuts after 40 characters and leaves shorter names as they are.
        return cleaned.take(MAX_NAME_LENGTH)
    }

    @JvmStatic
    fun report(layout: String, item: String, bundle: Bundle?) {
        logEvent("${layout}_$item", bundle)
    }

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        val eventName = eventName(name)
        // A name made only of digits and symbols, such as "123", cleans to "" and is dropped
        // without any record.
        if (eventName.isEmpty()) return
        // The copy keeps later changes to the caller's Bundle out of the record, and null params
        // become an empty Bundle.
        val copy = Bundle(params ?: Bundle.EMPTY)
        synchronized(recent) {
            // The oldest entry is evicted before the add, so the deque never grows past 100.
            if (recent.size == MAX_RECENT) recent.removeFirst()
            recent.addLast(eventName to copy)
        }
        if (BuildConfig.DEV) Log.d(TAG, eventMessage(copy, eventName))
    }

    @JvmStatic
    fun eventMessage(bundle: Bundle?, eventName: String): String = "logEvent: $eventName, params: $bundle"
}
