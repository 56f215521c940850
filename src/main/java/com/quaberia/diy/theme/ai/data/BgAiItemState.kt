/*
 * Defines the integer statuses an AI background item can hold, plus a source-only IntDef
 * annotation so lint flags integers outside that set.
 */
package com.quaberia.diy.theme.ai.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(value = [
    BgAiItemState.STATUS_LOCKED,
    BgAiItemState.STATUS_UNLOCK,
    BgAiItemState.STATUS_SUCCESS,
    BgAiItemState.STATUS_FAILED,
    BgAiItemState.STATUS_DELETE
])
/**
 * With source retention the annotation exists only for lint checks and is absent at runtime, while
 * the constants stay ordinary compiled integers.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.FIELD,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.PROPERTY_GETTER
)
internal annotation class BgAiItemState {
    companion object {
        const val STATUS_LOCKED = 0
        const val STATUS_UNLOCK = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAILED = 3
        const val STATUS_DELETE = 4
    }
}
