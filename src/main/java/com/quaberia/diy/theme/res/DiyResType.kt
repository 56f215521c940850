/*
 * Marks Int values as one of five resource type codes and maps each code to an event name string.
 * Source retention means the annotation is only visible at compile time.
 */
package com.quaberia.diy.theme.res

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.VALUE_PARAMETER
)
@Retention(AnnotationRetention.SOURCE)
annotation class DiyResType {

    companion object {
        const val DIY_RES_BACKGROUND = 0
        const val DIY_RES_BUTTON = 1
        const val DIY_RES_FONT = 2
        const val DIY_RES_EFFECT = 3
        const val DIY_RES_SOUND = 4

        /**
         * Codes that are not listed, including DIY_RES_BACKGROUND, fall to "background". For
         * example, 7 maps to "background".
         */
        fun toEventType(@DiyResType type: Int): String {
            return when (type) {
                DIY_RES_BUTTON -> "button_background"
                DIY_RES_FONT -> "font"
                DIY_RES_SOUND -> "sound"
                DIY_RES_EFFECT -> "special_effect"
                else -> "background"
            }
        }
    }
}
