/*
 * Wraps a mutable, nullable AI background item as an Item entry.
 */
package com.quaberia.diy.theme.ai.data

import com.bralerix.data.model.Item

data class DiyBgAiStateItem (
        var data : DiyBgAiItem?
) : Item {
    /**
     * Equality and hash use only data, so reassigning data changes both.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is DiyBgAiStateItem &&
                this.data == other.data
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }
}
