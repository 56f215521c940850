/*
 * Reads the list of bought sound package names, stored as JSON in shared preferences, and always
 * returns a new mutable list. If parsing throws an IOException, the error is logged and an empty
 * list is returned.
 */
package com.bralerix.sound.ui.viewmodel

import com.bluelinelabs.logansquare.LoganSquare
import com.bralerix.utils.app.SharedPreferencesUtils
import java.io.IOException

class BoughtSoundsReader {
    suspend fun read(): List<String> {
        val result = SharedPreferencesUtils.getString("pref_local_bought_sounds", "")
        val list = mutableListOf<String>()
        try {
            // Any parsed entries are copied into a fresh list, so callers can change the result
            // without touching the stored data.
            val soundList = LoganSquare.parseList(result, String::class.java)
            if (soundList.isNotEmpty()) {
                list.addAll(soundList)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return list
    }
}
