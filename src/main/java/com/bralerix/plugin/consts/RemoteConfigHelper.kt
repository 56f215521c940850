/*
 * Holds remote values in a concurrent map and notifies a copy-on-write listener list. fetch
 * applies the settings, fetches and activates, then passes every active key to update. update
 * stores only values that differ from the current ones and reports the changed keys to each
 * listener in a single call.
 */
package com.bralerix.plugin.consts

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's remote-config values (ad_config, force_update, activate_pop_style, …) by key. A key
 * with no value reads as "", which every caller takes as "use the built-in default". New values
 * arrive through [update], which tells the registered listeners; [fetch] brings them at start.
 */
object RemoteConfigHelper {

    fun interface OnRemoteChangeListener {
        fun onRemoteChanged(keys: Set<String>)
    }

    private val values = ConcurrentHashMap<String, String>()
    private val listeners = CopyOnWriteArrayList<OnRemoteChangeListener>()

    @JvmStatic
    fun getString(key: String): String = values[key] ?: ""

    /** Stores fetched values (an empty value removes the key) and tells the listeners which keys changed. */
    @JvmStatic
    fun update(newValues: Map<String, String>) {
        val changed = mutableSetOf<String>()
        // Keys absent from newValues are kept as they are; e.g. {a:"1"} over {a:"1", b:"2"}
        // changes nothing and notifies no one.
        newValues.forEach { (key, value) ->
            val old = values[key] ?: ""
            if (old != value) {
                if (value.isEmpty()) values.remove(key) else values[key] = value
                changed.add(key)
            }
        }
        if (changed.isNotEmpty()) {
            // Listeners run on the thread that called update, and the copy-on-write list lets them
            // remove themselves during the loop.
            listeners.forEach { it.onRemoteChanged(changed) }
        }
    }

    /** The remote-config client's settings: fetched values count as fresh for an hour. */
    @JvmStatic
    fun applySettings(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(3600)
    }

    /** Fetches the remote values and, once they are active, stores them through [update]. */
    @JvmStatic
    fun fetch() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply(::applySettings).build())
        config.fetchAndActivate().addOnSuccessListener {
            update(config.getKeysByPrefix("").associateWith { config.getString(it) })
        }
    }

    @JvmStatic
    fun addListener(listener: OnRemoteChangeListener) {
        // Identity comparison, so the same instance registered twice is kept once, while two
        // separate but equal lambdas both stay.
        if (listeners.none { isSameRemoteListener(it, listener) }) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: OnRemoteChangeListener) {
        listeners.removeAll { isSameRemoteListener(it, listener) }
    }

    @JvmStatic
    fun isSameRemoteListener(a: OnRemoteChangeListener, b: OnRemoteChangeListener): Boolean = a === b
}
