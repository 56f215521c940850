package com.bralerix.data.model

/** The "loading more" row at the end of a paged list; one instance, so it can be found and removed. */
object LoadingItem : Item
