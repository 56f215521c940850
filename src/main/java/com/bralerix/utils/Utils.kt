/*
 * Returns the default locale's country code in upper case, for example "us" becomes "US", and it
 * may be empty.
 */
package com.bralerix.utils

import java.util.Locale

object Utils {
    /** The user's region as the content server names it: the country of the default locale, upper case. */
    fun getAreaFromLocale(): String = Locale.getDefault().country.uppercase(Locale.ROOT)
}
