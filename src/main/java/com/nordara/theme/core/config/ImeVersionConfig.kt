/*
 * Collects four companion-keyboard package names as const values, which the compiler inlines
 * wherever they are used.
 */
package com.nordara.theme.core.config

/**
 * Package names of the companion keyboards the reports tell apart. The first commit does not
 * contain them, so they are empty: every default keyboard then reports as "other".
 */
object ImeVersionConfig {
    const val PRO_PKG_NAME = ""
    const val KIKA_PKG_NAME = ""
    const val NEW_KIKA_PKG_NAME = ""
    const val IKEY_PKG_NAME = ""
}
