/*
 * Source-only marker that holds the screen orientation codes, 0 for portrait and 1 for landscape.
 * It can be used on functions, properties, constructors, fields, parameters and locals.
 */
package com.kk.adpack.config

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE
)
@Retention(AnnotationRetention.SOURCE)
annotation class AdOrientation {
    /**
     * As in AdBannerType, no IntDef lists these values, so lint does not check them.
     */
    companion object {
        /**
         * 竖屏
         */
        const val ORIENTATION_PORTRAIT: Int = 0

        /**
         * 横屏
         */
        const val ORIENTATION_LANDSCAPE: Int = 1
    }
}
