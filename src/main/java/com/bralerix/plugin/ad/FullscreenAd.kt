package com.bralerix.plugin.ad

/**
 * A fullscreen placement: rewarded ads and other ads shown over a screen.
 */
open class FullscreenAd(oid: String) : com.kk.adpack.ext.ad.FullscreenAd(oid)
