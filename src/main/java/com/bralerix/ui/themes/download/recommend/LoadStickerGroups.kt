/*
 * Reads all stored sticker groups through the Sticker2Manager singleton, using the application
 * context, and returns that query result.
 */
package com.bralerix.ui.themes.download.recommend

import com.bralerix.application.ApplicationHelper
import com.bralerix.manager.Sticker2Manager
import com.bralerix.model.Sticker2

internal suspend fun loadStickerGroups(): List<Sticker2.StickerGroup> {
    val groups = Sticker2Manager.getInstance().queryAll(
        ApplicationHelper.getInstance().context
    )
    // Seed the default groups when nothing is stored yet
    if (groups.isEmpty()) {
        // Defaults are built and stored only when the query came back empty, so an existing set is
        // never overwritten here.
        val defaultGroups = Sticker2Manager.createDefaultStickerGroups()
        Sticker2Manager.getInstance().add(
            ApplicationHelper.getInstance().context, defaultGroups
        )
    }
    return groups
}
