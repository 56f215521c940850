package com.kk.adpack.max.ext

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/** the error as logged and reported: code and message */
val MaxError.detail: String
    get() = "MAX code: $code, message: $message"

/** the mediated network that filled the ad */
val MaxAd.networkDetail: String
    get() = networkName ?: ""
