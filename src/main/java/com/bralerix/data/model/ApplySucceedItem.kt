package com.bralerix.data.model

/** The "applied" row a list shows after the user applied one of its items. */
object ApplySucceedItem : Item
