/*
 * Events a fullscreen ad reports while on screen, carrying no oid or unit; AdShower attaches both.
 */
package com.kk.adpack.listener

/**
 * Callbacks of a fullscreen ad while it is on screen.
 */
interface FullscreenContentCallback {
    fun onAdShowed()

    fun onAdFailedToShow(errorMsg: String)

    fun onFullscreenAdClicked()

    fun onAdClosed()

    fun onRewardEarned()
}
