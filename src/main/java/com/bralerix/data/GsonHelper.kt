/*
 * Provides one shared Gson, built on first use, that skips every field carrying the Exclude
 * annotation when both writing and reading JSON; whole classes are never skipped.
 */
package com.bralerix.data

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nordara.annotation.Exclude

object GsonHelper {
    private fun createExcludeGson(): Gson {
        return GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean {
                    // A null field description counts as not excluded.
                    return f?.getAnnotation(Exclude::class.java) != null
                }

                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }
            })
            .create()
    }

    val gson :Gson by lazy { createExcludeGson() }
}
