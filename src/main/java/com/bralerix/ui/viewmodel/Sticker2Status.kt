/*
 * Four states of a sticker pack on its page, with no logic attached.
 */
package com.bralerix.ui.viewmodel

/** What the sticker pack page offers: unlock a locked pack, download it, wait, or nothing (added). */
enum class Sticker2Status {
    LOCKED, DOWNLOAD, DOWNLOADING, ADDED
}
