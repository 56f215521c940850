/*
 * Pairs a status with an optional message and code. The companion holds shared instances and
 * factories, and createSuccess returns the shared COMPLETE itself.
 */
package com.bralerix.ui.common

/**
 * The loading state of a page's data: LOADING, COMPLETE (loaded) or ERROR, with an optional
 * message and error code. Pages compare against the shared LOADING/COMPLETE/ERROR values.
 */
data class ViewDataState(val status: Int, val message: String = "", val code: Int = 0) {
    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_COMPLETE = 1
        const val STATUS_ERROR = 2

        @JvmField
        val LOADING = ViewDataState(STATUS_LOADING)

        @JvmField
        val COMPLETE = ViewDataState(STATUS_COMPLETE)

        /**
         * As a data class it compares every field: createError("x", 5) is not equal to ERROR,
         * whose code is -1, so match errors by status.
         */
        @JvmField
        val ERROR = ViewDataState(STATUS_ERROR, "", -1)

        @JvmStatic
        fun createLoading(message: String) = ViewDataState(STATUS_LOADING, message)

        @JvmStatic
        fun createSuccess() = COMPLETE

        @JvmStatic
        fun createError(message: String, code: Int) = ViewDataState(STATUS_ERROR, message, code)
    }
}
