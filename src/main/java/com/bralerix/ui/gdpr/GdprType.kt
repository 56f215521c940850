/*
 * A source-only annotation whose companion holds the integer codes SPLASH, MAIN and MINE, which
 * select how GdprHelper reports consent.
 */
package com.bralerix.ui.gdpr

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD,
    AnnotationTarget.LOCAL_VARIABLE)
annotation class GdprType {
    companion object {
        const val SPLASH = 1
        const val MAIN = 2
        const val MINE = 3
    }
}
