/*
 * Keeps the set of obtained theme package names in memory and mirrors it as a JSON array in
 * private preferences. The set is filled from storage once. That happens either in the background
 * through onInit and initBoughtList under a mutex, or on the caller's thread when isBoughtTheme
 * finds it unfilled. onBoughtTheme adds to memory at once, then in the background finishes loading
 * before rewriting the whole array. boughtPkgs is guarded by its own monitor, and initialized is
 * volatile so every thread sees the load flag.
 */
package com.bralerix.ui.viptheme

import android.content.Context
import com.bralerix.application.ApplicationHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The themes this user has obtained (unlocked or downloaded from a detail page), by package name.
 * A bought theme no longer needs its unlock. The list is kept as a JSON array of package names in
 * the app's preferences; nothing is paid here.
 */
object ThemeStatusManager {

    private const val PREFS = "theme_status"
    private const val KEY_BOUGHT = "bought_theme_pkgs"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    /**
     * Insertion order is kept, so the stored array lists packages in the order they were first
     * added; a repeated package is stored once.
     */
    private val boughtPkgs = LinkedHashSet<String>()

    @Volatile
    private var initialized = false

    /** Loads the stored list in the background, once. */
    fun onInit() {
        if (initialized) return
        scope.launch { initBoughtList() }
    }

    /** Loads the stored list, once; later calls return at once. */
    suspend fun initBoughtList() {
        if (initialized) return
        // The unlocked check lets callers skip the mutex once loaded; the repeated check inside
        // the lock makes a second waiting caller return instead of reading storage again.
        mutex.withLock {
            if (initialized) return
            val stored = parse(readBoughtThemePkgs())
            // Merges rather than replaces, so packages added by onBoughtTheme before the load
            // finished stay in the set.
            synchronized(boughtPkgs) { boughtPkgs.addAll(stored) }
            initialized = true
        }
    }

    fun isBoughtTheme(pkg: String?): Boolean {
        if (pkg.isNullOrEmpty()) return false
        // Reads preferences on the calling thread when no load has finished, so the answer already
        // includes stored packages.
        if (!initialized) loadNow()
        return synchronized(boughtPkgs) { pkg in boughtPkgs }
    }

    /** Records [pkg] as obtained and stores the list in the background. */
    fun onBoughtTheme(pkg: String?) {
        if (pkg.isNullOrEmpty()) return
        scope.launch {
            // Loading first makes the written array hold the stored packages too, not only those
            // added in this process.
            initBoughtList()
            onSavePkg(pkg)
        }
        synchronized(boughtPkgs) { boughtPkgs.add(pkg) }
    }

    /** Adds [pkg] to the list and writes the list. */
    fun onSavePkg(pkg: String) {
        val json = synchronized(boughtPkgs) {
            boughtPkgs.add(pkg)
            // The JSON is built from a snapshot taken under the lock; the preference write happens
            // outside it.
            Gson().toJson(boughtPkgs.toList())
        }
        writeBoughtThemePkgs(json)
    }

    /** The stored list as written by [writeBoughtThemePkgs] (a JSON array), or "". */
    fun readBoughtThemePkgs(): String = prefs().getString(KEY_BOUGHT, "") ?: ""

    fun writeBoughtThemePkgs(json: String) {
        prefs().edit().putString(KEY_BOUGHT, json).apply()
    }

    private fun loadNow() {
        val stored = parse(readBoughtThemePkgs())
        synchronized(boughtPkgs) { boughtPkgs.addAll(stored) }
        initialized = true
    }

    private fun parse(json: String): List<String> {
        // For example ["a.b","c.d"] gives [a.b, c.d]; malformed JSON makes Gson throw a
        // RuntimeException and yields an empty list, and a literal null becomes empty through
        // orEmpty.
        if (json.isBlank()) return emptyList()
        return try {
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type).orEmpty()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    private fun prefs() = ApplicationHelper.getInstance().context
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
