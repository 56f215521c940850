/*
 * Extension that clears the billing-flow-in-progress flag by emitting false.
 */
package com.kk.subscribe.sdk

suspend fun BillingDataSource.resetBillingFlow() {
    billingFlowInProcess.emit(false)
}
