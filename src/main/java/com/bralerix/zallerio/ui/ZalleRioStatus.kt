/*
 * Drives the detail screen's action button label and which action a tap on it takes.
 */
package com.bralerix.zallerio.ui

/**
 * What the cool-font detail screen offers: unlock first (LOCKED), add it (ADD), the add in progress
 * (DOWNLOADING), apply it (APPLY), or nothing more because it is the applied font (APPLIED).
 */
enum class ZalleRioStatus {
    LOCKED,
    ADD,
    DOWNLOADING,
    APPLY,
    APPLIED
}
