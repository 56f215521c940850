/*
 * Returns the context ApplicationHelper holds; the cast throws if it is unset or not an
 * Application.
 */
package com.bralerix.application

import android.app.Application

/** The running Application, for code that needs it without a context at hand. */
object TopAppHub {
    @JvmStatic
    fun getApp(): Application = ApplicationHelper.getInstance().context as Application
}
