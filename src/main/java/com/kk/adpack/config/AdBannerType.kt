/*
 * Source-only marker that holds the banner display mode codes: 0 is normal and 1 is collapsible.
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
annotation class AdBannerType {

    /**
     * No IntDef lists these values, so lint does not limit annotated ints to them.
     */
    companion object {
        /**
         * 普通模式
         */
        const val NORMAL: Int = 0

        /**
         * 可折叠模式
         */
        const val COLLAPSIBLE: Int = 1
    }
}
