/*
 * Home category entry whose type defaults to the KEYBOARD ResType name.
 */
package com.bralerix.data.model.keyboard

import com.bralerix.plugin.track.ResType

data class HomeCategory(
    val key: String,
    val title: String,
    val type: String = ResType.KEYBOARD.typeName
)
