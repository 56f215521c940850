/*
 * Defines the source-only position flags that the store list helpers assign and read.
 */
package com.bralerix.ui.store

@Target(AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.SOURCE)
annotation class ThemePositionType {
    companion object {
        const val OTHER = 5
        const val FIRST = 1
        /**
         * FIRST_TWO or LAST gives 19, which differs from every single flag.
         */
        const val FIRST_TWO = 3
        const val LAST = 16
        const val LAST_TWO = 8
    }
}
