package com.bralerix.data.model

/** Holds a list slot for a native ad until the ad loads. */
object AdPlaceholderItem : Item
