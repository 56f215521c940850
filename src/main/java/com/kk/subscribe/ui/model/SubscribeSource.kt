/*
 * Marker annotation kept only in source, whose companion lists the allowed integer values DEFAULT
 * (0) and COOL_FONT_PLUS (1).
 */
package com.kk.subscribe.ui.model

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class SubscribeSource {
    companion object {
        const val DEFAULT = 0
        const val COOL_FONT_PLUS = 1
    }
}
