/*
 * Pairs a row kind with its payload so one list can mix images, group headers and icon tiles;
 * readers check type before casting data.
 */
package com.bralerix.tortaren.model

/**
 * One row of the old creator's background list. [type]: [TYPE_IMAGE] a [Background] to download,
 * [TYPE_GROUP] a [BackgroundGroup] header, [TYPE_ICON] the gallery or camera tile (a [Background]
 * with an icon).
 */
data class BackgroundLayoutItem(val type: Int, val data: Any) {
    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_GROUP = 2
        const val TYPE_ICON = 3
    }
}
