/*
 * A stateless listener that turns each scene event into one log line prefixed by the oid, such as
 * "home, onAdLoaded". Error events append their message.
 */
package com.kk.adpack.listener

import com.kk.adpack.util.Log

/**
 * Writes every scene event to the ad pack's log.
 */
object AdListenerWithLog : AdListener {
    /**
     * The log level follows the event: debug for starts, clicks and closes, info for loads, shows
     * and rewards, and warn for both error events.
     */
    override fun onAdLoadStarted(oid: String) = Log.d { "$oid, onAdLoadStarted" }

    override fun onAdLoaded(oid: String) = Log.i { "$oid, onAdLoaded" }

    override fun onAdLoadError(oid: String, errorMsg: String) =
        Log.w { "$oid, onAdLoadError: $errorMsg" }

    override fun onAdShowed(oid: String) = Log.i { "$oid, onAdShowed" }

    override fun onAdFailedToShow(oid: String, errorMsg: String) =
        Log.w { "$oid, onAdFailedToShow: $errorMsg" }

    override fun onAdClicked(oid: String) = Log.d { "$oid, onAdClicked" }

    override fun onAdClosed(oid: String) = Log.d { "$oid, onAdClosed" }

    override fun onRewardEarned(oid: String) = Log.i { "$oid, onRewardEarned" }
}
