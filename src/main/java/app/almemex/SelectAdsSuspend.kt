/*
 * Runs ad selection for a config through the service's manager, throwing NullPointerException when
 * the manager is null.
 */
package app.almemex

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionConfig
import androidx.privacysandbox.ads.adservices.adselection.AdSelectionOutcome

suspend fun AlmeMexService.selectAdsSuspend(cfg: AdSelectionConfig): AdSelectionOutcome { return manager!!.selectAds(cfg) }
