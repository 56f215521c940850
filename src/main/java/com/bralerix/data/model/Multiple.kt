/*
 * Lets an adapter ask each row for its layout type.
 */
package com.bralerix.data.model

/** A row of a list with several kinds of rows; [viewType] picks its layout. */
interface Multiple {
    val viewType: Int
}
