package ad.config

/**
 * The scenes, interstitial oids and restrictions computed from one ad config.
 */
typealias AdSceneResult = AdScenesResult
