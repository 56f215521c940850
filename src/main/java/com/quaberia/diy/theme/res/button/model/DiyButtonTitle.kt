package com.quaberia.diy.theme.res.button.model

import com.bralerix.data.model.Item

/** A section header in the button tab. */
data class DiyButtonTitle(val title: String) : Item
