package com.kk.adpack.report

/**
 * One paid event of an ad, as the ad pack's reporter hands it to the app's report handler.
 */
interface AdReport
