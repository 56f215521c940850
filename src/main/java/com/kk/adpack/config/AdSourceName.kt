package com.kk.adpack.config

import androidx.annotation.StringDef

/**
 * Limits annotated strings to four ad source names, checked only at build time because retention
 * is SOURCE.
 */
@StringDef(AdSourceName.TRAD_PLUS, AdSourceName.ADMOB, AdSourceName.TOP_ON, AdSourceName.MAX)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE
)
annotation class AdSourceName {
    /**
     * These are the only values the StringDef accepts, so a new source must be added here and to
     * the list above.
     */
    companion object {
        const val ADMOB = "AdMob"
        const val MAX = "MAX"
        const val TOP_ON = "TopOn"
        const val TRAD_PLUS = "TradPlus"
    }
}
