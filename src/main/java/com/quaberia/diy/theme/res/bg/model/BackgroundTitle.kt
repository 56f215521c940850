/*
 * Pairs display text with a key as a list item.
 */
package com.quaberia.diy.theme.res.bg.model

import com.bralerix.data.model.Item

data class BackgroundTitle(
    val text: String,
    val key: String
) : Item
