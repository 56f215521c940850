/*
 * Wraps a list of AI background items as one Item entry.
 */
package com.quaberia.diy.theme.ai.data

import com.bralerix.data.model.Item

data class DiyBgAiGroupItem (
        val items : List<DiyBgAiItem>
) : Item
