/*
 * Single-method callback interface; implementers react whenever onListScrolled is called.
 */
package com.bralerix.tortaren

interface OnListScrollListener {
    fun onListScrolled()
}
