/*
 * Generic reply envelope where errorCode 0 means success; EMPTY and ERROR are shared Unit-typed
 * instances, the latter carrying code -1.
 */
package com.bralerix.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponse<R>(
    val errorCode: Int = 0,
    val errorMsg: String? = null,
    val data: R? = null
) {

    fun hasSuccessful(): Boolean {
        return errorCode == ERR_CODE_SUCCESSFUL
    }

    companion object {
        const val ERR_CODE_SUCCESSFUL = 0
        val EMPTY = ApiResponse<Unit>(ERR_CODE_SUCCESSFUL, "")
        val ERROR = ApiResponse<Unit>(-1, "")
    }

}
