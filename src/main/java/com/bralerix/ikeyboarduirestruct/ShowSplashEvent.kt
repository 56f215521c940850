/*
 * Decides whether a splash ad may show: a launch Intent without a key_source extra always allows
 * it, otherwise only the listed sources do.
 */
package com.bralerix.ikeyboarduirestruct

import android.content.Intent

private val LaunchAdSourceSet = mutableSetOf(
    "keyboard_setting",
    "vip_square",
    "kb_emoji",
    "keyboard_sound",
    "kb_cool_font_recom",
    "kb_cool_font_my",
    "keyboard_my_collections",
)
val launchAdSourceSet: Set<String>
    get() = LaunchAdSourceSet

/**
 * The keySource is passed in separately from the Intent; if it is null while the extra is present,
 * the result is false.
 */
fun hasShowSplashAd(intent: Intent, keySource: String?): Boolean {
    return if (intent.hasExtra("key_source")) {
        return keySource in launchAdSourceSet
    } else {
        true
    }
}
