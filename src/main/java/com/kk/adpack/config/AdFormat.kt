/*
 * Integer ad format codes 0 to 8, which lint checks through IntDef. Helpers sort the codes into
 * fullscreen and banner groups and turn each code into a readable name.
 */
package com.kk.adpack.config

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * IntDef lets lint flag an annotated Int that is not one of these nine constants.
 */
@IntDef(
    AdFormat.INTERSTITIAL,
    AdFormat.REWARDED_VIDEO,
    AdFormat.APP_OPEN,
    AdFormat.REWARDED_INTERSTITIAL,
    AdFormat.NATIVE,
    AdFormat.NATIVE_INTER,
    AdFormat.BANNER,
    AdFormat.MEDIUM,
    AdFormat.INLINE_BANNER,
)
@Retention(AnnotationRetention.SOURCE)
annotation class AdFormat {
    companion object {
        /**
         * 插页式
         */
        const val INTERSTITIAL: Int = 0

        /**
         * 激励视频
         */
        const val REWARDED_VIDEO: Int = 1

        /**
         * APP开屏
         */
        const val APP_OPEN: Int = 2

        /**
         * 激励插屏
         */
        const val REWARDED_INTERSTITIAL: Int = 3

        /**
         * 原生信息流
         */
        const val NATIVE: Int = 4

        /**
         * 原生插页式
         */
        const val NATIVE_INTER: Int = 5

        /**
         * 普通横幅广告
         */
        const val BANNER: Int = 6

        /**
         * 中等矩形广告
         */
        const val MEDIUM: Int = 7

        /**
         * 内联横幅广告
         */
        const val INLINE_BANNER: Int = 8

        /**
         * The fullscreen group; NATIVE and the three banner codes are not in it.
         */
        val fullscreenFormats = listOf(
            INTERSTITIAL,
            REWARDED_VIDEO,
            APP_OPEN,
            REWARDED_INTERSTITIAL,
            NATIVE_INTER,
        )

        @AdFormat
        fun @receiver:AdFormat Int.isBannerFormat(): Boolean {
            // True only for 6, 7 and 8; for example, 4 (NATIVE) gives false.
            return this == BANNER || this == MEDIUM || this == INLINE_BANNER
        }

        /**
         * Maps each code to its constant name; any other int, such as 9, gives "Unknown Format".
         */
        fun @receiver:AdFormat Int.toReadable(): String {
            return when (this) {
                INTERSTITIAL -> "INTERSTITIAL"
                REWARDED_VIDEO -> "REWARDED_VIDEO"
                APP_OPEN -> "APP_OPEN"
                REWARDED_INTERSTITIAL -> "REWARDED_INTERSTITIAL"
                NATIVE -> "NATIVE"
                NATIVE_INTER -> "NATIVE_INTER"
                BANNER -> "BANNER"
                MEDIUM -> "MEDIUM"
                INLINE_BANNER -> "INLINE_BANNER"
                else -> "Unknown Format"
            }
        }


    }
}
