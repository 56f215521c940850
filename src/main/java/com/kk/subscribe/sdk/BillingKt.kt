/*
 * Billing package constants, all in milliseconds except the log prefix.
 */
@file:JvmName("BillingKt")

package com.kk.subscribe.sdk

/**
 * App Log 前缀
 */
const val LOG_PREFIX = "Billing"

/**
 * 重新连接计时器的初始时间（15秒）与最大时间（15分钟）。
 */
internal const val RECONNECT_TIMER_START_MILLISECONDS = 15L * 1000L
internal const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60L * 1000L


/**
 * 4 × 60 × 60 × 1000 = 14,400,000 ms, which is four hours.
 */
const val SKU_DETAILS_REQUERY_TIME = 4 * 60 * 60 * 1000L
