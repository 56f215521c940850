package com.bralerix.plugin.remote

import com.bralerix.plugin.consts.RemoteConfigHelper

/** The remote-config switches of the A/B tests ("1" = the new variant is on). */
object RemoteTest {

    /** The theme-pack tab comes first on the Keyboard tab (remote key super_for_you). */
    val isSuperForYou: Boolean
        get() = RemoteConfigHelper.getString("super_for_you") == "1"

    /** Theme packs open in the new detail design, ThemePackDetailActivity1 (remote key super_detail). */
    val isNewSuperDetail: Boolean
        get() = RemoteConfigHelper.getString("super_detail") == "1"

    /** The tabs show the subscribe entry when a subscription offer is configured (remote key subs_config). */
    val hasOpenSubscribeAction: Boolean
        get() = RemoteConfigHelper.getString("subs_config").isNotEmpty()
}
