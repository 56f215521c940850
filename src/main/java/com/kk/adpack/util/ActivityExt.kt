/*
 * Lets an activity run the top-level hasFinishing check on itself.
 */
package com.kk.adpack.util

import android.app.Activity

fun Activity.hasFinishing(): Boolean = hasFinishing(this)
