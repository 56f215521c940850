/*
 * States of a sound's action button; only DOWNLOAD and APPLY lead to an action on the detail page.
 */
package com.bralerix.sound.ui

/** The action the sound detail page offers for its sound. */
enum class SoundStatus {
    DOWNLOAD, DOWNLOADING, APPLY, APPLIED
}
