package com.bralerix.data.model

/** A row of a list screen; adapters tell the kinds apart by their classes. */
interface Item
