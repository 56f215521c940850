/*
 * Kept ad configuration model whose nullable collections hold shares, chains, styles, plans, id
 * groups and positions; its helpers return the first item whose id matches.
 */
package com.kk.adpack.config

import androidx.annotation.Keep

@Keep
data class AdConfig(
    val version: Int = 0,
    val adShares: Map<String, String>? = null,
    val adChains: Map<String, List<String>>? = null,
    val styles: List<AdStyle>? = null,
    val plans: List<AdPlan>? = null,
    val ids: List<AdChild>? = null,
    val adPositions: List<AdPosition>?
) {

    companion object {
        /**
         * All-null config at version 0, which counts as empty and never as valid.
         */
        val EMPTY = AdConfig(0, null, null, null, null, null, null)
    }

    val isEmpty: Boolean
        get() {
            // True only at version 0 when either shares or positions are null or empty.
            return version == 0 && (adShares.isNullOrEmpty() || adPositions.isNullOrEmpty())
        }

    val isValid: Boolean
        get() {
            // Needs both the id groups and the positions to be non-empty; a negative version
            // fails.
            return version >= 0 && !ids.isNullOrEmpty() && !adPositions.isNullOrEmpty()
        }

    fun findAdPlanById(id: String?): AdPlan {
        if (id.isNullOrEmpty() || plans.isNullOrEmpty()) {
            return AdPlan.default()
        }
        // Returns the first plan with a matching id; if none matches, it returns the default plan,
        // the same result as for null inputs.
        return plans.find { it?.id == id } ?: AdPlan.default()
    }

    fun findAdPositionByAdId(adId: String?): AdPosition? {
        if (adId.isNullOrEmpty() || adPositions.isNullOrEmpty()) {
            return null
        }
        return adPositions.find { it?.adId == adId }
    }

    fun findAdChildById(id: String?): AdChild? {
        if (id.isNullOrEmpty() || ids.isNullOrEmpty()) {
            return null
        }
        return ids.find { it?.id == id }
    }

}
