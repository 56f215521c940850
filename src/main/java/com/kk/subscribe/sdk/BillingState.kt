/*
 * Connection-state codes; the IntDef lets lint reject other ints, and SOURCE retention drops the
 * annotation after compiling.
 */
package com.kk.subscribe.sdk

import androidx.annotation.IntDef

@IntDef(BillingState.STATE_DISCONNECTED, BillingState.STATE_INITIAL, BillingState.STATE_READY)
@Retention(AnnotationRetention.SOURCE)
annotation class BillingState {
    companion object {
        const val STATE_DISCONNECTED = -1
        const val STATE_INITIAL = 0
        const val STATE_READY = 1
    }
}
