/*
 * Holds one ad plan's settings, with nullable fields defaulting to the same values that default()
 * passes.
 */
package com.kk.adpack.config

import androidx.annotation.IntRange
import androidx.annotation.Keep

@Keep
data class AdPlan(
    val id: String,
    val count: Int? = 1,            //条目数量
    val refill: Int? = 0,
    val loadStrategy: Int? = 0,     //加载策略
    val timeout: Long? = 0,          //超时时间
    val scatterLoading: Int? = 0,   //分散加载
    val offset: Int? = 0,
    @IntRange(from = 0, to = 100)
    val prob: Int? = 100,            //概率
    val limit: Int? = 0
) {

    companion object {
        /**
         * Builds the sentinel plan: its empty id is what isDefault() tests, and its other values
         * match the constructor defaults.
         */
        fun default(): AdPlan {
            return AdPlan(
                "",
                1,
                0,
                0,
                0,
                0,
                0,
                100,
                0
            )
        }
    }

    /**
     * Only the id is checked, so any plan with an empty id counts as default whatever its other
     * fields hold.
     */
    fun isDefault(): Boolean {
        return id.isEmpty()
    }
}
