/*
 * Generic response wrapper. Gson reads each error field under either of two JSON names, and
 * success is judged by either the code or the flag.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultData<R : Any>(
    @SerializedName(value = "errCode", alternate = ["errorCode"])
    val errCode: String? = null,
    @SerializedName(value = "errMessage", alternate = ["errorMsg"])
    val errMessage: String? = null,
    val success: Boolean = false,
    val data: R? = null
) {
    /**
     * Either signal alone is enough: errCode "0" with success false still counts as successful.
     */
    fun hasSuccessful(): Boolean {
        return errCode == ERR_CODE_SUCCESSFUL || success
    }

    companion object {
        const val ERR_CODE_SUCCESSFUL = "0"
        const val ERR_CODE_ALREADY_UNLOCK = "1"

        val EMPTY = ResultData<Unit>(success = true, errCode = ERR_CODE_SUCCESSFUL, errMessage = "")

        val ERROR = ResultData<Unit>(success = false, errCode = "-1", errMessage = "")
    }
}
