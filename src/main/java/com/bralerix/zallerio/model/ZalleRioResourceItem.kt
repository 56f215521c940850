/*
 * List item that wraps a converted resource together with its mutable lock and icon tags.
 */
package com.bralerix.zallerio.model

import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.data.model.Item

data class ZalleRioResourceItem(
    val resource: ZalleRioResouce,
    var lock: Lock? = null,
    var iconTagList: ArrayList<String>? = null,
) : Item
