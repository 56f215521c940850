package app.almemex

import androidx.privacysandbox.ads.adservices.adselection.AdSelectionManager

/**
 * The ad selection service of the ads SDK: the platform's ad selection manager, or null where the
 * device has none.
 */
class AlmeMexService(val manager: AdSelectionManager?)
