package com.kk.adpack.max.load

import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.AdLoader

/**
 * Loader of an AppLovin MAX unit.
 */
abstract class MAXLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener) :
    AdLoader(oid, adUnit, adUnitListener)
